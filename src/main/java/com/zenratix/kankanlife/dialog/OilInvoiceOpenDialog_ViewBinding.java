/*
 * ButterKnife binding that finds the dialog's three buttons and sends every click on them to
 * OilInvoiceOpenDialog.onClick. Each button gets a DebouncingOnClickListener, which drops repeated
 * taps that arrive too quickly. The three view fields keep the buttons so that unbind can detach
 * their listeners. The binding must be created after the dialog's content view is set, because
 * findRequiredView throws when an id is missing.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OilInvoiceOpenDialog_ViewBinding implements Unbinder {
  private OilInvoiceOpenDialog target;

  private View view7f090cae;

  private View view7f090c67;

  private View view7f090c66;

  /**
   * Looks up views in the window's decor view, so the dialog must already have its content.
   */
  public OilInvoiceOpenDialog_ViewBinding(OilInvoiceOpenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilInvoiceOpenDialog_ViewBinding(final OilInvoiceOpenDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.oil_people, "method 'onClick'");
    view7f090cae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_company, "method 'onClick'");
    view7f090c67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_cancel, "method 'onClick'");
    view7f090c66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    view7f090cae.setOnClickListener(null);
    view7f090cae = null;
    view7f090c67.setOnClickListener(null);
    view7f090c67 = null;
    view7f090c66.setOnClickListener(null);
    view7f090c66 = null;
  }
}
