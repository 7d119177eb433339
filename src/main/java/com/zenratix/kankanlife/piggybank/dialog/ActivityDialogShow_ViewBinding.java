/*
 * Wires the close and open views of an ActivityDialogShow to its single onViewClicked(View)
 * handler through ButterKnife's debouncing listeners, and removes that wiring on unbind. The
 * constructor looks both views up in the given root, so the dialog's layout must already be in
 * place, and unbind may be called only once.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ActivityDialogShow_ViewBinding implements Unbinder {
  private ActivityDialogShow target;

  private View closeView;
  private View openView;

  /**
   * Uses the dialog window's decor view as the search root, so the content view has to be set
   * before this runs.
   */
  public ActivityDialogShow_ViewBinding(ActivityDialogShow target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDialogShow_ViewBinding(final ActivityDialogShow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the handler that needed
    // it; both views share one handler, which switches on the clicked view.
    view = Utils.findRequiredView(source, R.id.bank_activity_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_activity_open, "method 'onViewClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target on the first call makes a second unbind throw; removing the listeners drops
    // their hold on the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
