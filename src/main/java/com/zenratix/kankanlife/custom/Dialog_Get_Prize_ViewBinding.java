/*
 * Connects the two share buttons of Dialog_Get_Prize to its onViewClicked method and detaches them
 * again on unbind. The one-argument constructor searches the dialog's decor view, so the content
 * view must already be set.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Get_Prize_ViewBinding implements Unbinder {
  private Dialog_Get_Prize target;

  private View toWxHyView;

  private View toWxPyqView;

  public Dialog_Get_Prize_ViewBinding(Dialog_Get_Prize target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Get_Prize_ViewBinding(final Dialog_Get_Prize target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the view tree. The text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.to_wx_hy, "method 'onViewClicked'");
    toWxHyView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // released, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wx_py, "method 'onViewClicked'");
    toWxPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toWxHyView.setOnClickListener(null);
    toWxHyView = null;
    toWxPyqView.setOnClickListener(null);
    toWxPyqView = null;
  }
}
