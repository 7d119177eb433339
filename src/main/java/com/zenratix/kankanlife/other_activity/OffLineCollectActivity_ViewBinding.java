package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the title, count and list of OffLineCollectActivity; both clicks go to onViewClicked(View).
 */
public class OffLineCollectActivity_ViewBinding implements Unbinder {
  private OffLineCollectActivity target;

  private View viewAboutReturn;

  private View viewOffLineNext;

  public OffLineCollectActivity_ViewBinding(OffLineCollectActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OffLineCollectActivity_ViewBinding(final OffLineCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mOffLineCount = Utils.findRequiredViewAsType(source, R.id.off_line_count, "field 'mOffLineCount'", TextView.class);
    target.mOffLineList = Utils.findRequiredViewAsType(source, R.id.off_line_list, "field 'mOffLineList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.off_line_next, "method 'onViewClicked'");
    viewOffLineNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OffLineCollectActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mOffLineCount = null;
    target.mOffLineList = null;

    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewOffLineNext.setOnClickListener(null);
    viewOffLineNext = null;
  }
}
