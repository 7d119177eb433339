/*
 * Looks up the title, trade list and no-trade views of BCTradeDetailActivity and ties the return
 * button to its onViewClicked. It keeps that button so unbind can remove the listener. unbind
 * nulls the three fields and throws if called a second time.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class BCTradeDetailActivity_ViewBinding implements Unbinder {
  private BCTradeDetailActivity target;

  private View aboutReturnView;

  public BCTradeDetailActivity_ViewBinding(BCTradeDetailActivity target) {
    // Uses the decor view as the root, so it works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BCTradeDetailActivity_ViewBinding(final BCTradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the layout lacks the id or the view has another class.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mTradeList = Utils.findRequiredViewAsType(source, R.id.trade_list, "field 'mTradeList'", ListView.class);
    target.mNoTrade = Utils.findRequiredViewAsType(source, R.id.no_trade, "field 'mNoTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    // Debounced, so a rapid double tap on return calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BCTradeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mTradeList = null;
    target.mNoTrade = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
