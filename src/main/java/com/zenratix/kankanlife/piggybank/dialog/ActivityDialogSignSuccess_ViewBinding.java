/*
 * Connects the confirm button and the close view of an ActivityDialogSignSuccess to its @OnClick
 * handler and passes the clicked view, so the handler can branch on its id. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are collapsed. unbind removes both listeners,
 * drops the dialog reference, and throws if it is called twice.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ActivityDialogSignSuccess_ViewBinding implements Unbinder {
  private ActivityDialogSignSuccess target;

  private View confirmButtonView;
  private View closeView;

  public ActivityDialogSignSuccess_ViewBinding(ActivityDialogSignSuccess target) {
    // The decor view root means the dialog's content view must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDialogSignSuccess_ViewBinding(final ActivityDialogSignSuccess target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_activity_button, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_activity_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
