/*
 * Assigns PayDetailActivity's seven view fields from its window and wires the return button to
 * onViewClicked(). unbind() reverses this once, nulling the fields and removing the listener, and
 * throws if it is called again.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  /**
   * Held so unbind() can detach the listener from the return button.
   */
  private View viewPayReturn;

  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Searches the decor view, so the activity's content must be set before this constructor runs
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // The return button is both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_return, "field 'mPayReturn' and method 'onViewClicked'");
    target.mPayReturn = Utils.castView(view, R.id.pay_return, "field 'mPayReturn'", TextView.class);
    viewPayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener calls the no-argument method, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'mPayName'", TextView.class);
    target.mPayMonth = Utils.findRequiredViewAsType(source, R.id.pay_month, "field 'mPayMonth'", TextView.class);
    target.mPayDetailsList = Utils.findRequiredViewAsType(source, R.id.pay_details_list, "field 'mPayDetailsList'", ListView.class);
    target.mMoneyQiye = Utils.findRequiredViewAsType(source, R.id.money_qiye, "field 'mMoneyQiye'", TextView.class);
    target.mMoneyGeren = Utils.findRequiredViewAsType(source, R.id.money_geren, "field 'mMoneyGeren'", TextView.class);
    target.mMoneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'mMoneyTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayReturn = null;
    target.mPayName = null;
    target.mPayMonth = null;
    target.mPayDetailsList = null;
    target.mMoneyQiye = null;
    target.mMoneyGeren = null;
    target.mMoneyTotal = null;

    // Removing the listener drops its captured reference to the activity.
    viewPayReturn.setOnClickListener(null);
    viewPayReturn = null;
  }
}
