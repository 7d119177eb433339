/*
 * Connects DiDiOilInvoiceActivity's bound fields and click handler to the views of its layout.
 * Both required views are looked up by id from a root view and written into the activity's fields.
 * The return and open buttons get debouncing listeners that forward to the activity's onClick.
 * unbind clears the fields and listeners and can run only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DiDiOilInvoiceActivity_ViewBinding implements Unbinder {
  private DiDiOilInvoiceActivity target;

  private View viewOilInvoiceReturn;

  private View viewOilInvoiceOpen;

  public DiDiOilInvoiceActivity_ViewBinding(DiDiOilInvoiceActivity target) {
    // With no root view given, the window's decor view is used, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiDiOilInvoiceActivity_ViewBinding(final DiDiOilInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mOilInvoiceRecyview = Utils.findRequiredViewAsType(source, R.id.oil_invoice_recyview, "field 'mOilInvoiceRecyview'", RecyclerView.class);
    target.mOilNoInvoice = Utils.findRequiredViewAsType(source, R.id.oil_no_invoice, "field 'mOilNoInvoice'", ImageView.class);
    // Required lookups fail at bind time if the layout lacks the id, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.oil_invoice_return, "method 'onClick'");
    viewOilInvoiceReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_invoice_open, "method 'onClick'");
    viewOilInvoiceOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiDiOilInvoiceActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilInvoiceRecyview = null;
    target.mOilNoInvoice = null;

    viewOilInvoiceReturn.setOnClickListener(null);
    viewOilInvoiceReturn = null;
    viewOilInvoiceOpen.setOnClickListener(null);
    viewOilInvoiceOpen = null;
  }
}
