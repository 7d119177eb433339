/*
 * Connects Dialog_BaoXian's views for ButterKnife. It finds the message text view and the two
 * buttons under the dialog's decor view, then sends both buttons' clicks to onViewClicked. unbind
 * undoes this by clearing the field and both listeners.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_BaoXian_ViewBinding implements Unbinder {
    private Dialog_BaoXian target;

    private View sureBaoxianView;
    private View cancleBaoxianView;

    public Dialog_BaoXian_ViewBinding(Dialog_BaoXian target) {
        // The decor view is the root of the dialog window, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_BaoXian_ViewBinding(final Dialog_BaoXian target, View source) {
        this.target = target;

        // The required-view lookups throw if an id is missing from the layout, so a mismatch shows
        // up at bind time.
        target.mTextMain = Utils.findRequiredViewAsType(source, R.id.text_main, "field 'mTextMain'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sure_baoxian, "method 'onViewClicked'");
        sureBaoxianView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run, so a double tap does not call the callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle_baoxian, "method 'onViewClicked'");
        cancleBaoxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_BaoXian target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextMain = null;

        // Removing the listeners stops the buttons from holding on to the dialog through the
        // anonymous classes.
        sureBaoxianView.setOnClickListener(null);
        sureBaoxianView = null;
        cancleBaoxianView.setOnClickListener(null);
        cancleBaoxianView = null;

    }
}
