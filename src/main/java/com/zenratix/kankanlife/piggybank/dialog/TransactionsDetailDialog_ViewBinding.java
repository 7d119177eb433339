/*
 * Fills the transaction dialog's seven TextView fields from a root view and clears them again in
 * unbind; no click listeners are attached.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class TransactionsDetailDialog_ViewBinding implements Unbinder {
  private TransactionsDetailDialog target;

  public TransactionsDetailDialog_ViewBinding(TransactionsDetailDialog target) {
    // Roots the lookups at the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionsDetailDialog_ViewBinding(TransactionsDetailDialog target, View source) {
    this.target = target;

    // Each lookup is required and throws if its id is missing, so the layout must define all
    // seven.
    target.mDetailFuhao = Utils.findRequiredViewAsType(source, R.id.detail_fuhao, "field 'mDetailFuhao'", TextView.class);
    target.mDetailMoney = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'mDetailMoney'", TextView.class);
    target.mDetail01 = Utils.findRequiredViewAsType(source, R.id.detail_01, "field 'mDetail01'", TextView.class);
    target.mDetail02 = Utils.findRequiredViewAsType(source, R.id.detail_02, "field 'mDetail02'", TextView.class);
    target.mDetail03 = Utils.findRequiredViewAsType(source, R.id.detail_03, "field 'mDetail03'", TextView.class);
    target.mDetail04 = Utils.findRequiredViewAsType(source, R.id.detail_04, "field 'mDetail04'", TextView.class);
    target.mDetail05 = Utils.findRequiredViewAsType(source, R.id.detail_05, "field 'mDetail05'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsDetailDialog target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailFuhao = null;
    target.mDetailMoney = null;
    target.mDetail01 = null;
    target.mDetail02 = null;
    target.mDetail03 = null;
    target.mDetail04 = null;
    target.mDetail05 = null;
  }
}
