/*
 * Sets debounced click listeners on the two option views of a Dialog_Luck_FX. Both call its
 * onViewClicked(View) with the tapped view, so the dialog can branch on its id. No dialog fields
 * are touched, and the views are held here only so unbind() can detach the listeners. unbind()
 * does this once and throws on any later call.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Luck_FX_ViewBinding implements Unbinder {
  private Dialog_Luck_FX target;

  private View rePyqView;

  private View reHyView;

  public Dialog_Luck_FX_ViewBinding(Dialog_Luck_FX target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Luck_FX_ViewBinding(final Dialog_Luck_FX target, View source) {
    this.target = target;

    View view;
    // The lookup throws if either id is missing from the dialog's content, so binding must happen
    // after setContentView.
    view = Utils.findRequiredView(source, R.id.re_luck_pyq, "method 'onViewClicked'");
    rePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_luck_hy, "method 'onViewClicked'");
    reHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Luck_FX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rePyqView.setOnClickListener(null);
    rePyqView = null;
    reHyView.setOnClickListener(null);
    reHyView = null;
  }
}
