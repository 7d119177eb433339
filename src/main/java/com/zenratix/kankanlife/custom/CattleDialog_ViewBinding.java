/*
 * ButterKnife binding for CattleDialog. It fills no view fields; it only wires taps on the close
 * and background views to onViewClicked and detaches those listeners on unbind.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CattleDialog_ViewBinding implements Unbinder {
  private CattleDialog target;

  private View cattleDialogCloseView;

  private View cattleDialogBkgView;

  public CattleDialog_ViewBinding(CattleDialog target) {
    // Views are looked up from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CattleDialog_ViewBinding(final CattleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cattle_dialog_close, "method 'onViewClicked'");
    cattleDialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cattle_dialog_bkg, "method 'onViewClicked'");
    cattleDialogBkgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; clearing target here marks the binding as already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding references to the dialog.
    cattleDialogCloseView.setOnClickListener(null);
    cattleDialogCloseView = null;
    cattleDialogBkgView.setOnClickListener(null);
    cattleDialogBkgView = null;
  }
}
