package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the title of AuthQueryActivity; three clicks go to onViewClicked(View).
 */
public class AuthQueryActivity_ViewBinding implements Unbinder {
  private AuthQueryActivity target;

  private View viewAboutReturn;

  private View viewAuthQueryRecord;

  private View viewAuthQueryBind;

  public AuthQueryActivity_ViewBinding(AuthQueryActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AuthQueryActivity_ViewBinding(final AuthQueryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_query_record, "method 'onViewClicked'");
    viewAuthQueryRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_query_bind, "method 'onViewClicked'");
    viewAuthQueryBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthQueryActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;

    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewAuthQueryRecord.setOnClickListener(null);
    viewAuthQueryRecord = null;
    viewAuthQueryBind.setOnClickListener(null);
    viewAuthQueryBind = null;
  }
}
