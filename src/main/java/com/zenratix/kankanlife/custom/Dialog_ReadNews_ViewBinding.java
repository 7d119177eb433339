/*
 * Connects Dialog_ReadNews to its views the way ButterKnife expects. The constructor assigns
 * mReadnewsScore and routes clicks on the root layout to target.onClick, and unbind reverses both.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_ReadNews_ViewBinding implements Unbinder {
    private Dialog_ReadNews target;

    private View exitAccountDialogView;

    public Dialog_ReadNews_ViewBinding(Dialog_ReadNews target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_ReadNews_ViewBinding(final Dialog_ReadNews target, View source) {
        this.target = target;

        target.mReadnewsScore = Utils.findRequiredViewAsType(source, R.id.readnews_score, "field 'mReadnewsScore'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.exit_account_dialog, "method 'onClick'");
        exitAccountDialogView = view;
        // DebouncingOnClickListener drops a tap that arrives right after another, so a quick
        // double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_ReadNews target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReadnewsScore = null;

        exitAccountDialogView.setOnClickListener(null);
        exitAccountDialogView = null;
    }
}
