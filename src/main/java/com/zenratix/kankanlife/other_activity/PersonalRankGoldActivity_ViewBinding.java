/*
 * Connects a PersonalRankGoldActivity to its layout. The constructor looks up ten views by id into
 * the activity's fields and attaches click listeners to three views. unbind later reverses all of
 * it, and it can run only once because it clears target and throws on a second call. The three
 * clickable views are kept in this object's own fields so that unbind can detach their listeners.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PersonalRankGoldActivity_ViewBinding implements Unbinder {
  private PersonalRankGoldActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, as are the other two view fields.
   */
  private View viewRankToCash;

  private View viewCardReturn;

  private View viewRankGoldToGet;

  public PersonalRankGoldActivity_ViewBinding(PersonalRankGoldActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRankGoldActivity_ViewBinding(final PersonalRankGoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field name, if the id is
    // absent or the view has another type. A layout missing any of these ids therefore fails at
    // bind time.
    target.mRankGoldCanUse = Utils.findRequiredViewAsType(source, R.id.rank_gold_can_use, "field 'mRankGoldCanUse'", TextView.class);
    target.mRankGoldTotalUse = Utils.findRequiredViewAsType(source, R.id.rank_gold_total_use, "field 'mRankGoldTotalUse'", TextView.class);
    target.mRankGoldTodayUse = Utils.findRequiredViewAsType(source, R.id.rank_gold_today_use, "field 'mRankGoldTodayUse'", TextView.class);
    // One lookup serves both the mRankToCash field and its click listener, which is why the
    // description names both and the cast happens on the next line.
    view = Utils.findRequiredView(source, R.id.rank_to_cash, "field 'mRankToCash' and method 'onViewClicked'");
    target.mRankToCash = Utils.castView(view, R.id.rank_to_cash, "field 'mRankToCash'", Button.class);
    viewRankToCash = view;
    // The debouncing listener suppresses rapid repeated clicks, then forwards the clicked view to
    // onViewClicked. The same method receives all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRankHeadImage = Utils.findRequiredViewAsType(source, R.id.rank_head_image, "field 'mRankHeadImage'", ImageView.class);
    target.mMineRankGoldPaiming = Utils.findRequiredViewAsType(source, R.id.mine_rank_gold_paiming, "field 'mMineRankGoldPaiming'", TextView.class);
    target.mMineRankGoldPercent = Utils.findRequiredViewAsType(source, R.id.mine_rank_gold_percent, "field 'mMineRankGoldPercent'", TextView.class);
    target.mMineRankTotalGold = Utils.findRequiredViewAsType(source, R.id.mine_rank_total_gold, "field 'mMineRankTotalGold'", TextView.class);
    target.mRankGoldRecyview = Utils.findRequiredViewAsType(source, R.id.rank_gold_recyview, "field 'mRankGoldRecyview'", RecyclerView.class);
    target.mGoldRankLoading = Utils.findRequiredViewAsType(source, R.id.gold_rank_loading, "field 'mGoldRankLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    viewCardReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_gold_to_get, "method 'onViewClicked'");
    viewRankGoldToGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRankGoldActivity target = this.target;
    // target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankGoldCanUse = null;
    target.mRankGoldTotalUse = null;
    target.mRankGoldTodayUse = null;
    target.mRankToCash = null;
    target.mRankHeadImage = null;
    target.mMineRankGoldPaiming = null;
    target.mMineRankGoldPercent = null;
    target.mMineRankTotalGold = null;
    target.mRankGoldRecyview = null;
    target.mGoldRankLoading = null;

    viewRankToCash.setOnClickListener(null);
    viewRankToCash = null;
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewRankGoldToGet.setOnClickListener(null);
    viewRankGoldToGet = null;
  }
}
