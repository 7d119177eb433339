/*
 * Looks up the title TextView and the agreement RecyclerView of a BcBankAgreementDialog, stores
 * them in its fields, and clears both on unbind. Each lookup throws if its id is missing or has
 * the wrong type, so initView can use mBcAgreementView only after this binding has run.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BcBankAgreementDialog_ViewBinding implements Unbinder {
  private BcBankAgreementDialog target;

  public BcBankAgreementDialog_ViewBinding(BcBankAgreementDialog target) {
    // The decor view root means setContentView must already have been called on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  public BcBankAgreementDialog_ViewBinding(BcBankAgreementDialog target, View source) {
    this.target = target;

    target.mAgreementTitle = Utils.findRequiredViewAsType(source, R.id.agreement_title, "field 'mAgreementTitle'", TextView.class);
    target.mBcAgreementView = Utils.findRequiredViewAsType(source, R.id.bc_agreement_view, "field 'mBcAgreementView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw instead of nulling the fields
    // twice.
    BcBankAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementTitle = null;
    target.mBcAgreementView = null;
  }
}
