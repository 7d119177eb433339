/*
 * Connects the views of the prize-detail screen to fields of GoldPrizeDetailActivity and sends
 * clicks on five of them to its onViewClicked method. The constructor looks up each view by id in
 * the source hierarchy and casts it to the field's declared type. For each clickable view it also
 * keeps a separate reference, so that unbind can later detach that view's listener. unbind clears
 * the activity's fields and listeners, and a second call throws.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GoldPrizeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * used up.
   */
  private GoldPrizeDetailActivity target;

  /**
   * Clickable views are kept here for unbind, which nulls the activity's matching fields first and
   * still needs these references to remove the listeners.
   */
  private View mCardReturnView;

  private View mPrizeDetailButtonView;

  private View mPrizeBangdingNumView;

  private View mPrizeDetailDuihuanReView;

  private View mCardHelpView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public GoldPrizeDetailActivity_ViewBinding(GoldPrizeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains these ids. Every lookup is required: a missing id makes
   * ButterKnife throw IllegalStateException, with the description string in the message, and a
   * view of the wrong class fails the cast the same way.
   */
  public GoldPrizeDetailActivity_ViewBinding(final GoldPrizeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also have a listener attached.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onViewClicked'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    mCardReturnView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the clicked view
    // apart by its id. The debouncing base ignores further clicks until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one call; only the field is stored,
    // since unbind has nothing to detach from them.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    target.mPrizeNumber = Utils.findRequiredViewAsType(source, R.id.prize_number, "field 'mPrizeNumber'", TextView.class);
    target.mPrizeDanwei = Utils.findRequiredViewAsType(source, R.id.prize_danwei, "field 'mPrizeDanwei'", TextView.class);
    target.mRe01 = Utils.findRequiredViewAsType(source, R.id.re_01, "field 'mRe01'", RelativeLayout.class);
    target.mPrizeStyle = Utils.findRequiredViewAsType(source, R.id.prize_style, "field 'mPrizeStyle'", TextView.class);
    target.mPrizeTime = Utils.findRequiredViewAsType(source, R.id.prize_time, "field 'mPrizeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prize_detail_button, "field 'mPrizeDetailButton' and method 'onViewClicked'");
    target.mPrizeDetailButton = Utils.castView(view, R.id.prize_detail_button, "field 'mPrizeDetailButton'", Button.class);
    mPrizeDetailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", ImageView.class);
    target.mPrizeBangding = Utils.findRequiredViewAsType(source, R.id.prize_bangding, "field 'mPrizeBangding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prize_bangding_num, "field 'mPrizeBangdingNum' and method 'onViewClicked'");
    target.mPrizeBangdingNum = Utils.castView(view, R.id.prize_bangding_num, "field 'mPrizeBangdingNum'", TextView.class);
    mPrizeBangdingNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPrizeDetailNum = Utils.findRequiredViewAsType(source, R.id.prize_detail_num, "field 'mPrizeDetailNum'", TextView.class);
    target.mPrizeDetailName = Utils.findRequiredViewAsType(source, R.id.prize_detail_name, "field 'mPrizeDetailName'", TextView.class);
    target.mDetailRe = Utils.findRequiredViewAsType(source, R.id.detail_re, "field 'mDetailRe'", RelativeLayout.class);
    target.mState01 = Utils.findRequiredViewAsType(source, R.id.state_01, "field 'mState01'", ImageView.class);
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mTime01 = Utils.findRequiredViewAsType(source, R.id.time_01, "field 'mTime01'", TextView.class);
    target.mLine01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'mLine01'", ImageView.class);
    target.mState02 = Utils.findRequiredViewAsType(source, R.id.state_02, "field 'mState02'", ImageView.class);
    target.mText02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'mText02'", TextView.class);
    target.mTime02 = Utils.findRequiredViewAsType(source, R.id.time_02, "field 'mTime02'", TextView.class);
    target.mLine02 = Utils.findRequiredViewAsType(source, R.id.line_02, "field 'mLine02'", ImageView.class);
    target.mState03 = Utils.findRequiredViewAsType(source, R.id.state_03, "field 'mState03'", ImageView.class);
    target.mText03 = Utils.findRequiredViewAsType(source, R.id.text_03, "field 'mText03'", TextView.class);
    target.mTime03 = Utils.findRequiredViewAsType(source, R.id.time_03, "field 'mTime03'", TextView.class);
    target.mDaozhangRe = Utils.findRequiredViewAsType(source, R.id.daozhang_re, "field 'mDaozhangRe'", RelativeLayout.class);
    target.mLianjie01 = Utils.findRequiredViewAsType(source, R.id.lianjie_01, "field 'mLianjie01'", ImageView.class);
    target.mLianjie02 = Utils.findRequiredViewAsType(source, R.id.lianjie_02, "field 'mLianjie02'", ImageView.class);
    target.mPrizeBangdingWeixinHead = Utils.findRequiredViewAsType(source, R.id.prize_bangding_weixin_head, "field 'mPrizeBangdingWeixinHead'", ImageView.class);
    // This field follows a different naming pattern from the others, and the description strings
    // repeat that exact name so that lookup errors point at the right member.
    view = Utils.findRequiredView(source, R.id.prize_detail_duihuan_re, "field 'mprize_detail_duihuan_re' and method 'onViewClicked'");
    target.mprize_detail_duihuan_re = Utils.castView(view, R.id.prize_detail_duihuan_re, "field 'mprize_detail_duihuan_re'", RelativeLayout.class);
    mPrizeDetailDuihuanReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mprize_detail_duihuan_number = Utils.findRequiredViewAsType(source, R.id.prize_detail_duihuan_number, "field 'mprize_detail_duihuan_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_help, "field 'mCardHelp' and method 'onViewClicked'");
    target.mCardHelp = Utils.castView(view, R.id.card_help, "field 'mCardHelp'", TextView.class);
    mCardHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any lookup throws, the fields and listeners set before it stay
    // in place, because the caller never gets a binding whose unbind could clear them.
    target.tixingfahuo = Utils.findRequiredViewAsType(source, R.id.tixingfahuo, "field 'tixingfahuo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the steps below can still reach the
    // activity.
    GoldPrizeDetailActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means any activity code that touches the views after unbind gets a
    // NullPointerException.
    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;
    target.mPrizeNumber = null;
    target.mPrizeDanwei = null;
    target.mRe01 = null;
    target.mPrizeStyle = null;
    target.mPrizeTime = null;
    target.mPrizeDetailButton = null;
    target.mLine = null;
    target.mPrizeBangding = null;
    target.mPrizeBangdingNum = null;
    target.mPrizeDetailNum = null;
    target.mPrizeDetailName = null;
    target.mDetailRe = null;
    target.mState01 = null;
    target.mText01 = null;
    target.mTime01 = null;
    target.mLine01 = null;
    target.mState02 = null;
    target.mText02 = null;
    target.mTime02 = null;
    target.mLine02 = null;
    target.mState03 = null;
    target.mText03 = null;
    target.mTime03 = null;
    target.mDaozhangRe = null;
    target.mLianjie01 = null;
    target.mLianjie02 = null;
    target.mPrizeBangdingWeixinHead = null;
    target.mprize_detail_duihuan_re = null;
    target.mprize_detail_duihuan_number = null;
    target.mCardHelp = null;
    target.tixingfahuo = null;

    // Listeners are removed through the saved views because the matching activity fields are
    // already null. Each anonymous listener holds the activity, so leaving it attached would keep
    // the activity reachable from the view.
    mCardReturnView.setOnClickListener(null);
    mCardReturnView = null;
    mPrizeDetailButtonView.setOnClickListener(null);
    mPrizeDetailButtonView = null;
    mPrizeBangdingNumView.setOnClickListener(null);
    mPrizeBangdingNumView = null;
    mPrizeDetailDuihuanReView.setOnClickListener(null);
    mPrizeDetailDuihuanReView = null;
    mCardHelpView.setOnClickListener(null);
    mCardHelpView = null;
  }
}
