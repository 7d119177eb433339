/*
 * Binds DiDiOilOrderActivity's order list, empty-order image and two buttons using Butterknife.
 * The constructor finds each view by id under a root view and stores it either in the activity's
 * fields or in this object. unbind may run only once; it nulls those references and detaches the
 * click listeners.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DiDiOilOrderActivity_ViewBinding implements Unbinder {
  private DiDiOilOrderActivity target;

  private View viewOilOrderReturn;

  private View viewOilOrderInvoice;

  /**
   * The search starts from the window's decor view, so this only finds the views after the
   * activity has set its content view.
   */
  public DiDiOilOrderActivity_ViewBinding(DiDiOilOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiDiOilOrderActivity_ViewBinding(final DiDiOilOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mOilOrderRecyview = Utils.findRequiredViewAsType(source, R.id.oil_order_recyview, "field 'mOilOrderRecyview'", RecyclerView.class);
    target.mOilNoOrder = Utils.findRequiredViewAsType(source, R.id.oil_no_order, "field 'mOilNoOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.oil_order_return, "method 'onClick'");
    viewOilOrderReturn = view;
    // Both buttons pass the clicked view to the same target.onClick(View), so that one handler
    // receives both kinds of tap. The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_order_invoice, "method 'onClick'");
    viewOilOrderInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiDiOilOrderActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilOrderRecyview = null;
    target.mOilNoOrder = null;

    viewOilOrderReturn.setOnClickListener(null);
    viewOilOrderReturn = null;
    viewOilOrderInvoice.setOnClickListener(null);
    viewOilOrderInvoice = null;
  }
}
