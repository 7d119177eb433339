/*
 * Wires the views of InputInformationReadyActivity's layout into its fields and routes clicks to
 * its onClick, using ButterKnife helpers. The constructor looks up each view by id in a source
 * view, which defaults to the window's decor view. It keeps the three clickable views so their
 * listeners can be detached later, and unbind reverses all of this once. Every click reaches the
 * same onClick method, which must tell the buttons apart by view id.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InputInformationReadyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private InputInformationReadyActivity target;

  /**
   * Kept only so unbind can remove its click listener; the two view fields below serve the same
   * purpose.
   */
  private View offLineCollectView;

  private View aboutReturnView;

  private View inputGoStepView;

  public InputInformationReadyActivity_ViewBinding(InputInformationReadyActivity target) {
    // Binds against the whole window content, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InputInformationReadyActivity_ViewBinding(final InputInformationReadyActivity target, View source) {
    this.target = target;

    View view;
    target.haha = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'haha'", TextView.class);
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // off_line_collect is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.off_line_collect, "field 'offLineCollect' and method 'onClick'");
    target.offLineCollect = Utils.castView(view, R.id.off_line_collect, "field 'offLineCollect'", Button.class);
    offLineCollectView = view;
    // The debouncing listener ignores rapid repeat clicks; each of the three listeners passes the
    // clicked view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtContent2 = Utils.findRequiredViewAsType(source, R.id.txt_content2, "field 'txtContent2'", TextView.class);
    target.lineartext = Utils.findRequiredViewAsType(source, R.id.linear_text, "field 'lineartext'", LinearLayout.class);
    // about_return and input_go_step have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_go_step, "method 'onClick'");
    inputGoStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInformationReadyActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haha = null;
    target.txtTop = null;
    target.txtContent = null;
    target.offLineCollect = null;
    target.txtContent2 = null;
    target.lineartext = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    offLineCollectView.setOnClickListener(null);
    offLineCollectView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    inputGoStepView.setOnClickListener(null);
    inputGoStepView = null;
  }
}
