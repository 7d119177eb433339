/*
 * Wires BuyHistoryActivity to its layout. Three fields are looked up by id under the given root,
 * and the return view forwards clicks to onViewClicked(). unbind reverses this and may run only
 * once.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BuyHistoryActivity_ViewBinding implements Unbinder {
  private BuyHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener, because no activity field holds this view.
   */
  private View payReturnView;

  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyHistoryActivity_ViewBinding(final BuyHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'mPayName'", TextView.class);
    target.mBuyList = Utils.findRequiredViewAsType(source, R.id.buy_list, "field 'mBuyList'", RecyclerView.class);
    target.mNoHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'mNoHistory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_return, "method 'onViewClicked'");
    payReturnView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click is done, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayName = null;
    target.mBuyList = null;
    target.mNoHistory = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    payReturnView.setOnClickListener(null);
    payReturnView = null;
  }
}
