/*
 * Binds a Dialog_Invitation_Success. Three text views are looked up and stored in the dialog's
 * fields, and the button gets a debounced listener that calls the no-argument onViewClicked().
 * unbind() clears the fields and the listener once, and calling it again throws
 * IllegalStateException.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Invitation_Success_ViewBinding implements Unbinder {
  private Dialog_Invitation_Success target;

  private View successButtonView;

  public Dialog_Invitation_Success_ViewBinding(Dialog_Invitation_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Invitation_Success_ViewBinding(final Dialog_Invitation_Success target,
      View source) {
    this.target = target;

    View view;
    target.mSuccessNum = Utils.findRequiredViewAsType(source, R.id.success_num, "field 'mSuccessNum'", TextView.class);
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mText02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'mText02'", TextView.class);
    // The button has no dialog field, so its view is kept here only for removing the listener. The
    // clicked view is not passed on because the handler takes no argument.
    view = Utils.findRequiredView(source, R.id.success_button, "method 'onViewClicked'");
    successButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Invitation_Success target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuccessNum = null;
    target.mText01 = null;
    target.mText02 = null;

    successButtonView.setOnClickListener(null);
    successButtonView = null;
  }
}
