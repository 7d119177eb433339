/*
 * Wires the cancel and confirm buttons of Dialog_Go_Lvsetongdao to its onClick method and removes
 * those listeners on unbind. When only the dialog is given, views are searched in its window's
 * decor view, which needs the content view already set.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Go_Lvsetongdao_ViewBinding implements Unbinder {
  private Dialog_Go_Lvsetongdao target;

  private View cancelGoView;

  private View sureGoView;

  public Dialog_Go_Lvsetongdao_ViewBinding(Dialog_Go_Lvsetongdao target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Go_Lvsetongdao_ViewBinding(final Dialog_Go_Lvsetongdao target, View source) {
    this.target = target;

    View view;
    // Throws if cancel_go is missing from the tree. The text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.cancel_go, "method 'onClick'");
    cancelGoView = view;
    // Both buttons share the debouncing behaviour, so a rapid tap on one and then the other
    // dispatches only the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_go, "method 'onClick'");
    sureGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first call clears anything, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelGoView.setOnClickListener(null);
    cancelGoView = null;
    sureGoView.setOnClickListener(null);
    sureGoView = null;
  }
}
