/*
 * Connects Civil_Error's fields and click handler to views found under a root view. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. It also puts debounced listeners on the two clickable views, which forward to
 * onViewClicked. unbind undoes all of this once, clearing the target's fields and both listeners.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Civil_Error_ViewBinding implements Unbinder {
    private Civil_Error target;

    private View civilErrorReturnView;
    private View civilErrorBtView;

    public Civil_Error_ViewBinding(Civil_Error target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Civil_Error_ViewBinding(final Civil_Error target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not under source. The description string names
        // the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.civil_error_return, "field 'civilErrorReturn' and method 'onViewClicked'");
        target.civilErrorReturn = Utils.castView(view, R.id.civil_error_return, "field 'civilErrorReturn'", TextView.class);
        // The raw view is kept so that unbind can detach its listener later.
        civilErrorReturnView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civilErrorLayout = Utils.findRequiredViewAsType(source, R.id.civil_error_layout, "field 'civilErrorLayout'", RelativeLayout.class);
        target.civilErrorImg = Utils.findRequiredViewAsType(source, R.id.civil_error_img, "field 'civilErrorImg'", ImageView.class);
        target.civilErrorTv = Utils.findRequiredViewAsType(source, R.id.civil_error_tv, "field 'civilErrorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civil_error_bt, "field 'civilErrorBt' and method 'onViewClicked'");
        target.civilErrorBt = Utils.castView(view, R.id.civil_error_bt, "field 'civilErrorBt'", Button.class);
        civilErrorBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Civil_Error target = this.target;
        // target is nulled on the first call, so a second unbind throws. Call it exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civilErrorReturn = null;
        target.civilErrorLayout = null;
        target.civilErrorImg = null;
        target.civilErrorTv = null;
        target.civilErrorBt = null;

        // The listeners are removed so these views no longer reach back to the target through
        // them.
        civilErrorReturnView.setOnClickListener(null);
        civilErrorReturnView = null;
        civilErrorBtView.setOnClickListener(null);
        civilErrorBtView = null;
    }
}
