/*
 * Links WalletActivity's annotated fields to views in its layout, and forwards clicks on seven of
 * them to WalletActivity.onClick; unbind undoes every assignment. Construct it only after the
 * content view is set, because every lookup is required and fails when its id is absent. Each
 * clickable view is kept in its own field so unbind can detach its listener after clearing the
 * target's fields.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private WalletActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View cardReturnView;
  private View walletChangeView;
  private View isHideMoneyView;
  private View rechargeMoneyView;
  private View cashMoneyView;
  private View imageSlideReView;
  private View toolReturnView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's hierarchy can be
   * found.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that have a click binding are looked up and cast in two steps so the untyped view can be
   * kept; views without one use findRequiredViewAsType.
   */
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, findRequiredView throws an IllegalStateException whose message names
    // the field and method given here.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    // castView throws when the found view is not a TextView, naming the field in the message.
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click's
    // re-enable, posted to the main thread, has run. That guard is shared by all such listeners,
    // so near-simultaneous taps on two bound views run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every forwarded click goes to the same onClick, which tells the views apart by id.
        target.onClick(clickedView);
      }
    });
    // Lookup and type check in one call, for views that need a field but no click handling.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_change, "field 'mWalletChange' and method 'onClick'");
    target.mWalletChange = Utils.castView(view, R.id.wallet_change, "field 'mWalletChange'", TextView.class);
    walletChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWalletTitleRe = Utils.findRequiredViewAsType(source, R.id.wallet_title_re, "field 'mWalletTitleRe'", RelativeLayout.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'mImageBack'", ImageView.class);
    target.mImageRound = Utils.findRequiredViewAsType(source, R.id.image_round, "field 'mImageRound'", ImageView.class);
    target.mTodayMoney = Utils.findRequiredViewAsType(source, R.id.today_money, "field 'mTodayMoney'", TextView.class);
    target.mImageRoundRe = Utils.findRequiredViewAsType(source, R.id.image_round_re, "field 'mImageRoundRe'", RelativeLayout.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mTotalMoneyTips = Utils.findRequiredViewAsType(source, R.id.total_money_tips, "field 'mTotalMoneyTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_hide_money, "field 'mIsHideMoney' and method 'onClick'");
    target.mIsHideMoney = Utils.castView(view, R.id.is_hide_money, "field 'mIsHideMoney'", ImageView.class);
    isHideMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTotalMoneyTipsRe = Utils.findRequiredViewAsType(source, R.id.total_money_tips_re, "field 'mTotalMoneyTipsRe'", RelativeLayout.class);
    target.mTotalProfit = Utils.findRequiredViewAsType(source, R.id.total_profit, "field 'mTotalProfit'", TextView.class);
    target.mProfitTime = Utils.findRequiredViewAsType(source, R.id.profit_time, "field 'mProfitTime'", TextView.class);
    target.mProfitTipsLin = Utils.findRequiredViewAsType(source, R.id.profit_tips_lin, "field 'mProfitTipsLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_money, "field 'mRechargeMoney' and method 'onClick'");
    target.mRechargeMoney = Utils.castView(view, R.id.recharge_money, "field 'mRechargeMoney'", Button.class);
    rechargeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_money, "field 'mCashMoney' and method 'onClick'");
    target.mCashMoney = Utils.castView(view, R.id.cash_money, "field 'mCashMoney'", Button.class);
    cashMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMoneyLin = Utils.findRequiredViewAsType(source, R.id.money_lin, "field 'mMoneyLin'", LinearLayout.class);
    target.mImageSlide = Utils.findRequiredViewAsType(source, R.id.image_slide, "field 'mImageSlide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_slide_re, "field 'mImageSlideRe' and method 'onClick'");
    target.mImageSlideRe = Utils.castView(view, R.id.image_slide_re, "field 'mImageSlideRe'", RelativeLayout.class);
    imageSlideReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAllWalletRe = Utils.findRequiredViewAsType(source, R.id.all_wallet_re, "field 'mAllWalletRe'", RelativeLayout.class);
    target.mKksbBt = Utils.findRequiredViewAsType(source, R.id.kksb_bt, "field 'mKksbBt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_return, "field 'mToolReturn' and method 'onClick'");
    target.mToolReturn = Utils.castView(view, R.id.toolbar_return, "field 'mToolReturn'", TextView.class);
    toolReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity once unbind starts.
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mWalletChange = null;
    target.mWalletTitleRe = null;
    target.mImageBack = null;
    target.mImageRound = null;
    target.mTodayMoney = null;
    target.mImageRoundRe = null;
    target.mTotalMoney = null;
    target.mTotalMoneyTips = null;
    target.mIsHideMoney = null;
    target.mTotalMoneyTipsRe = null;
    target.mTotalProfit = null;
    target.mProfitTime = null;
    target.mProfitTipsLin = null;
    target.mRechargeMoney = null;
    target.mCashMoney = null;
    target.mMoneyLin = null;
    target.mImageSlide = null;
    target.mImageSlideRe = null;
    target.mAllWalletRe = null;
    target.mKksbBt = null;
    target.mToolReturn = null;
    target.mToolBar = null;

    // Removing each listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    walletChangeView.setOnClickListener(null);
    walletChangeView = null;
    isHideMoneyView.setOnClickListener(null);
    isHideMoneyView = null;
    rechargeMoneyView.setOnClickListener(null);
    rechargeMoneyView = null;
    cashMoneyView.setOnClickListener(null);
    cashMoneyView = null;
    imageSlideReView.setOnClickListener(null);
    imageSlideReView = null;
    toolReturnView.setOnClickListener(null);
    toolReturnView = null;
  }
}
