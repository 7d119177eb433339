/*
 * Connects GoldProfitActivity's views to its fields and sends clicks on the back, WeChat-exchange
 * and draw views to its onClick method. Views are looked up by id in the source hierarchy, and a
 * missing or wrongly typed view makes construction throw. unbind clears the fields and detaches
 * the three listeners, and it throws if called a second time.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GoldProfitActivity_ViewBinding implements Unbinder {
  private GoldProfitActivity target;

  private View mCardReturnView;

  private View mToWxButtonView;

  private View mToChoujiangView;

  /**
   * Uses the window's decor view, so setContentView must already have run.
   */
  public GoldProfitActivity_ViewBinding(GoldProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldProfitActivity_ViewBinding(final GoldProfitActivity target, View source) {
    this.target = target;

    View view;
    // All three listeners call the same onClick, which switches on the clicked view's id. The
    // debouncing base ignores repeat clicks until the current one has been handled.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    mCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mAllProfit = Utils.findRequiredViewAsType(source, R.id.all_profit, "field 'mAllProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_wx_button, "field 'mToWxButton' and method 'onClick'");
    target.mToWxButton = Utils.castView(view, R.id.to_wx_button, "field 'mToWxButton'", Button.class);
    mToWxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProfitDetailListview = Utils.findRequiredViewAsType(source, R.id.profit_detail_listview, "field 'mProfitDetailListview'", ListView.class);
    target.mNotGetMoney = Utils.findRequiredViewAsType(source, R.id.not_get_money, "field 'mNotGetMoney'", TextView.class);
    // The draw view has no field in the activity, so it is looked up only to attach the listener.
    // The saved reference is the only way unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.to_choujiang, "method 'onClick'");
    mToChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldProfitActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mAllProfit = null;
    target.mToWxButton = null;
    target.mProfitDetailListview = null;
    target.mNotGetMoney = null;

    // Listeners are detached through the saved views, since the activity fields were nulled above
    // and the draw view never had one.
    mCardReturnView.setOnClickListener(null);
    mCardReturnView = null;
    mToWxButtonView.setOnClickListener(null);
    mToWxButtonView = null;
    mToChoujiangView.setOnClickListener(null);
    mToChoujiangView = null;
  }
}
