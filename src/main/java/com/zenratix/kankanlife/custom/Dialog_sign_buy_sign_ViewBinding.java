/*
 * Attaches a debounced ButterKnife click listener to Dialog_sign_buy_sign's root view,
 * dialog_sign_success_re, forwarding clicks to onViewClicked(). The view is kept only so that
 * unbind() can remove the listener.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_sign_buy_sign_ViewBinding implements Unbinder {
  private Dialog_sign_buy_sign target;

  private View dialogSignSuccessView;

  public Dialog_sign_buy_sign_ViewBinding(Dialog_sign_buy_sign target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_buy_sign_ViewBinding(final Dialog_sign_buy_sign target, View source) {
    this.target = target;

    View view;
    // This is the same root view the dialog measures in initDialog, so a tap anywhere on it counts
    // as the click.
    view = Utils.findRequiredView(source, R.id.dialog_sign_success_re, "method 'onViewClicked'");
    dialogSignSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_sign_buy_sign target = this.target;
    // A repeat unbind() throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    dialogSignSuccessView.setOnClickListener(null);
    dialogSignSuccessView = null;
  }
}
