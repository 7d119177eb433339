/*
 * Binds the welfare dialog's RecyclerView field and wires the welfare_close view to onViewClicked,
 * then undoes both on unbind. Both lookups are required, so a layout missing either id throws
 * during construction.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BcWelfareDialogShow_ViewBinding implements Unbinder {
  private BcWelfareDialogShow target;

  private View welfareCloseView;

  public BcWelfareDialogShow_ViewBinding(BcWelfareDialogShow target) {
    this(target, target.getWindow().getDecorView());
  }

  public BcWelfareDialogShow_ViewBinding(final BcWelfareDialogShow target, View source) {
    this.target = target;

    View view;
    target.mWelfareRv = Utils.findRequiredViewAsType(source, R.id.welfare_rv, "field 'mWelfareRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.welfare_close, "method 'onViewClicked'");
    welfareCloseView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BcWelfareDialogShow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelfareRv = null;

    // Detaching the listener drops the view's reference back to the dialog through the anonymous
    // listener.
    welfareCloseView.setOnClickListener(null);
    welfareCloseView = null;
  }
}
