/*
 * ButterKnife-style binding for QHBActivity: the constructor finds each required view in the
 * source view, stores it in the activity's fields, and routes clicks on the return and default
 * image views to onViewClicked. The one-argument constructor uses the window's decor view as the
 * source. unbind clears the fields and listeners and may run only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class QHBActivity_ViewBinding implements Unbinder {
    private QHBActivity target;

    private View viewAboutReturn;

    private View viewDefaultHb;

    public QHBActivity_ViewBinding(QHBActivity target) {
        // Binds against the whole window, so every id must be in the layout set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public QHBActivity_ViewBinding(final QHBActivity target, View source) {
        this.target = target;

        View view;
        // A required view that is absent makes findRequiredView throw, and the description text is
        // used in that error.
        view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
        target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
        viewAboutReturn = view;
        // ButterKnife's debouncing listener collapses rapid repeat taps into one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
        target.mTextHb = Utils.findRequiredViewAsType(source, R.id.text_hb, "field 'mTextHb'", TextView.class);
        target.mHbReclview = Utils.findRequiredViewAsType(source, R.id.hb_reclview, "field 'mHbReclview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.default_hb, "field 'mDefaultHb' and method 'onViewClicked'");
        target.mDefaultHb = Utils.castView(view, R.id.default_hb, "field 'mDefaultHb'", ImageView.class);
        viewDefaultHb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QHBActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAboutReturn = null;
        target.mTitlebarName = null;
        target.mTextHb = null;
        target.mHbReclview = null;
        target.mDefaultHb = null;

        // Removing the listeners stops the views from calling back into the activity after unbind.
        viewAboutReturn.setOnClickListener(null);
        viewAboutReturn = null;
        viewDefaultHb.setOnClickListener(null);
        viewDefaultHb = null;
    }
}
