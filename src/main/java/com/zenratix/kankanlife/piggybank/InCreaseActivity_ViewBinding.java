/*
 * Looks up eighteen views of InCreaseActivity and stores them on its fields, and routes clicks on
 * twelve views into its single onViewClicked, which receives the clicked view. Eight of those
 * clickable views are also stored as fields; about_return and the three quick_choose_text views
 * are bound for clicks only. Every clickable view is kept in a private field here so that unbind
 * can first clear all eighteen activity fields and then remove each listener. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set before
 * binding.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class InCreaseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind reads it to stop a second call.
   */
  private InCreaseActivity target;

  /**
   * These twelve references are held only so unbind can detach each click listener.
   */
  private View aboutReturnView;

  private View increaseBankActionView;

  private View increaseButtonView;

  private View deleteAllMoneyView;

  private View allBuyMoneyView;

  private View quickChooseText01View;

  private View quickChooseText02View;

  private View quickChooseText03View;

  private View buyXieyiTextView;

  private View buyBoxView;

  private View bcFuliTipMoneyView;

  private View fuliIntroView;

  public InCreaseActivity_ViewBinding(InCreaseActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public InCreaseActivity_ViewBinding(final InCreaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time when the id is missing or the view has another class,
    // so a layout that lacks a view fails when the screen opens, not on first use.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mInBankIcon = Utils.findRequiredViewAsType(source, R.id.in_bank_icon, "field 'mInBankIcon'", ImageView.class);
    target.mInBankName = Utils.findRequiredViewAsType(source, R.id.in_bank_name, "field 'mInBankName'", TextView.class);
    target.mIncreaseFukuanFangshi = Utils.findRequiredViewAsType(source, R.id.increase_fukuan_fangshi, "field 'mIncreaseFukuanFangshi'", TextView.class);
    target.mIncreaseBankName = Utils.findRequiredViewAsType(source, R.id.increase_bank_name, "field 'mIncreaseBankName'", TextView.class);
    target.mIncreaseBankYve = Utils.findRequiredViewAsType(source, R.id.increase_bank_yve, "field 'mIncreaseBankYve'", TextView.class);
    // The description names both the field and the method because this single view serves both
    // uses, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.increase_bank_action, "field 'mIncreaseBankAction' and method 'onViewClicked'");
    // castView checks the class of the view already found, so the field and the click source are
    // the same object.
    target.mIncreaseBankAction = Utils.castView(view, R.id.increase_bank_action, "field 'mIncreaseBankAction'", TextView.class);
    increaseBankActionView = view;
    // Each listener forwards to the same onViewClicked; the debouncing base class drops clicks
    // that come too quickly after one already handled, so a double tap on the buy button reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIncreaseLilv = Utils.findRequiredViewAsType(source, R.id.increase_lilv, "field 'mIncreaseLilv'", TextView.class);
    // The amount input gets no listener here; only its field is set.
    target.mIncreaseMoney = Utils.findRequiredViewAsType(source, R.id.increase_money, "field 'mIncreaseMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_all_money, "field 'mDeleteAllMoney' and method 'onViewClicked'");
    target.mDeleteAllMoney = Utils.castView(view, R.id.delete_all_money, "field 'mDeleteAllMoney'", ImageView.class);
    deleteAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_buy_money, "field 'mAllBuyMoney' and method 'onViewClicked'");
    target.mAllBuyMoney = Utils.castView(view, R.id.all_buy_money, "field 'mAllBuyMoney'", TextView.class);
    allBuyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_fuli_tip_money, "field 'mBcFuliTipMoney' and method 'onViewClicked'");
    target.mBcFuliTipMoney = Utils.castView(view, R.id.bc_fuli_tip_money, "field 'mBcFuliTipMoney'", TextView.class);
    bcFuliTipMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuli_intro, "field 'mFuliIntro' and method 'onViewClicked'");
    target.mFuliIntro = Utils.castView(view, R.id.fuli_intro, "field 'mFuliIntro'", TextView.class);
    fuliIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_button, "field 'mIncreaseButton' and method 'onViewClicked'");
    target.mIncreaseButton = Utils.castView(view, R.id.increase_button, "field 'mIncreaseButton'", Button.class);
    increaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A CheckBox toggles its own checked state before its click listener runs, so onViewClicked
    // sees the new state.
    view = Utils.findRequiredView(source, R.id.buy_box, "field 'mBuyBox' and method 'onViewClicked'");
    target.mBuyBox = Utils.castView(view, R.id.buy_box, "field 'mBuyBox'", CheckBox.class);
    buyBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_xieyi_text, "field 'mBuyXieyiText' and method 'onViewClicked'");
    target.mBuyXieyiText = Utils.castView(view, R.id.buy_xieyi_text, "field 'mBuyXieyiText'", TextView.class);
    buyXieyiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // fuli_re is set as a field only, with no click handling.
    target.mFuliRe = Utils.findRequiredViewAsType(source, R.id.fuli_re, "field 'mFuliRe'", RelativeLayout.class);
    // The back button has no activity field; aboutReturnView is its only reference here.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three quick-choose views are click targets only; each passes the clicked view to
    // onViewClicked, and that view is the only thing that tells the three apart there.
    view = Utils.findRequiredView(source, R.id.quick_choose_text01, "method 'onViewClicked'");
    quickChooseText01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_choose_text02, "method 'onViewClicked'");
    quickChooseText02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_choose_text03, "method 'onViewClicked'");
    quickChooseText03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InCreaseActivity target = this.target;
    // A repeat call throws instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners; both steps use the target saved in a local before
    // this.target was nulled.
    target.mTitlebarName = null;
    target.mInBankIcon = null;
    target.mInBankName = null;
    target.mIncreaseFukuanFangshi = null;
    target.mIncreaseBankName = null;
    target.mIncreaseBankYve = null;
    target.mIncreaseBankAction = null;
    target.mIncreaseLilv = null;
    target.mIncreaseMoney = null;
    target.mDeleteAllMoney = null;
    target.mAllBuyMoney = null;
    target.mBcFuliTipMoney = null;
    target.mText01 = null;
    target.mFuliIntro = null;
    target.mIncreaseButton = null;
    target.mBuyBox = null;
    target.mBuyXieyiText = null;
    target.mFuliRe = null;

    // Removing each listener drops its reference to the activity, and nulling the field releases
    // the view.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    increaseBankActionView.setOnClickListener(null);
    increaseBankActionView = null;
    increaseButtonView.setOnClickListener(null);
    increaseButtonView = null;
    deleteAllMoneyView.setOnClickListener(null);
    deleteAllMoneyView = null;
    allBuyMoneyView.setOnClickListener(null);
    allBuyMoneyView = null;
    quickChooseText01View.setOnClickListener(null);
    quickChooseText01View = null;
    quickChooseText02View.setOnClickListener(null);
    quickChooseText02View = null;
    quickChooseText03View.setOnClickListener(null);
    quickChooseText03View = null;
    buyXieyiTextView.setOnClickListener(null);
    buyXieyiTextView = null;
    buyBoxView.setOnClickListener(null);
    buyBoxView = null;
    bcFuliTipMoneyView.setOnClickListener(null);
    bcFuliTipMoneyView = null;
    fuliIntroView.setOnClickListener(null);
    fuliIntroView = null;
  }
}
