/*
 * Finds the required support_bank_recl RecyclerView and assigns it to the dialog's field, then
 * sets that field back to null on unbind. The constructor without a view searches the window's
 * decor view, so it only works once the content view is in place.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Bottom_Support_Bank_Dialog_ViewBinding implements Unbinder {
  private Bottom_Support_Bank_Dialog target;

  public Bottom_Support_Bank_Dialog_ViewBinding(Bottom_Support_Bank_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Bottom_Support_Bank_Dialog_ViewBinding(Bottom_Support_Bank_Dialog target, View source) {
    this.target = target;

    target.mSupportBankRecl = Utils.findRequiredViewAsType(source, R.id.support_bank_recl, "field 'mSupportBankRecl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Bottom_Support_Bank_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportBankRecl = null;
  }
}
