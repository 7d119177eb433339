/*
 * Butter Knife binding for BindIDActivity: looks up titlebar_name, bind_id and bind_name into the
 * activity's fields and routes clicks on about_return, go_paishe and sure_bind to its onClick.
 * unbind nulls those fields and detaches the click listeners, and may be called only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BindIDActivity_ViewBinding implements Unbinder {
  private BindIDActivity target;

  private View aboutReturnView;

  private View goPaisheView;

  private View sureBindView;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first.
   */
  public BindIDActivity_ViewBinding(BindIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindIDActivity_ViewBinding(final BindIDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.bindId = Utils.findRequiredViewAsType(source, R.id.bind_id, "field 'bindId'", EditText.class);
    target.bindName = Utils.findRequiredViewAsType(source, R.id.bind_name, "field 'bindName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after an accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_paishe, "method 'onClick'");
    goPaisheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_bind, "method 'onClick'");
    sureBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindIDActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.bindId = null;
    target.bindName = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    goPaisheView.setOnClickListener(null);
    goPaisheView = null;
    sureBindView.setOnClickListener(null);
    sureBindView = null;
  }
}
