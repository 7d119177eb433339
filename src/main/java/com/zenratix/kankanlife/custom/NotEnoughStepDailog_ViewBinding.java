/*
 * Butter Knife binder that finds the required i_know view in the dialog, routes its debounced
 * clicks to onViewClicked, and on unbind drops the listener and both references.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NotEnoughStepDailog_ViewBinding implements Unbinder {
  private NotEnoughStepDailog target;

  private View iKnowView;

  public NotEnoughStepDailog_ViewBinding(NotEnoughStepDailog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotEnoughStepDailog_ViewBinding(final NotEnoughStepDailog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.i_know, "method 'onViewClicked'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}
