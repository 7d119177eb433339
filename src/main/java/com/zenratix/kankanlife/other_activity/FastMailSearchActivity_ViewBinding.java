/*
 * Connects a FastMailSearchActivity to its layout: three of its fields get their views, and clicks
 * on three more views go to its onClick. unbind undoes all of this and may run only once, because
 * a second call throws.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * 快递查询
 */
public class FastMailSearchActivity_ViewBinding implements Unbinder {

    private FastMailSearchActivity target;
    /**
     * Searches from the activity window's decor view, so the ids can be anywhere in the activity's
     * content.
     */
    public FastMailSearchActivity_ViewBinding(FastMailSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FastMailSearchActivity_ViewBinding(final FastMailSearchActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not of the given class, so
        // a layout mismatch fails while binding rather than later.
        target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
        target.fastMailName = Utils.findRequiredViewAsType(source, R.id.fast_mail_name, "field 'fastMailName'", TextView.class);
        target.fastMailNumberEdit = Utils.findRequiredViewAsType(source, R.id.fast_mail_number_edit, "field 'fastMailNumberEdit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.go_fast_mail_list, "method 'onClick'");
        // The view is kept in a field only so unbind can remove its listener later.
        goFastMailListView = view;
        // The debouncing listener ignores a second click that comes right after the first, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
        aboutReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FastMailSearchActivity target = this.target;
        // Clearing target before doing the rest is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarName = null;
        target.fastMailName = null;
        target.fastMailNumberEdit = null;

        goFastMailListView.setOnClickListener(null);
        goFastMailListView = null;
        aboutReturnView.setOnClickListener(null);
        aboutReturnView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }

    /**
     * These hold the click sources set in the constructor and are nulled in unbind.
     */
    private View goFastMailListView;
    private View aboutReturnView;
    private View btnSearchView;
}
