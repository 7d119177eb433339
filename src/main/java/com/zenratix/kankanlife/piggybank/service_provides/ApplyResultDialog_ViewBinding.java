/*
 * Connects ApplyResultDialog to its layout. It looks up the two text views and the button inside
 * the given root view, assigns the views to the dialog's fields, and wires the button to
 * onViewClicked through a debouncing click listener. unbind reverses this and may be called only
 * once.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ApplyResultDialog_ViewBinding implements Unbinder {
  private ApplyResultDialog target;

  private View view7f0900d0;

  public ApplyResultDialog_ViewBinding(ApplyResultDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyResultDialog_ViewBinding(final ApplyResultDialog target, View source) {
    this.target = target;

    View view;
    target.mApplyDialogTips = Utils.findRequiredViewAsType(source, R.id.apply_dialog_tips, "field 'mApplyDialogTips'", TextView.class);
    target.mApplyDialogTipsDetail = Utils.findRequiredViewAsType(source, R.id.apply_dialog_tips_detail, "field 'mApplyDialogTipsDetail'", TextView.class);
    // The button is kept in a field only so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.apply_dialog_button, "method 'onViewClicked'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyResultDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyDialogTips = null;
    target.mApplyDialogTipsDetail = null;

    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
