/*
 * Connects GoldTodayProfitActivity's fields to views found under a root view. It gives
 * card_return, to_choujiang and to_wx_button a debounced listener that calls target.onClick, and
 * keeps those three views. unbind nulls the fields, clears the three listeners and works only
 * once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the views of GoldTodayProfitActivity; the back, lottery and withdraw buttons call onClick.
 */
public class GoldTodayProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it, so a second unbind throws.
   */
  private GoldTodayProfitActivity target;

  private View cardReturnView;

  private View toChoujiangView;

  private View toWxButtonView;

  public GoldTodayProfitActivity_ViewBinding(GoldTodayProfitActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public GoldTodayProfitActivity_ViewBinding(final GoldTodayProfitActivity target, View source) {
    this.target = target;

    View view;
    // card_return is both a field and a click source, so it goes through findRequiredView and then
    // castView to a TextView.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: they get no listener and are not kept for unbind.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mAllProfit = Utils.findRequiredViewAsType(source, R.id.all_profit, "field 'mAllProfit'", TextView.class);
    target.mProfitDetailListview = Utils.findRequiredViewAsType(source, R.id.profit_detail_listview, "field 'mProfitDetailListview'", ListView.class);
    target.mTodayProfitTip = Utils.findRequiredViewAsType(source, R.id.today_profit_tip, "field 'mTodayProfitTip'", TextView.class);
    // to_choujiang and to_wx_button are bound only to the method, with no field, but the lookup
    // still throws if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.to_choujiang, "method 'onClick'");
    toChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wx_button, "method 'onClick'");
    toWxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldTodayProfitActivity target = this.target;
    // The target is copied to a local before the member is nulled; a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them once unbound.
    target.mCardReturn = null;
    target.mTitleName = null;
    target.mAllProfit = null;
    target.mProfitDetailListview = null;
    target.mTodayProfitTip = null;

    // Each anonymous listener holds the target, so clearing the listeners drops the views'
    // references to the activity.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    toChoujiangView.setOnClickListener(null);
    toChoujiangView = null;
    toWxButtonView.setOnClickListener(null);
    toWxButtonView = null;
  }
}
