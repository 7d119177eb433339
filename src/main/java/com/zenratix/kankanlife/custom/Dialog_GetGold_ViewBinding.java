/*
 * Binds the gold dialog's image button to its field and routes taps on it and on the close view to
 * the dialog's onClick. The close view has no field and is held here only so unbind can remove its
 * listener. unbind may run once; a second call throws.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_GetGold_ViewBinding implements Unbinder {
    private Dialog_GetGold target;

    private View dlgGoldBtnView;
    private View closeGetgoldView;

    public Dialog_GetGold_ViewBinding(Dialog_GetGold target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_GetGold_ViewBinding(final Dialog_GetGold target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dlg_gold_btn, "field 'mDlgGoldBtn' and method " +
                        "'onClick'");
        // castView throws if the view found is not an ImageView, naming the field in the message.
        target.mDlgGoldBtn = Utils.castView(view, R.id.dlg_gold_btn, "field 'mDlgGoldBtn'", ImageView.class);
        dlgGoldBtnView = view;
        // Debouncing drops a rapid repeat tap, so a quick double tap calls the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_getgold, "method 'onClick'");
        closeGetgoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_GetGold target = this.target;
        // Reading target into a local first lets this check reject a second unbind before anything
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDlgGoldBtn = null;

        dlgGoldBtnView.setOnClickListener(null);
        dlgGoldBtnView = null;
        closeGetgoldView.setOnClickListener(null);
        closeGetgoldView = null;
    }
}
