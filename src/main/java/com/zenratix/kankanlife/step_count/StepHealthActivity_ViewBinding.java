/*
 * Connects StepHealthActivity's annotated view fields and its return-button handler to views in
 * the inflated layout, and later undoes that connection. The constructor assigns each field by id
 * and attaches one click listener. unbind clears every field and detaches the listener, and can
 * succeed only once per binding instance.
 */
package com.zenratix.kankanlife.step_count;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class StepHealthActivity_ViewBinding implements Unbinder {
  private StepHealthActivity target;

  private View aboutReturnView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout
   * and only find views once setContentView has run.
   */
  public StepHealthActivity_ViewBinding(StepHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepHealthActivity_ViewBinding(final StepHealthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mHealthRecyclerview = Utils.findRequiredViewAsType(source, R.id.health_recyclerview, "field 'mHealthRecyclerview'", RecyclerView.class);
    target.mHealthText01 = Utils.findRequiredViewAsType(source, R.id.health_text_01, "field 'mHealthText01'", TextView.class);
    target.mHealthText02 = Utils.findRequiredViewAsType(source, R.id.health_text_02, "field 'mHealthText02'", TextView.class);
    target.mHealthText03 = Utils.findRequiredViewAsType(source, R.id.health_text_03, "field 'mHealthText03'", TextView.class);
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    // Declared as a plain View, so no type check is needed for this one.
    target.mView01 = Utils.findRequiredView(source, R.id.view_01, "field 'mView01'");
    target.mHealthStarttime = Utils.findRequiredViewAsType(source, R.id.health_starttime, "field 'mHealthStarttime'", TextView.class);
    target.mHealthStepNumber = Utils.findRequiredViewAsType(source, R.id.health_step_number, "field 'mHealthStepNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    aboutReturnView = view;
    // The debouncing listener collapses rapid repeated taps into a single call, so finish is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StepHealthActivity target = this.target;
    // A second unbind call fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mHealthRecyclerview = null;
    target.mHealthText01 = null;
    target.mHealthText02 = null;
    target.mHealthText03 = null;
    target.mTitlebarName = null;
    target.mView01 = null;
    target.mHealthStarttime = null;
    target.mHealthStepNumber = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
