/*
 * Attaches an ActivityDialogShowResultEgg to its layout. Four TextViews found under a root view
 * are written into the dialog's fields, and the action and close buttons get click listeners that
 * call the dialog's onViewClicked. The button views are kept here only so unbind can detach them.
 * unbind works once and clears everything it set.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ActivityDialogShowResultEgg_ViewBinding implements Unbinder {
    private ActivityDialogShowResultEgg target;

    private View dialogActivityButtonView;
    private View bankActivityCloseView;

    public ActivityDialogShowResultEgg_ViewBinding(ActivityDialogShowResultEgg target) {
        // Searches the dialog window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDialogShowResultEgg_ViewBinding(final ActivityDialogShowResultEgg target, View source) {
        this.target = target;

        // Each call throws when the id is missing or the view is not a TextView, naming the field
        // in the message.
        target.mActivityResultEgg = Utils.findRequiredViewAsType(source, R.id.activity_result_egg, "field 'mActivityResultEgg'", TextView.class);
        target.mActivityResultOil = Utils.findRequiredViewAsType(source, R.id.activity_result_oil, "field 'mActivityResultOil'", TextView.class);
        target.mResultMoneyDescrip = Utils.findRequiredViewAsType(source, R.id.result_money_descrip, "field 'mResultMoneyDescrip'", TextView.class);
        target.mResultMoneyTime = Utils.findRequiredViewAsType(source, R.id.result_money_time, "field 'mResultMoneyTime'", TextView.class);

        dialogActivityButtonView =
                Utils.findRequiredView(source, R.id.dialog_activity_button, "method 'onViewClicked'");
        // Debouncing drops rapid repeat taps, so a quick burst reaches onViewClicked only once.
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
        ActivityDialogShowResultEgg target = this.target;
        // Guards against a double unbind: target is null only after a previous call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mActivityResultEgg = null;
        target.mActivityResultOil = null;
        target.mResultMoneyDescrip = null;
        target.mResultMoneyTime = null;

        // Removing the listeners drops their captured references to the dialog.
        dialogActivityButtonView.setOnClickListener(null);
        dialogActivityButtonView = null;
        bankActivityCloseView.setOnClickListener(null);
        bankActivityCloseView = null;
    }
}
