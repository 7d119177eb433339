/*
 * Wires the agree and cancel buttons of LoginAgreeDialog to its onClick handler, keeping both
 * views so unbind can remove their listeners. unbind may be called once; a second call throws.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LoginAgreeDialog_ViewBinding implements Unbinder {
  private LoginAgreeDialog target;

  private View viewDialogLoginAgree;

  private View viewDialogLoginCancel;

  public LoginAgreeDialog_ViewBinding(LoginAgreeDialog target) {
    // Looks up views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAgreeDialog_ViewBinding(final LoginAgreeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.dialog_login_agree, "method 'onClick'");
    viewDialogLoginAgree = view;
    // The listener is debounced, so a quick double tap does not call agree twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_login_cancel, "method 'onClick'");
    viewDialogLoginCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAgreeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the dialog.
    viewDialogLoginAgree.setOnClickListener(null);
    viewDialogLoginAgree = null;
    viewDialogLoginCancel.setOnClickListener(null);
    viewDialogLoginCancel = null;
  }
}
