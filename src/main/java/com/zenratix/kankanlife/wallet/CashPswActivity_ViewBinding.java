/*
 * Binds CashPswActivity's six views by id into its fields and wires the two clickable ones,
 * card_return and comfirm_psw, to the activity's onClick. Each view is looked up once in the
 * constructor. unbind clears the fields and click listeners and can run only once, since a second
 * call throws IllegalStateException.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cmbc.passguard.PassGuardEdit;

import com.zenratix.kankanlife.R;

public class CashPswActivity_ViewBinding implements Unbinder {
  private CashPswActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View cardReturnView;

  private View comfirmPswView;

  public CashPswActivity_ViewBinding(CashPswActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CashPswActivity_ViewBinding(final CashPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and its message names the field
    // and method bound to it.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    // The debouncing listener passes clicks to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    target.mCashPsw = Utils.findRequiredViewAsType(source, R.id.cash_psw, "field 'mCashPsw'", TextView.class);
    target.mCashEditPsw = Utils.findRequiredViewAsType(source, R.id.cash_edit_psw, "field 'mCashEditPsw'", PassGuardEdit.class);
    view = Utils.findRequiredView(source, R.id.comfirm_psw, "field 'mComfirmPsw' and method 'onClick'");
    target.mComfirmPsw = Utils.castView(view, R.id.comfirm_psw, "field 'mComfirmPsw'", Button.class);
    comfirmPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashPswActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;
    target.mCashPsw = null;
    target.mCashEditPsw = null;
    target.mComfirmPsw = null;

    // Listeners are removed so the views no longer call into the activity.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    comfirmPswView.setOnClickListener(null);
    comfirmPswView = null;
  }
}
