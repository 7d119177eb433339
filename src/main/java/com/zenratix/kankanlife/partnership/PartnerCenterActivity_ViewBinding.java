/*
 * Connects PartnerCenterActivity to its layout. Five TextViews are found and stored in the
 * activity's fields, and seven clickable views get debouncing listeners that forward to
 * onViewClicked. The clickable views have no activity fields; they are kept in private fields only
 * so unbind can remove their listeners. The constructor must run after the content view is set.
 * unbind may be called once, after which the activity's text fields are null.
 */
package com.zenratix.kankanlife.partnership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PartnerCenterActivity_ViewBinding implements Unbinder {
  private PartnerCenterActivity target;

  /**
   * Each of these seven fields holds a view whose only binding is its click listener.
   */
  private View viewAboutReturn;

  private View viewCashToWxButton;

  private View viewCenterImange01;

  private View viewCenterImange02;

  private View viewCenterButtonTg;

  private View viewMineHhImage01;

  private View viewMineHhImage02;

  /**
   * Searches the window's decor view, so setContentView must already have run or the first
   * required lookup throws.
   */
  public PartnerCenterActivity_ViewBinding(PartnerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerCenterActivity_ViewBinding(final PartnerCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView. A layout
    // change that drops one of these ids therefore fails here, at binding time, rather than later
    // when the field is used.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mAllCanCash = Utils.findRequiredViewAsType(source, R.id.all_can_cash, "field 'mAllCanCash'", TextView.class);
    target.mAllPrifitMoney = Utils.findRequiredViewAsType(source, R.id.all_prifit_money, "field 'mAllPrifitMoney'", TextView.class);
    target.mLastMouthPrifitMoney = Utils.findRequiredViewAsType(source, R.id.last_mouth_prifit_money, "field 'mLastMouthPrifitMoney'", TextView.class);
    target.mExpectPrifitMoney = Utils.findRequiredViewAsType(source, R.id.expect_prifit_money, "field 'mExpectPrifitMoney'", TextView.class);
    // Every listener calls the same onViewClicked with the clicked view, so the activity tells the
    // views apart by their id.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_to_wx_button, "method 'onViewClicked'");
    viewCashToWxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_imange01, "method 'onViewClicked'");
    viewCenterImange01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_imange02, "method 'onViewClicked'");
    viewCenterImange02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_button_tg, "method 'onViewClicked'");
    viewCenterButtonTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hh_image01, "method 'onViewClicked'");
    viewMineHhImage01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hh_image02, "method 'onViewClicked'");
    viewMineHhImage02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerCenterActivity target = this.target;
    // target is set to null on the first call, so a repeated unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null.
    target.mTitlebarName = null;
    target.mAllCanCash = null;
    target.mAllPrifitMoney = null;
    target.mLastMouthPrifitMoney = null;
    target.mExpectPrifitMoney = null;

    // Removing each anonymous listener also drops its captured reference to target, so the views
    // no longer reach the activity.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewCashToWxButton.setOnClickListener(null);
    viewCashToWxButton = null;
    viewCenterImange01.setOnClickListener(null);
    viewCenterImange01 = null;
    viewCenterImange02.setOnClickListener(null);
    viewCenterImange02 = null;
    viewCenterButtonTg.setOnClickListener(null);
    viewCenterButtonTg = null;
    viewMineHhImage01.setOnClickListener(null);
    viewMineHhImage01 = null;
    viewMineHhImage02.setOnClickListener(null);
    viewMineHhImage02 = null;
  }
}
