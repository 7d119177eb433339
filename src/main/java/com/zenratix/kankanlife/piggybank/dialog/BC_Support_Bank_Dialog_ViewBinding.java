/*
 * Finds the support-bank RecyclerView in a BC_Support_Bank_Dialog's view tree and assigns it to
 * the dialog's package-private field, then nulls that field on unbind. The lookup throws if the id
 * is missing or is not a RecyclerView, so binding must follow setContentView.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BC_Support_Bank_Dialog_ViewBinding implements Unbinder {
  private BC_Support_Bank_Dialog target;

  public BC_Support_Bank_Dialog_ViewBinding(BC_Support_Bank_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BC_Support_Bank_Dialog_ViewBinding(BC_Support_Bank_Dialog target, View source) {
    this.target = target;

    target.mSupportBankRecl = Utils.findRequiredViewAsType(source, R.id.support_bank_recl, "field 'mSupportBankRecl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind fails fast while the
    // field can still be nulled.
    BC_Support_Bank_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportBankRecl = null;
  }
}
