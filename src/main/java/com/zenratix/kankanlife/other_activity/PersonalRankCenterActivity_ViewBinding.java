/*
 * Binds the six annotated views of PersonalRankCenterActivity and attaches debounced click
 * listeners to card_return and rank_to_cash_bottom. Both listeners forward to the activity's
 * onViewClicked. unbind reverses all of this and may be called only once per instance.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PersonalRankCenterActivity_ViewBinding implements Unbinder {
  private PersonalRankCenterActivity target;

  /**
   * These two views have no activity field, so these references are the only way unbind can reach
   * them.
   */
  private View cardReturnView;

  private View rankToCashBottomView;

  public PersonalRankCenterActivity_ViewBinding(PersonalRankCenterActivity target) {
    // Searches from the decor view, so it must be constructed after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRankCenterActivity_ViewBinding(final PersonalRankCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing from the layout or has a different
    // view type.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mRankHeadImage = Utils.findRequiredViewAsType(source, R.id.rank_head_image, "field 'mRankHeadImage'", ImageView.class);
    target.mMineRankPaiming = Utils.findRequiredViewAsType(source, R.id.mine_rank_paiming, "field 'mMineRankPaiming'", TextView.class);
    target.mMineRankPercent = Utils.findRequiredViewAsType(source, R.id.mine_rank_percent, "field 'mMineRankPercent'", TextView.class);
    target.mMineRankTotalProfit = Utils.findRequiredViewAsType(source, R.id.mine_rank_total_profit, "field 'mMineRankTotalProfit'", TextView.class);
    target.mRankRecyclerview = Utils.findRequiredViewAsType(source, R.id.rank_recyclerview, "field 'mRankRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    cardReturnView = view;
    // Rapid repeat taps are suppressed by the debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_to_cash_bottom, "method 'onViewClicked'");
    rankToCashBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRankCenterActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTime = null;
    target.mRankHeadImage = null;
    target.mMineRankPaiming = null;
    target.mMineRankPercent = null;
    target.mMineRankTotalProfit = null;
    target.mRankRecyclerview = null;

    // Removing the listener drops the captured activity reference held by the view.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    rankToCashBottomView.setOnClickListener(null);
    rankToCashBottomView = null;
  }
}
