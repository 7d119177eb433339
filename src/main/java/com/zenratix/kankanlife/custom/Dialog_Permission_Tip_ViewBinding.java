/*
 * Binds a Dialog_Permission_Tip. The hint and both button text views are stored in the dialog's
 * fields, and the two buttons get debounced listeners that call its onClick(View). unbind() nulls
 * those three fields, detaches both listeners and clears its own references. A second unbind()
 * throws IllegalStateException because target is already null.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Permission_Tip_ViewBinding implements Unbinder {
  private Dialog_Permission_Tip target;

  private View sureExitAccountView;

  private View cancelExitAccountView;

  public Dialog_Permission_Tip_ViewBinding(Dialog_Permission_Tip target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Permission_Tip_ViewBinding(final Dialog_Permission_Tip target, View source) {
    this.target = target;

    View view;
    target.sureExitHint = Utils.findRequiredViewAsType(source, R.id.sure_exit_hint, "field 'sureExitHint'", TextView.class);
    // The button view is found once, cast to TextView for the field and also used for the
    // listener. The quoted names appear only in the exception thrown when the id is absent or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.sure_exit_account, "field 'sureExitAccount' and method 'onClick'");
    target.sureExitAccount = Utils.castView(view, R.id.sure_exit_account, "field 'sureExitAccount'", TextView.class);
    sureExitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_exit_account, "field 'cancelExitAccount' and method 'onClick'");
    target.cancelExitAccount = Utils.castView(view, R.id.cancel_exit_account, "field 'cancelExitAccount'", TextView.class);
    cancelExitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Permission_Tip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureExitHint = null;
    target.sureExitAccount = null;
    target.cancelExitAccount = null;

    // The separately held views are used here because the dialog's own fields were just cleared.
    sureExitAccountView.setOnClickListener(null);
    sureExitAccountView = null;
    cancelExitAccountView.setOnClickListener(null);
    cancelExitAccountView = null;
  }
}
