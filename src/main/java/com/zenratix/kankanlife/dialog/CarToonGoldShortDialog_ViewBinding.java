/*
 * Wires clicks on the button and close views to the dialog's onClick(View). It keeps each view so
 * that unbind can remove its listener.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CarToonGoldShortDialog_ViewBinding implements Unbinder {
    private CarToonGoldShortDialog target;
    private View viewButton;
    private View viewClose;

    public CarToonGoldShortDialog_ViewBinding(CarToonGoldShortDialog target) {
        // Looks up views in the dialog window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public CarToonGoldShortDialog_ViewBinding(final CarToonGoldShortDialog target, View source) {
        this.target = target;

        View view;
        // Throws, naming the method, if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        viewButton = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run. A fast double tap therefore does not call invokeHome twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // listeners.
        viewButton.setOnClickListener(null);
        viewButton = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
