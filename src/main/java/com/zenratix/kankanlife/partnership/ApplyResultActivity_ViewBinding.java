/*
 * Fills the three view fields of ApplyResultActivity and sends clicks on the return arrow and the
 * result button to onViewClicked through debouncing listeners. Each clickable view is kept in its
 * own field so unbind can detach it. unbind nulls the fields, clears both listeners, and throws if
 * called twice.
 */
package com.zenratix.kankanlife.partnership;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private ApplyResultActivity target;

  private View viewAboutReturn;

  private View viewApplyResultButton;

  public ApplyResultActivity_ViewBinding(ApplyResultActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyResultActivity_ViewBinding(final ApplyResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mApplyResultText = Utils.findRequiredViewAsType(source, R.id.apply_result_text, "field 'mApplyResultText'", TextView.class);
    target.mApplyResultButton = Utils.findRequiredViewAsType(source, R.id.apply_result_button, "field 'mApplyResultButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // apply_result_button is both bound to mApplyResultButton and wired for clicks, so the same
    // view serves both roles.
    view = Utils.findRequiredView(source, R.id.apply_result_button, "method 'onViewClicked'");
    viewApplyResultButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyResultActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mApplyResultText = null;
    target.mApplyResultButton = null;

    // The listeners capture the activity, so clearing them drops those references along with the
    // view fields.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewApplyResultButton.setOnClickListener(null);
    viewApplyResultButton = null;
  }
}
