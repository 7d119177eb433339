/*
 * Connects GoldExpandActivity's three fields to views found by id, and routes taps on card_return
 * to the activity's onViewClicked method. Only card_return has a listener, so it is the only view
 * this class keeps. unbind clears the activity's fields and that listener, and it throws if it is
 * called a second time.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GoldExpandActivity_ViewBinding implements Unbinder {
  private GoldExpandActivity target;

  private View cardReturnView;

  public GoldExpandActivity_ViewBinding(GoldExpandActivity target) {
    // Uses the decor view as the root for the search, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GoldExpandActivity_ViewBinding(final GoldExpandActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if card_return is missing from the layout, naming both the
    // field and the handler in the message.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onViewClicked'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View that was clicked is ignored, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mGoldDetailListview = Utils.findRequiredViewAsType(source, R.id.gold_detail_listview, "field 'mGoldDetailListview'", ListView.class);
  }

  @Override
  public void unbind() {
    GoldExpandActivity target = this.target;
    // A null target means unbind has already run; the field is cleared next, before any other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mGoldDetailListview = null;

    // Detaches the listener, which holds the activity, so that later taps do nothing.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
  }
}
