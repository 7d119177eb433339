/*
 * Binds an ActivityDialogShowResultMoneyWechat to its layout. It finds the amount TextView and the
 * image view under a root view and assigns them to the dialog's fields, then sends clicks on the
 * action and close buttons to the dialog's onViewClicked. unbind can run only once and undoes all
 * of this.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ActivityDialogShowResultMoneyWechat_ViewBinding implements Unbinder {
    private ActivityDialogShowResultMoneyWechat target;

    private View dialogActivityButtonView;
    private View bankActivityCloseView;

    public ActivityDialogShowResultMoneyWechat_ViewBinding(ActivityDialogShowResultMoneyWechat target) {
        // Searches from the window's decor view, which holds the content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDialogShowResultMoneyWechat_ViewBinding(final ActivityDialogShowResultMoneyWechat target, View source) {
        this.target = target;

        // Throws if either id is absent or names a view of another class.
        target.mResultMoneyNumber = Utils.findRequiredViewAsType(source, R.id.result_money_number, "field 'mResultMoneyNumber'", TextView.class);
        target.mEggWechat = Utils.findRequiredViewAsType(source, R.id.egg_wechat, "field 'mEggWechat'", ImageView.class);

        dialogActivityButtonView =
                Utils.findRequiredView(source, R.id.dialog_activity_button, "method 'onViewClicked'");
        // Both buttons share onViewClicked, which tells them apart by view id; the debouncing
        // listener drops rapid repeat clicks.
        dialogActivityButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onViewClicked(clickedView);
            }
        });

        bankActivityCloseView =
                Utils.findRequiredView(source, R.id.bank_activity_close, "method 'onViewClicked'");
        bankActivityCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDialogShowResultMoneyWechat target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mResultMoneyNumber = null;
        target.mEggWechat = null;

        // Listeners are removed so the buttons no longer hold the dialog.
        dialogActivityButtonView.setOnClickListener(null);
        dialogActivityButtonView = null;
        bankActivityCloseView.setOnClickListener(null);
        bankActivityCloseView = null;
    }
}
