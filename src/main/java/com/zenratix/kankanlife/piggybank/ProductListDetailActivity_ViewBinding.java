/*
 * Binds ProductListDetailActivity's fields to views found under a root view and routes clicks from
 * four views to the activity's onViewClicked method, then undoes all of it in unbind. The
 * two-argument constructor does every lookup against the given root; the one-argument form uses
 * the activity window's decor view. The clickable views are also kept in this object, so unbind
 * can detach their listeners after it has cleared the activity's fields. unbind may run only once
 * per instance, because a second call throws.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ProductListDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks this binding as
   * spent.
   */
  private ProductListDetailActivity target;

  /**
   * Kept so unbind can remove this view's click listener even after the activity field
   * mAboutReturn is cleared.
   */
  private View viewAboutReturn;

  /**
   * Held for the same reason as viewAboutReturn: unbind needs it to detach the listener.
   */
  private View viewShuhuiButton;

  private View viewHelp;

  /**
   * again_buy_button gets a listener but no activity field, so this is the only reference through
   * which unbind can reach it.
   */
  private View viewAgainBuyButton;

  public ProductListDetailActivity_ViewBinding(ProductListDetailActivity target) {
    // The lookups run against the decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListDetailActivity_ViewBinding(final ProductListDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    // castView fails when the found view is not a TextView, so the layout type and the field type
    // must agree.
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    viewAboutReturn = view;
    // Each clickable view gets its own DebouncingOnClickListener, which filters rapid repeated
    // clicks before doClick. All four pass the clicked view to the same onViewClicked, so the
    // activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mPropertyBankname = Utils.findRequiredViewAsType(source, R.id.property_bankname, "field 'mPropertyBankname'", TextView.class);
    target.mBankBelongText = Utils.findRequiredViewAsType(source, R.id.bank_belong_text, "field 'mBankBelongText'", TextView.class);
    target.mAmountMoney = Utils.findRequiredViewAsType(source, R.id.amount_money, "field 'mAmountMoney'", TextView.class);
    target.mShouyiMoney = Utils.findRequiredViewAsType(source, R.id.shouyi_money, "field 'mShouyiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuhui_button, "field 'mShuhuiButton' and method 'onViewClicked'");
    target.mShuhuiButton = Utils.castView(view, R.id.shuhui_button, "field 'mShuhuiButton'", Button.class);
    viewShuhuiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mDaoqiLixi = Utils.findRequiredViewAsType(source, R.id.daoqi_lixi, "field 'mDaoqiLixi'", TextView.class);
    target.mShifuLixi = Utils.findRequiredViewAsType(source, R.id.shifu_lixi, "field 'mShifuLixi'", TextView.class);
    target.mXiayiJiexiri = Utils.findRequiredViewAsType(source, R.id.xiayi_jiexiri, "field 'mXiayiJiexiri'", TextView.class);
    target.mMeizhouqiLixi = Utils.findRequiredViewAsType(source, R.id.meizhouqi_lixi, "field 'mMeizhouqiLixi'", TextView.class);
    target.mYufuLixi = Utils.findRequiredViewAsType(source, R.id.yufu_lixi, "field 'mYufuLixi'", TextView.class);
    target.mJixiKaishi = Utils.findRequiredViewAsType(source, R.id.jixi_kaishi, "field 'mJixiKaishi'", TextView.class);
    target.mDaoqiRiqi = Utils.findRequiredViewAsType(source, R.id.daoqi_riqi, "field 'mDaoqiRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onViewClicked'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mXiayiJiexiriText = Utils.findRequiredViewAsType(source, R.id.xiayi_jiexiri_text, "field 'mXiayiJiexiriText'", TextView.class);
    target.mMeizhouqiLixiText = Utils.findRequiredViewAsType(source, R.id.meizhouqi_lixi_text, "field 'mMeizhouqiLixiText'", TextView.class);
    target.mYufuLixiText = Utils.findRequiredViewAsType(source, R.id.yufu_lixi_text, "field 'mYufuLixiText'", TextView.class);
    target.mLineMeizhouqi = Utils.findRequiredViewAsType(source, R.id.line_meizhouqi, "field 'mLineMeizhouqi'", ImageView.class);
    target.mLin01 = Utils.findRequiredViewAsType(source, R.id.lin_01, "field 'mLin01'", LinearLayout.class);
    target.mBcReView = Utils.findRequiredViewAsType(source, R.id.bc_re_view, "field 'mBcReView'", RecyclerView.class);
    // Only a click handler is bound here. No activity field receives this view.
    view = Utils.findRequiredView(source, R.id.again_buy_button, "method 'onViewClicked'");
    viewAgainBuyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListDetailActivity target = this.target;
    // A second call lands here and throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    target.mAboutReturn = null;
    target.mText01 = null;
    target.mPropertyBankname = null;
    target.mBankBelongText = null;
    target.mAmountMoney = null;
    target.mShouyiMoney = null;
    target.mShuhuiButton = null;
    target.mTitlebarName = null;
    target.mDaoqiLixi = null;
    target.mShifuLixi = null;
    target.mXiayiJiexiri = null;
    target.mMeizhouqiLixi = null;
    target.mYufuLixi = null;
    target.mJixiKaishi = null;
    target.mDaoqiRiqi = null;
    target.mHelp = null;
    target.mXiayiJiexiriText = null;
    target.mMeizhouqiLixiText = null;
    target.mYufuLixiText = null;
    target.mLineMeizhouqi = null;
    target.mLin01 = null;
    target.mBcReView = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so these
    // views no longer keep it reachable.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewShuhuiButton.setOnClickListener(null);
    viewShuhuiButton = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewAgainBuyButton.setOnClickListener(null);
    viewAgainBuyButton = null;
  }
}
