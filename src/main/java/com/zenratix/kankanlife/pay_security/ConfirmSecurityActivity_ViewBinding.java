/*
 * Connects ConfirmSecurityActivity to its layout. Twenty-six views are found by id and written to
 * the activity's fields, and nine of them also forward clicks to the single onViewClicked(View)
 * handler. Each clickable view is also kept in a field here so unbind can remove its listener.
 * Every lookup is required and fails when an id is missing from the layout, so the content view
 * must be set before construction. unbind clears all fields and listeners and throws if called
 * twice.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ConfirmSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private ConfirmSecurityActivity target;

  /**
   * There are nine view fields, one per clickable view, and they exist only so unbind can detach
   * listeners; the activity's own fields are nulled separately.
   */
  private View payReturnView;

  private View startTimeView;

  private View endTimeView;

  private View confirmSecurityButtonView;

  private View firstCanbaoView;

  private View totalMoneyView;

  private View isNewCardView;

  private View isPayJijinView;

  private View isFirstJijinView;

  public ConfirmSecurityActivity_ViewBinding(ConfirmSecurityActivity target) {
    // The activity's decor view is the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local view is reused for each clickable view: it is found, cast to the field's type,
   * stored, and then given a listener.
   */
  public ConfirmSecurityActivity_ViewBinding(final ConfirmSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_return, "field 'mPayReturn' and method 'onViewClicked'");
    target.mPayReturn = Utils.castView(view, R.id.pay_return, "field 'mPayReturn'", TextView.class);
    payReturnView = view;
    // All nine listeners call the same handler with the tapped view, so the activity has to tell
    // them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end time views are TextViews but still act on clicks through these listeners.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.mCanbaoCity = Utils.findRequiredViewAsType(source, R.id.canbao_city, "field 'mCanbaoCity'", TextView.class);
    target.mCanbaoStyle = Utils.findRequiredViewAsType(source, R.id.canbao_style, "field 'mCanbaoStyle'", TextView.class);
    target.mAllTotalMoney = Utils.findRequiredViewAsType(source, R.id.all_total_money, "field 'mAllTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_security_button, "field 'mConfirmSecurityButton' and method 'onViewClicked'");
    target.mConfirmSecurityButton = Utils.castView(view, R.id.confirm_security_button, "field 'mConfirmSecurityButton'", Button.class);
    confirmSecurityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For a Switch, the click reaches onViewClicked after the switch has toggled, so the handler
    // reads the new checked state.
    view = Utils.findRequiredView(source, R.id.first_canbao, "field 'mFirstCanbao' and method 'onViewClicked'");
    target.mFirstCanbao = Utils.castView(view, R.id.first_canbao, "field 'mFirstCanbao'", Switch.class);
    firstCanbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // total_money is clickable, while all_total_money above is display only; both are TextViews.
    view = Utils.findRequiredView(source, R.id.total_money, "field 'mTotalMoney' and method 'onViewClicked'");
    target.mTotalMoney = Utils.castView(view, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    totalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // is_new_card is a TextView wired to the same handler as the switches.
    view = Utils.findRequiredView(source, R.id.is_new_card, "field 'mIsNewCard' and method 'onViewClicked'");
    target.mIsNewCard = Utils.castView(view, R.id.is_new_card, "field 'mIsNewCard'", TextView.class);
    isNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBanliMoney = Utils.findRequiredViewAsType(source, R.id.banli_money, "field 'mBanliMoney'", TextView.class);
    // The same toggle-then-click order applies to this switch and the next one.
    view = Utils.findRequiredView(source, R.id.is_pay_jijin, "field 'mIsPayJijin' and method 'onViewClicked'");
    target.mIsPayJijin = Utils.castView(view, R.id.is_pay_jijin, "field 'mIsPayJijin'", Switch.class);
    isPayJijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_first_jijin, "field 'mIsFirstJijin' and method 'onViewClicked'");
    target.mIsFirstJijin = Utils.castView(view, R.id.is_first_jijin, "field 'mIsFirstJijin'", Switch.class);
    isFirstJijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This EditText is bound only as a field, and its text changes are not observed here.
    target.mIsPayJi = Utils.findRequiredViewAsType(source, R.id.is_pay_ji, "field 'mIsPayJi'", EditText.class);
    target.mGongziJishu = Utils.findRequiredViewAsType(source, R.id.gongzi_jishu, "field 'mGongziJishu'", TextView.class);
    target.mQiyeBili = Utils.findRequiredViewAsType(source, R.id.qiye_bili, "field 'mQiyeBili'", TextView.class);
    target.mGerenBili = Utils.findRequiredViewAsType(source, R.id.geren_bili, "field 'mGerenBili'", TextView.class);
    target.mJijinMoney = Utils.findRequiredViewAsType(source, R.id.jijin_money, "field 'mJijinMoney'", TextView.class);
    target.mServiceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'mServiceMoney'", TextView.class);
    target.mYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.youhui_money, "field 'mYouhuiMoney'", TextView.class);
    // Bound as a RelativeLayout rather than a TextView, so the field refers to a whole container
    // of views.
    target.mGongjijinRe = Utils.findRequiredViewAsType(source, R.id.gongjijin_re, "field 'mGongjijinRe'", RelativeLayout.class);
    target.mSvText4 = Utils.findRequiredViewAsType(source, R.id.sv_text4, "field 'mSvText4'", TextView.class);
    target.mSvText5 = Utils.findRequiredViewAsType(source, R.id.sv_text5, "field 'mSvText5'", TextView.class);
    // Bound as an ImageView; if the layout uses another widget type at this id, the lookup fails.
    target.mLine05 = Utils.findRequiredViewAsType(source, R.id.line_05, "field 'mLine05'", ImageView.class);
    target.mSvText6 = Utils.findRequiredViewAsType(source, R.id.sv_text6, "field 'mSvText6'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmSecurityActivity target = this.target;
    // The first call nulls target, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views once unbound.
    target.mPayReturn = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTotalTime = null;
    target.mCanbaoCity = null;
    target.mCanbaoStyle = null;
    target.mAllTotalMoney = null;
    target.mConfirmSecurityButton = null;
    target.mFirstCanbao = null;
    target.mTotalMoney = null;
    target.mIsNewCard = null;
    target.mBanliMoney = null;
    target.mIsPayJijin = null;
    target.mIsFirstJijin = null;
    target.mIsPayJi = null;
    target.mGongziJishu = null;
    target.mQiyeBili = null;
    target.mGerenBili = null;
    target.mJijinMoney = null;
    target.mServiceMoney = null;
    target.mYouhuiMoney = null;
    target.mGongjijinRe = null;
    target.mSvText4 = null;
    target.mSvText5 = null;
    target.mLine05 = null;
    target.mSvText6 = null;

    // Each stored view drops its listener, which held the activity through the final target
    // parameter.
    payReturnView.setOnClickListener(null);
    payReturnView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    confirmSecurityButtonView.setOnClickListener(null);
    confirmSecurityButtonView = null;
    firstCanbaoView.setOnClickListener(null);
    firstCanbaoView = null;
    totalMoneyView.setOnClickListener(null);
    totalMoneyView = null;
    isNewCardView.setOnClickListener(null);
    isNewCardView = null;
    isPayJijinView.setOnClickListener(null);
    isPayJijinView = null;
    isFirstJijinView.setOnClickListener(null);
    isFirstJijinView = null;
  }
}
