/*
 * A ButterKnife Unbinder that assigns a MineFragment's view fields from its inflated layout. It
 * routes taps on five views to the fragment's onClick through debouncing listeners. It keeps its
 * own references to those five clickable views so unbind can remove their listeners. unbind clears
 * the fragment's fields and the stored views, and a second call throws because the target has
 * already been cleared.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared to null in unbind; a null value marks the bindings as
     * already released.
     */
    private MineFragment target;

    /**
     * These five views are kept only so unbind can detach their click listeners; today_gold_re has
     * no fragment field and is reachable only here.
     */
    private View accountHeadView;
    private View mMineGoldReView;
    private View mMineTodayGoldReView;
    private View mEarnGoldView;
    private View todayGoldReView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredView variants throw when an id is missing from the layout, and the quoted
        // description names the field or method in that error.
        target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", RelativeLayout.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
        View view;
        // The plain view is fetched first so one lookup serves both the typed accountHead field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.account_head, "field 'accountHead' and method 'onClick'");
        target.accountHead = Utils.castView(view, R.id.account_head, "field 'accountHead'", ImageView.class);
        accountHeadView = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so the
        // fragment's onClick gets at most one call per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMineGold = Utils.findRequiredViewAsType(source, R.id.mine_gold, "field 'mMineGold'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_gold_re, "field 'mMineGoldRe' and method 'onClick'");
        target.mMineGoldRe = Utils.castView(view, R.id.mine_gold_re, "field 'mMineGoldRe'", RelativeLayout.class);
        mMineGoldReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMineTodayGold = Utils.findRequiredViewAsType(source, R.id.mine_today_gold, "field 'mMineTodayGold'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_today_gold_re, "field 'mMineTodayGoldRe' and method 'onClick'");
        target.mMineTodayGoldRe = Utils.castView(view, R.id.mine_today_gold_re, "field 'mMineTodayGoldRe'", RelativeLayout.class);
        mMineTodayGoldReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAccountTel = Utils.findRequiredViewAsType(source, R.id.account_tel, "field 'mAccountTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.earn_gold, "field 'mEarnGold' and method 'onClick'");
        target.mEarnGold = Utils.castView(view, R.id.earn_gold, "field 'mEarnGold'", TextView.class);
        mEarnGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMineGridviewFour = Utils.findRequiredViewAsType(source, R.id.mine_gridview_four, "field 'mMineGridviewFour'", RecyclerView.class);
        target.mMineViewpager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mMineViewpager'", ViewPager.class);
        target.real_name_image = Utils.findRequiredViewAsType(source, R.id.real_name_image, "field 'real_name_image'", ImageView.class);
        target.mMineRecyclerviewBottom = Utils.findRequiredViewAsType(source, R.id.mine_recyclerview_bottom, "field 'mMineRecyclerviewBottom'", RecyclerView.class);
        target.mMineTodayProfit = Utils.findRequiredViewAsType(source, R.id.mine_today_profit, "field 'mMineTodayProfit'", TextView.class);
        // Bound only for clicks; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.today_gold_re, "method 'onClick'");
        todayGoldReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once after the constructor; the null check on target enforces this by
     * throwing on a second call.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind hits the exception above instead of
        // nulling fields again.
        this.target = null;

        target.accountLayout = null;
        target.accountName = null;
        target.accountHead = null;
        target.mMineGold = null;
        target.mMineGoldRe = null;
        target.mMineTodayGold = null;
        target.mMineTodayGoldRe = null;
        target.mAccountTel = null;
        target.mEarnGold = null;
        target.mMineGridviewFour = null;
        target.mMineViewpager = null;
        target.real_name_image = null;
        target.mMineRecyclerviewBottom = null;
        target.mMineTodayProfit = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point back to the fragment.
        accountHeadView.setOnClickListener(null);
        accountHeadView = null;
        mMineGoldReView.setOnClickListener(null);
        mMineGoldReView = null;
        mMineTodayGoldReView.setOnClickListener(null);
        mMineTodayGoldReView = null;
        mEarnGoldView.setOnClickListener(null);
        mEarnGoldView = null;
        todayGoldReView.setOnClickListener(null);
        todayGoldReView = null;
    }
}
