/*
 * Connects DiDiOilOrderDetailActivity's twelve text fields and its return button to views found by
 * id under a root view. The constructor fills each field. If an id is missing or has the wrong
 * type, it throws an exception that includes the quoted description. It also wires the button to
 * the activity's no-argument onClick. unbind may run once; it clears the fields and removes the
 * listener, so the view tree no longer refers to the activity through them.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DiDiOilOrderDetailActivity_ViewBinding implements Unbinder {
  private DiDiOilOrderDetailActivity target;

  private View viewOilOrderDetailReturn;

  /**
   * The search starts from the window decor view, so call this only after setContentView has
   * inflated the detail layout.
   */
  public DiDiOilOrderDetailActivity_ViewBinding(DiDiOilOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiDiOilOrderDetailActivity_ViewBinding(final DiDiOilOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class. The string names the field
    // in the exception thrown when the view is absent.
    target.mOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.order_complete_time, "field 'mOrderCompleteTime'", TextView.class);
    target.mOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field 'mOrderDetailMoney'", TextView.class);
    target.mOrderDetailJiaoyidanhao = Utils.findRequiredViewAsType(source, R.id.order_detail_jiaoyidanhao, "field 'mOrderDetailJiaoyidanhao'", TextView.class);
    target.mOrderDetailXiadanshijian = Utils.findRequiredViewAsType(source, R.id.order_detail_xiadanshijian, "field 'mOrderDetailXiadanshijian'", TextView.class);
    target.mOrderDetailYouzhanmingcheng = Utils.findRequiredViewAsType(source, R.id.order_detail_youzhanmingcheng, "field 'mOrderDetailYouzhanmingcheng'", TextView.class);
    target.mOrderDetailDizhi = Utils.findRequiredViewAsType(source, R.id.order_detail_dizhi, "field 'mOrderDetailDizhi'", TextView.class);
    target.mOrderDetailQianghao = Utils.findRequiredViewAsType(source, R.id.order_detail_qianghao, "field 'mOrderDetailQianghao'", TextView.class);
    target.mOrderDetailYouzhanjia = Utils.findRequiredViewAsType(source, R.id.order_detail_youzhanjia, "field 'mOrderDetailYouzhanjia'", TextView.class);
    target.mOrderDetailJiayoushengshu = Utils.findRequiredViewAsType(source, R.id.order_detail_jiayoushengshu, "field 'mOrderDetailJiayoushengshu'", TextView.class);
    target.mOrderDetailJiayoujine = Utils.findRequiredViewAsType(source, R.id.order_detail_jiayoujine, "field 'mOrderDetailJiayoujine'", TextView.class);
    target.mOrderDetailShifujine = Utils.findRequiredViewAsType(source, R.id.order_detail_shifujine, "field 'mOrderDetailShifujine'", TextView.class);
    target.mOrderDetailZhifufangshi = Utils.findRequiredViewAsType(source, R.id.order_detail_zhifufangshi, "field 'mOrderDetailZhifufangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_order_detail_return, "method 'onClick'");
    viewOilOrderDetailReturn = view;
    // The anonymous listener captures target, which is why unbind has to detach it. The debouncing
    // base class ignores taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity's handler takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiDiOilOrderDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderCompleteTime = null;
    target.mOrderDetailMoney = null;
    target.mOrderDetailJiaoyidanhao = null;
    target.mOrderDetailXiadanshijian = null;
    target.mOrderDetailYouzhanmingcheng = null;
    target.mOrderDetailDizhi = null;
    target.mOrderDetailQianghao = null;
    target.mOrderDetailYouzhanjia = null;
    target.mOrderDetailJiayoushengshu = null;
    target.mOrderDetailJiayoujine = null;
    target.mOrderDetailShifujine = null;
    target.mOrderDetailZhifufangshi = null;

    viewOilOrderDetailReturn.setOnClickListener(null);
    viewOilOrderDetailReturn = null;
  }
}
