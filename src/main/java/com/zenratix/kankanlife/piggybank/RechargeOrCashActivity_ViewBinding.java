/*
 * Binds the views of a recharge-or-withdraw screen layout to fields of RechargeOrCashActivity, and
 * sends clicks on six of those views to its one onViewClicked handler. The constructor looks up
 * each view by resource id inside a source view and casts it where the activity field has a
 * specific type. It also keeps its own reference to every clickable view, so unbind can detach
 * their listeners later. Call unbind only once, after binding; it clears the activity's view
 * fields and those listeners.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class RechargeOrCashActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null the binding counts as cleared, which is what the guard
   * in unbind checks.
   */
  private RechargeOrCashActivity target;

  /**
   * These six fields each keep a clickable view so unbind can remove its listener; two of them
   * (about_return and click_kefu_phone) have no matching field on the activity.
   */
  private View allCashMoneyView;

  private View changeNewBankView;

  private View cashMoneyButtonView;

  private View deleteAllMoneyView;

  private View aboutReturnView;

  private View clickKefuPhoneView;

  /**
   * Binds against the window's decor view, so each id below is searched in the activity's whole
   * view tree; the content view must already be set when this runs.
   */
  public RechargeOrCashActivity_ViewBinding(RechargeOrCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing, the lookup throws, and the quoted description names the field or method
   * that needed it; the layout must therefore contain all eighteen ids.
   */
  public RechargeOrCashActivity_ViewBinding(final RechargeOrCashActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that also gets a click listener.
    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mCashStyleText = Utils.findRequiredViewAsType(source, R.id.cash_style_text, "field 'mCashStyleText'", TextView.class);
    target.mIncreaseMoney = Utils.findRequiredViewAsType(source, R.id.increase_money, "field 'mIncreaseMoney'", EditText.class);
    // Clickable views are fetched once and then cast, so the same instance is both stored in the
    // activity field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.all_cash_money, "field 'mAllCashMoney' and method 'onViewClicked'");
    target.mAllCashMoney = Utils.castView(view, R.id.all_cash_money, "field 'mAllCashMoney'", TextView.class);
    allCashMoneyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; every
    // clickable view forwards to the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCashTipText = Utils.findRequiredViewAsType(source, R.id.cash_tip_text, "field 'mCashTipText'", TextView.class);
    target.mCashBankText = Utils.findRequiredViewAsType(source, R.id.cash_bank_text, "field 'mCashBankText'", TextView.class);
    target.mInCashBankName = Utils.findRequiredViewAsType(source, R.id.in_cash_bank_name, "field 'mInCashBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_new_bank, "field 'mChangeNewBank' and method 'onViewClicked'");
    target.mChangeNewBank = Utils.castView(view, R.id.change_new_bank, "field 'mChangeNewBank'", TextView.class);
    changeNewBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_money_button, "field 'mCashMoneyButton' and method 'onViewClicked'");
    target.mCashMoneyButton = Utils.castView(view, R.id.cash_money_button, "field 'mCashMoneyButton'", Button.class);
    cashMoneyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCashJineNumber = Utils.findRequiredViewAsType(source, R.id.cash_jine_number, "field 'mCashJineNumber'", TextView.class);
    target.mTextCardno = Utils.findRequiredViewAsType(source, R.id.text_cardno, "field 'mTextCardno'", TextView.class);
    target.mBindBankLogo = Utils.findRequiredViewAsType(source, R.id.bind_bank_logo, "field 'mBindBankLogo'", ImageView.class);
    target.mInCashBankDetail = Utils.findRequiredViewAsType(source, R.id.in_cash_bank_detail, "field 'mInCashBankDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_all_money, "field 'mDeleteAllMoney' and method 'onViewClicked'");
    target.mDeleteAllMoney = Utils.castView(view, R.id.delete_all_money, "field 'mDeleteAllMoney'", ImageView.class);
    deleteAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBankFirstText = Utils.findRequiredViewAsType(source, R.id.bank_first_text, "field 'mBankFirstText'", TextView.class);
    target.mBankAllText = Utils.findRequiredViewAsType(source, R.id.bank_all_text, "field 'mBankAllText'", TextView.class);
    // These two views are bound only for their clicks, so nothing is assigned on the activity and
    // only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_kefu_phone, "method 'onViewClicked'");
    clickKefuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeOrCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code running after unbind finds null rather than a
    // view from a torn-down layout.
    target.mTitlebarName = null;
    target.mCashStyleText = null;
    target.mIncreaseMoney = null;
    target.mAllCashMoney = null;
    target.mCashTipText = null;
    target.mCashBankText = null;
    target.mInCashBankName = null;
    target.mChangeNewBank = null;
    target.mCashMoneyButton = null;
    target.mCashJineNumber = null;
    target.mTextCardno = null;
    target.mBindBankLogo = null;
    target.mInCashBankDetail = null;
    target.mDeleteAllMoney = null;
    target.mBankFirstText = null;
    target.mBankAllText = null;

    // Removing each listener detaches the anonymous listener, which holds the activity through the
    // captured target, from its view.
    allCashMoneyView.setOnClickListener(null);
    allCashMoneyView = null;
    changeNewBankView.setOnClickListener(null);
    changeNewBankView = null;
    cashMoneyButtonView.setOnClickListener(null);
    cashMoneyButtonView = null;
    deleteAllMoneyView.setOnClickListener(null);
    deleteAllMoneyView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    clickKefuPhoneView.setOnClickListener(null);
    clickKefuPhoneView = null;
  }
}
