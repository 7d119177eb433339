package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the fields of GoldTodayProfitActivity; three clicks go to onClick(View).
 */
public class GoldTodayProfitActivity_ViewBinding implements Unbinder {
  private GoldTodayProfitActivity target;

  private View viewCardReturn;

  private View viewToChoujiang;

  private View viewToWxButton;

  public GoldTodayProfitActivity_ViewBinding(GoldTodayProfitActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public GoldTodayProfitActivity_ViewBinding(final GoldTodayProfitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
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
    target.mAllProfit = Utils.findRequiredViewAsType(source, R.id.all_profit, "field 'mAllProfit'", TextView.class);
    target.mProfitDetailListview = Utils.findRequiredViewAsType(source, R.id.profit_detail_listview, "field 'mProfitDetailListview'", ListView.class);
    target.mTodayProfitTip = Utils.findRequiredViewAsType(source, R.id.today_profit_tip, "field 'mTodayProfitTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_choujiang, "method 'onClick'");
    viewToChoujiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wx_button, "method 'onClick'");
    viewToWxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoldTodayProfitActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mAllProfit = null;
    target.mProfitDetailListview = null;
    target.mTodayProfitTip = null;

    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewToChoujiang.setOnClickListener(null);
    viewToChoujiang = null;
    viewToWxButton.setOnClickListener(null);
    viewToWxButton = null;
  }
}
