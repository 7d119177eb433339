/*
 * Wires an ActivityDialogShowResultMoney to its layout by locating three TextViews and two buttons
 * under a root view. The TextViews go into the dialog's fields, which initView then fills. Both
 * buttons get listeners that forward to onViewClicked. unbind clears the fields and listeners and
 * may be called only once.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ActivityDialogShowResultMoney_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses its null state to reject a repeated call.
     */
    private ActivityDialogShowResultMoney target;

    private View dialogActivityButtonView;
    private View bankActivityCloseView;

    public ActivityDialogShowResultMoney_ViewBinding(ActivityDialogShowResultMoney target) {
        // Defaults the search root to the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDialogShowResultMoney_ViewBinding(final ActivityDialogShowResultMoney target, View source) {
        this.target = target;

        // A missing id or wrong view class throws at once, with the quoted field name in the
        // message.
        target.mResultMoneyNumber = Utils.findRequiredViewAsType(source, R.id.result_money_number, "field 'mResultMoneyNumber'", TextView.class);
        target.mResultMoneyTime = Utils.findRequiredViewAsType(source, R.id.result_money_time, "field 'mResultMoneyTime'", TextView.class);
        target.mResultMoneyDescrip = Utils.findRequiredViewAsType(source, R.id.result_money_descrip, "field 'mResultMoneyDescrip'", TextView.class);

        dialogActivityButtonView =
                Utils.findRequiredView(source, R.id.dialog_activity_button, "method 'onViewClicked'");
        // The anonymous listener captures target, so it keeps the dialog reachable until unbind
        // removes it.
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
        ActivityDialogShowResultMoney target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before clearing, so the check above trips on any later call.
        this.target = null;

        target.mResultMoneyNumber = null;
        target.mResultMoneyTime = null;
        target.mResultMoneyDescrip = null;

        dialogActivityButtonView.setOnClickListener(null);
        dialogActivityButtonView = null;
        bankActivityCloseView.setOnClickListener(null);
        bankActivityCloseView = null;
    }
}
