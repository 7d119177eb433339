/*
 * Butter Knife binding for WXPayEntryActivity. The constructor finds each bound view by id under
 * the source view and stores it in the activity's package-private fields. It also attaches
 * debouncing click listeners to about_return and sure_pay that forward to onClick. unbind undoes
 * all of this and throws if it is called twice.
 */
package com.zenratix.kankanlife.wxapi;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View aboutReturnView;
  private View surePayView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type; the description
    // string names the field in that error.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.selectPayWaysList = Utils.findRequiredViewAsType(source, R.id.select_pay_ways_list, "field 'selectPayWaysList'", ListView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderMoney02 = Utils.findRequiredViewAsType(source, R.id.order_money_02, "field 'orderMoney02'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    // The debouncing listener ignores rapid repeat clicks, which adds a second guard beside
    // isOnlyOne in pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_pay, "method 'onClick'");
    surePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.orderDetails = null;
    target.orderMoney = null;
    target.selectPayWaysList = null;
    target.orderNo = null;
    target.orderPhone = null;
    target.orderMoney02 = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    surePayView.setOnClickListener(null);
    surePayView = null;
  }
}
