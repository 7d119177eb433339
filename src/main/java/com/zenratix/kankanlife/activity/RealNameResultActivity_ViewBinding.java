package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the three result fields of RealNameResultActivity; the back view's click goes to
 * onViewClicked(View).
 */
public class RealNameResultActivity_ViewBinding implements Unbinder {
  private RealNameResultActivity target;

  private View viewAboutReturn;

  public RealNameResultActivity_ViewBinding(RealNameResultActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameResultActivity_ViewBinding(final RealNameResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mRealResultName = Utils.findRequiredViewAsType(source, R.id.real_result_name, "field 'mRealResultName'", TextView.class);
    target.mRealResultId = Utils.findRequiredViewAsType(source, R.id.real_result_id, "field 'mRealResultId'", TextView.class);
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
    RealNameResultActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mRealResultName = null;
    target.mRealResultId = null;

    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
