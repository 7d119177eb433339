/*
 * Attaches the account-exit dialog's hint, its two buttons and its big hint to views found under a
 * given root, and sends taps on either button to the dialog's onClick. The single-argument form
 * uses the dialog window's decor view as that root. unbind nulls all four fields and removes both
 * listeners, throwing if it runs a second time.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Exit_Current_Account_ViewBinding implements Unbinder {
    private Dialog_Exit_Current_Account target;

    private View sureExitAccountView;
    private View cancelExitAccountView;

    public Dialog_Exit_Current_Account_ViewBinding(Dialog_Exit_Current_Account target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Exit_Current_Account_ViewBinding(final Dialog_Exit_Current_Account target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not a TextView, naming
        // the field in the message.
        target.sureExitHint = Utils.findRequiredViewAsType(source, R.id.sure_exit_hint, "field 'sureExitHint'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_exit_account, "field 'sureExitAccount' and method " +
                        "'onClick'");
        target.sureExitAccount = Utils.castView(view, R.id.sure_exit_account, "field 'sureExitAccount'",
                TextView.class);
        sureExitAccountView = view;
        // Debouncing drops a repeat tap that arrives before the main thread re-enables clicks, so
        // a double tap cannot dismiss and call the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_exit_account, "field 'cancelExitAccount' and method " +
                "'onClick'");
        target.cancelExitAccount = Utils.castView(view, R.id.cancel_exit_account, "field 'cancelExitAccount'",
                TextView.class);
        cancelExitAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // bigHint is bound in every case, although onCreate only changes it when isLeft is set.
        target.bigHint = Utils.findRequiredViewAsType(source, R.id.big_hint, "field 'bigHint'", TextView.class);
    }

    @Override
    public void unbind() {
        Dialog_Exit_Current_Account target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureExitHint = null;
        target.sureExitAccount = null;
        target.cancelExitAccount = null;
        target.bigHint = null;

        // Clearing the listeners removes the views' references to the dialog.
        sureExitAccountView.setOnClickListener(null);
        sureExitAccountView = null;
        cancelExitAccountView.setOnClickListener(null);
        cancelExitAccountView = null;
    }
}
