/*
 * Connects Dialog_Yidicaiji's cancel_go and sure_go views to its onClick(View) through debounced
 * ButterKnife listeners. It keeps both views so unbind() can detach the listeners; no dialog
 * fields are assigned, since the dialog declares no bound views.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Yidicaiji_ViewBinding implements Unbinder {
  private Dialog_Yidicaiji target;

  private View cancelGoView;

  private View sureGoView;

  public Dialog_Yidicaiji_ViewBinding(Dialog_Yidicaiji target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Yidicaiji_ViewBinding(final Dialog_Yidicaiji target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no cancel_go view, and the error message names the onClick method.
    view = Utils.findRequiredView(source, R.id.cancel_go, "method 'onClick'");
    cancelGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_go, "method 'onClick'");
    sureGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Yidicaiji target = this.target;
    // Guards against a second unbind(): the first call nulls target, so a later call throws
    // instead of touching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelGoView.setOnClickListener(null);
    cancelGoView = null;
    sureGoView.setOnClickListener(null);
    sureGoView = null;
  }
}
