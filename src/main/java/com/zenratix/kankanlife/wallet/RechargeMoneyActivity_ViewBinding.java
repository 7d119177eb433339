/*
 * Binds RechargeMoneyActivity's twelve annotated fields to views under a root view. Clicks on the
 * return view, the bank icon area and the cash button go to the activity's onClick. Every lookup
 * is required, so a missing id or a view of another type fails during construction, with a message
 * naming the field. unbind clears those fields and the three listeners, and throws if called a
 * second time.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class RechargeMoneyActivity_ViewBinding implements Unbinder {
  private RechargeMoneyActivity target;

  /**
   * The three click-target views are held here because unbind nulls the activity's fields before
   * it removes the listeners.
   */
  private View viewCardReturn;

  private View viewBankIconRe;

  private View viewCashButton;

  public RechargeMoneyActivity_ViewBinding(RechargeMoneyActivity target) {
    // The root defaults to the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeMoneyActivity_ViewBinding(final RechargeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View; castView then checks that it is a TextView, so the
    // same view serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    viewCardReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    target.mBankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'mBankIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bank_icon_re, "field 'mBankIconRe' and method 'onClick'");
    target.mBankIconRe = Utils.castView(view, R.id.bank_icon_re, "field 'mBankIconRe'", RelativeLayout.class);
    viewBankIconRe = view;
    // Forwarded like the others, although the activity's handler takes no action for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMoneyTips = Utils.findRequiredViewAsType(source, R.id.money_tips, "field 'mMoneyTips'", TextView.class);
    target.mRenminbi = Utils.findRequiredViewAsType(source, R.id.renminbi, "field 'mRenminbi'", ImageView.class);
    // This is the amount field that onClick reads and validates when the cash button is tapped.
    target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mInputMoney'", EditText.class);
    target.mInputMoneyRe = Utils.findRequiredViewAsType(source, R.id.input_money_re, "field 'mInputMoneyRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cash_button, "field 'mCashButton' and method 'onClick'");
    target.mCashButton = Utils.castView(view, R.id.cash_button, "field 'mCashButton'", Button.class);
    viewCashButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFutureTips = Utils.findRequiredViewAsType(source, R.id.future_tips, "field 'mFutureTips'", TextView.class);
    target.mBankNameNum = Utils.findRequiredViewAsType(source, R.id.bank_name_num, "field 'mBankNameNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeMoneyActivity target = this.target;
    // A null target means unbind already ran. It is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;
    target.mBankIcon = null;
    target.mBankIconRe = null;
    target.mMoneyTips = null;
    target.mRenminbi = null;
    target.mInputMoney = null;
    target.mInputMoneyRe = null;
    target.mCashButton = null;
    target.mFutureTips = null;
    target.mBankNameNum = null;

    // Each listener is an anonymous class that captures the activity, so removing it drops that
    // reference from the view.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewBankIconRe.setOnClickListener(null);
    viewBankIconRe = null;
    viewCashButton.setOnClickListener(null);
    viewCashButton = null;
  }
}
