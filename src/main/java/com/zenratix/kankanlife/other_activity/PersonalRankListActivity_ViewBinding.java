/*
 * Binds PersonalRankListActivity to its layout. Eight views are looked up by id into the
 * activity's fields, and five views get click listeners that all forward to onViewClicked. unbind,
 * which can run only once, nulls those fields and detaches the five listeners through the view
 * references this object keeps.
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

public class PersonalRankListActivity_ViewBinding implements Unbinder {
  private PersonalRankListActivity target;

  /**
   * Each of these five view fields exists only so unbind can detach the listener set in the
   * constructor.
   */
  private View viewCardReturn;

  private View viewTitleRight;

  private View viewRankToGet;

  private View viewRankToCashBottom;

  private View viewRankToCash;

  public PersonalRankListActivity_ViewBinding(PersonalRankListActivity target) {
    // With no explicit root, the window's decor view is searched, covering the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRankListActivity_ViewBinding(final PersonalRankListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field name, if the id is
    // missing from the layout or the view is not of the given class.
    target.mRankCanUse = Utils.findRequiredViewAsType(source, R.id.rank_can_use, "field 'mRankCanUse'", TextView.class);
    target.mRankTodayProfit = Utils.findRequiredViewAsType(source, R.id.rank_today_profit, "field 'mRankTodayProfit'", TextView.class);
    target.mRankTotalProfit = Utils.findRequiredViewAsType(source, R.id.rank_total_profit, "field 'mRankTotalProfit'", TextView.class);
    target.mRankHeadImage = Utils.findRequiredViewAsType(source, R.id.rank_head_image, "field 'mRankHeadImage'", ImageView.class);
    target.mMineRankPaiming = Utils.findRequiredViewAsType(source, R.id.mine_rank_paiming, "field 'mMineRankPaiming'", TextView.class);
    target.mMineRankPercent = Utils.findRequiredViewAsType(source, R.id.mine_rank_percent, "field 'mMineRankPercent'", TextView.class);
    target.mRankRecyclerview = Utils.findRequiredViewAsType(source, R.id.rank_recyclerview, "field 'mRankRecyclerview'", RecyclerView.class);
    target.mMineRankTotalProfit = Utils.findRequiredViewAsType(source, R.id.mine_rank_total_profit, "field 'mMineRankTotalProfit'", TextView.class);
    // Click-only views are found with findRequiredView and never cast, since no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    viewCardReturn = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked with
    // the tapped view; the activity then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_to_get, "method 'onViewClicked'");
    viewRankToGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_to_cash_bottom, "method 'onViewClicked'");
    viewRankToCashBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rank_to_cash and rank_to_cash_bottom get separate listeners but reach the same branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rank_to_cash, "method 'onViewClicked'");
    viewRankToCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRankListActivity target = this.target;
    // target is nulled right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankCanUse = null;
    target.mRankTodayProfit = null;
    target.mRankTotalProfit = null;
    target.mRankHeadImage = null;
    target.mMineRankPaiming = null;
    target.mMineRankPercent = null;
    target.mRankRecyclerview = null;
    target.mMineRankTotalProfit = null;

    // Detaching the listeners releases each anonymous listener's captured reference to the
    // activity.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewRankToGet.setOnClickListener(null);
    viewRankToGet = null;
    viewRankToCashBottom.setOnClickListener(null);
    viewRankToCashBottom = null;
    viewRankToCash.setOnClickListener(null);
    viewRankToCash = null;
  }
}
