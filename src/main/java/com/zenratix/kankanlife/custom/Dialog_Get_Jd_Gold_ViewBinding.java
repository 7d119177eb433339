/*
 * Hooks the Dialog_Get_Jd_Gold cancel and confirm views to its onViewClicked through debouncing
 * click listeners, and keeps the two views so unbind can detach them. Nothing is assigned to the
 * dialog's fields. The one-argument constructor searches the dialog window's decor view, so the
 * content must already be set.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Get_Jd_Gold_ViewBinding implements Unbinder {
    private Dialog_Get_Jd_Gold target;

    private View dialogJdGoldCancleView;
    private View dialogJdGoldButtonView;

    public Dialog_Get_Jd_Gold_ViewBinding(Dialog_Get_Jd_Gold target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Get_Jd_Gold_ViewBinding(final Dialog_Get_Jd_Gold target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent, naming onViewClicked as the method that required the view.
        view = Utils.findRequiredView(source, R.id.dialog_jd_gold_cancle, "method 'onViewClicked'");
        dialogJdGoldCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_jd_gold_button, "method 'onViewClicked'");
        dialogJdGoldButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_Get_Jd_Gold target = this.target;
        // Reading target into a local first lets this check reject a second unbind before anything
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        dialogJdGoldCancleView.setOnClickListener(null);
        dialogJdGoldCancleView = null;
        dialogJdGoldButtonView.setOnClickListener(null);
        dialogJdGoldButtonView = null;
    }
}
