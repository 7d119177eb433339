/*
 * Connects an ActivityDialogShowResultEggWechat to its views. It looks up three display views and
 * two buttons under a root view, stores the display views straight into the dialog's fields, and
 * routes clicks on both buttons to the dialog's onViewClicked. unbind reverses this once, clearing
 * the fields and the listeners.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ActivityDialogShowResultEggWechat_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is caught.
     */
    private ActivityDialogShowResultEggWechat target;

    private View dialogActivityButtonView;
    private View bankActivityCloseView;

    public ActivityDialogShowResultEggWechat_ViewBinding(ActivityDialogShowResultEggWechat target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDialogShowResultEggWechat_ViewBinding(final ActivityDialogShowResultEggWechat target, View source) {
        this.target = target;

        // Throws if an id is missing or its view has another class; the quoted text names the
        // field in that error.
        target.mActivityResultEgg = Utils.findRequiredViewAsType(source, R.id.activity_result_egg, "field 'mActivityResultEgg'", TextView.class);
        target.mActivityResultOil = Utils.findRequiredViewAsType(source, R.id.activity_result_oil, "field 'mActivityResultOil'", TextView.class);
        target.mEggWechat = Utils.findRequiredViewAsType(source, R.id.egg_wechat, "field 'mEggWechat'", ImageView.class);

        dialogActivityButtonView =
                Utils.findRequiredView(source, R.id.dialog_activity_button, "method 'onViewClicked'");
        // Debouncing drops rapid repeat taps; onViewClicked then tells the two buttons apart by
        // view id.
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
        ActivityDialogShowResultEggWechat target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mActivityResultEgg = null;
        target.mActivityResultOil = null;
        target.mEggWechat = null;

        dialogActivityButtonView.setOnClickListener(null);
        dialogActivityButtonView = null;
        bankActivityCloseView.setOnClickListener(null);
        bankActivityCloseView = null;
    }
}
