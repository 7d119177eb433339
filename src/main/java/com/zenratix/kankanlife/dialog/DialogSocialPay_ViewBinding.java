/*
 * Finds the two RecyclerViews by id for the payment dialog and sends clicks on the close view to
 * its onClick(). unbind nulls those fields and removes the close listener.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DialogSocialPay_ViewBinding implements Unbinder {
    private DialogSocialPay target;
    private View viewClose;

    public DialogSocialPay_ViewBinding(DialogSocialPay target) {

        // Uses the window's decor view as the lookup root, so the dialog's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DialogSocialPay_ViewBinding(final DialogSocialPay target, View source) {
        this.target = target;

        // Throws, naming the field, if an id is missing or its view is not a RecyclerView.
        target.mHotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'mHotView'", RecyclerView.class);
        target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        // The debouncing listener drops a second click that arrives before the first click's
        // re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DialogSocialPay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHotView = null;
        target.mMoreView = null;

        // Detaching the listener releases the reference from the view back to the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
