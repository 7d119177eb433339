/*
 * Wires StepCountActivity's views for Butter Knife. The constructor looks up each required view
 * under the source view and casts it into the activity's fields. It gives the back, claim, share
 * and refresh views debouncing click listeners that all forward to onViewClicked. The four
 * clickable views are kept in fields so unbind can detach their listeners, and unbind also nulls
 * the activity's view fields.
 */
package com.zenratix.kankanlife.step_count;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class StepCountActivity_ViewBinding implements Unbinder {
  private StepCountActivity target;

  private View stepUnableButtonView;
  private View stepEnableButtonView;
  private View aboutReturnView;
  private View reflashReView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public StepCountActivity_ViewBinding(StepCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepCountActivity_ViewBinding(final StepCountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mStepNumber = Utils.findRequiredViewAsType(source, R.id.step_number, "field 'mStepNumber'", TextView.class);
    target.mStepIcon = Utils.findRequiredViewAsType(source, R.id.step_icon, "field 'mStepIcon'", ImageView.class);
    target.mStepProgressbar = Utils.findRequiredViewAsType(source, R.id.step_progressbar, "field 'mStepProgressbar'", ProgressBar.class);
    target.mRemainStep = Utils.findRequiredViewAsType(source, R.id.remain_step, "field 'mRemainStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step_unable_button, "field 'mStepUnableButton' and method 'onViewClicked'");
    target.mStepUnableButton = Utils.castView(view, R.id.step_unable_button, "field 'mStepUnableButton'", Button.class);
    stepUnableButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_enable_button, "field 'mStepEnableButton' and method 'onViewClicked'");
    target.mStepEnableButton = Utils.castView(view, R.id.step_enable_button, "field 'mStepEnableButton'", Button.class);
    stepEnableButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and refresh views have no field; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reflash_re, "method 'onViewClicked'");
    reflashReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StepCountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepNumber = null;
    target.mStepIcon = null;
    target.mStepProgressbar = null;
    target.mRemainStep = null;
    target.mStepUnableButton = null;
    target.mStepEnableButton = null;

    // Removing the listeners drops the views' references back to the activity.
    stepUnableButtonView.setOnClickListener(null);
    stepUnableButtonView = null;
    stepEnableButtonView.setOnClickListener(null);
    stepEnableButtonView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    reflashReView.setOnClickListener(null);
    reflashReView = null;
  }
}
