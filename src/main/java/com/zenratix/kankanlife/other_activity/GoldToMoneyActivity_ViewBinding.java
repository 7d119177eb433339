/*
 * Connects GoldToMoneyActivity's annotated view fields and its click handler to the layout. The
 * constructor finds each view by id in source, checks its type and assigns it to the matching
 * field on target. It also gives each of the eight clickable views a DebouncingOnClickListener
 * that forwards to target.onClick and keeps that view in its own field. unbind reverses this once:
 * it nulls every view field on the activity, removes the eight listeners and drops its own
 * references.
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

public class GoldToMoneyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that is what makes any second unbind call
     * throw.
     */
    private GoldToMoneyActivity target;

    /**
     * The eight views that received click listeners, kept only so unbind can remove those
     * listeners; each is the same object stored in the matching activity field.
     */
    private View cardReturnClickView;
    private View gold2moneyClickView;
    private View goldOneClickView;
    private View goldTwoClickView;
    private View goldFiveClickView;
    private View goldTenClickView;
    private View goldFifteenClickView;
    private View goldTwentyClickView;

    /**
     * Binds against the activity window's decor view, so setContentView must already have been
     * called, as GoldToMoneyActivity does before ButterKnife.bind.
     */
    public GoldToMoneyActivity_ViewBinding(GoldToMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoldToMoneyActivity_ViewBinding(final GoldToMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, and the description names
        // the field and the onClick method that need the view; every id bound here must therefore
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
        // castView checks that the found view is a TextView before storing it, so a view of
        // another type stops binding with an error instead of filling the field wrongly.
        target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
        cardReturnClickView = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a fast double
        // tap on back or on the exchange button is handled as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that are only read or written, not clicked, use findRequiredViewAsType, which does
        // the lookup and the type check in one call.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold2money_button, "field 'mGold2moneyButton' and method 'onClick'");
        target.mGold2moneyButton = Utils.castView(view, R.id.gold2money_button, "field 'mGold2moneyButton'", Button.class);
        gold2moneyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMyGold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'mMyGold'", TextView.class);
        target.mOboutMoney = Utils.findRequiredViewAsType(source, R.id.obout_money, "field 'mOboutMoney'", TextView.class);
        target.mImageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'mImageOne'", ImageView.class);
        target.mGoldOneNeed = Utils.findRequiredViewAsType(source, R.id.gold_one_need, "field 'mGoldOneNeed'", TextView.class);
        // Each tier panel is bound like the buttons above, and all six forward to the same
        // onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.gold_one, "field 'mGoldOne' and method 'onClick'");
        target.mGoldOne = Utils.castView(view, R.id.gold_one, "field 'mGoldOne'", RelativeLayout.class);
        goldOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'mImageTwo'", ImageView.class);
        target.mGoldTwoNeed = Utils.findRequiredViewAsType(source, R.id.gold_two_need, "field 'mGoldTwoNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold_two, "field 'mGoldTwo' and method 'onClick'");
        target.mGoldTwo = Utils.castView(view, R.id.gold_two, "field 'mGoldTwo'", RelativeLayout.class);
        goldTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'mImageFive'", ImageView.class);
        target.mGoldFiveNeed = Utils.findRequiredViewAsType(source, R.id.gold_five_need, "field 'mGoldFiveNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold_five, "field 'mGoldFive' and method 'onClick'");
        target.mGoldFive = Utils.castView(view, R.id.gold_five, "field 'mGoldFive'", RelativeLayout.class);
        goldFiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageTen = Utils.findRequiredViewAsType(source, R.id.image_ten, "field 'mImageTen'", ImageView.class);
        target.mGoldTenNeed = Utils.findRequiredViewAsType(source, R.id.gold_ten_need, "field 'mGoldTenNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold_ten, "field 'mGoldTen' and method 'onClick'");
        target.mGoldTen = Utils.castView(view, R.id.gold_ten, "field 'mGoldTen'", RelativeLayout.class);
        goldTenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageFifteen = Utils.findRequiredViewAsType(source, R.id.image_fifteen, "field 'mImageFifteen'", ImageView.class);
        target.mGoldFifteenNeed = Utils.findRequiredViewAsType(source, R.id.gold_fifteen_need, "field 'mGoldFifteenNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold_fifteen, "field 'mGoldFifteen' and method 'onClick'");
        target.mGoldFifteen = Utils.castView(view, R.id.gold_fifteen, "field 'mGoldFifteen'", RelativeLayout.class);
        goldFifteenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageTwenty = Utils.findRequiredViewAsType(source, R.id.image_twenty, "field 'mImageTwenty'", ImageView.class);
        target.mGoldTwentyNeed = Utils.findRequiredViewAsType(source, R.id.gold_twenty_need, "field 'mGoldTwentyNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gold_twenty, "field 'mGoldTwenty' and method 'onClick'");
        target.mGoldTwenty = Utils.castView(view, R.id.gold_twenty, "field 'mGoldTwenty'", RelativeLayout.class);
        goldTwentyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoldToMoneyActivity target = this.target;
        // The first unbind call clears target, so any later call throws here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's bound fields are null, so activity code that reads them must
        // not run after unbind.
        target.mCardReturn = null;
        target.mTitleName = null;
        target.mGold2moneyButton = null;
        target.mMyGold = null;
        target.mOboutMoney = null;
        target.mImageOne = null;
        target.mGoldOneNeed = null;
        target.mGoldOne = null;
        target.mImageTwo = null;
        target.mGoldTwoNeed = null;
        target.mGoldTwo = null;
        target.mImageFive = null;
        target.mGoldFiveNeed = null;
        target.mGoldFive = null;
        target.mImageTen = null;
        target.mGoldTenNeed = null;
        target.mGoldTen = null;
        target.mImageFifteen = null;
        target.mGoldFifteenNeed = null;
        target.mGoldFifteen = null;
        target.mImageTwenty = null;
        target.mGoldTwentyNeed = null;
        target.mGoldTwenty = null;

        // Listeners are removed through the stored views because the activity fields were nulled
        // just above; this releases the anonymous listeners, which capture target.
        cardReturnClickView.setOnClickListener(null);
        cardReturnClickView = null;
        gold2moneyClickView.setOnClickListener(null);
        gold2moneyClickView = null;
        goldOneClickView.setOnClickListener(null);
        goldOneClickView = null;
        goldTwoClickView.setOnClickListener(null);
        goldTwoClickView = null;
        goldFiveClickView.setOnClickListener(null);
        goldFiveClickView = null;
        goldTenClickView.setOnClickListener(null);
        goldTenClickView = null;
        goldFifteenClickView.setOnClickListener(null);
        goldFifteenClickView = null;
        goldTwentyClickView.setOnClickListener(null);
        goldTwentyClickView = null;
    }
}
