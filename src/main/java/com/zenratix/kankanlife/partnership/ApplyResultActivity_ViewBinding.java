package com.zenratix.kankanlife.partnership;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the fields of ApplyResultActivity; both clicks go to onViewClicked(View).
 */
public class ApplyResultActivity_ViewBinding implements Unbinder {
  private ApplyResultActivity target;

  private View viewApplyResultButton;

  private View viewAboutReturn;

  public ApplyResultActivity_ViewBinding(ApplyResultActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyResultActivity_ViewBinding(final ApplyResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mApplyResultText = Utils.findRequiredViewAsType(source, R.id.apply_result_text, "field 'mApplyResultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_result_button, "field 'mApplyResultButton' and method 'onViewClicked'");
    target.mApplyResultButton = Utils.castView(view, R.id.apply_result_button, "field 'mApplyResultButton'", Button.class);
    viewApplyResultButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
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
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mApplyResultText = null;
    target.mApplyResultButton = null;

    viewApplyResultButton.setOnClickListener(null);
    viewApplyResultButton = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
