/*
 * Binds MyPropertyFragment's views. The constructor looks up each required view in the source
 * layout and stores three TextViews and two RecyclerViews into the fragment's fields. It also
 * attaches a debouncing click listener to six views, and each listener forwards the clicked View
 * to target.onViewClicked(View). Those six views are kept in this object's own fields so that
 * unbind can detach their listeners later. The layout must already hold every id when this is
 * constructed, and unbind may be called only once, because a second call throws.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MyPropertyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private MyPropertyFragment target;
    /**
     * Each view field holds a view that got a click listener and is kept only so unbind can reset
     * it; views bound purely as fields are not stored here.
     */
    private View view7f090be3;
    private View view7f090aa2;
    private View view7f091226;
    private View view7f09003d;
    private View view7f090e5e;
    private View view7f090014;

    public MyPropertyFragment_ViewBinding(final MyPropertyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description when the id is missing
        // from source, so a layout lacking any of these ids cannot be bound.
        view = Utils.findRequiredView(source, R.id.my_property_all_cash, "field 'mMyPropertyAllCash' and method 'onViewClicked'");
        target.mMyPropertyAllCash = Utils.castView(view, R.id.my_property_all_cash, "field 'mMyPropertyAllCash'", TextView.class);
        view7f090be3 = view;
        // All six listeners pass the View itself, so onViewClicked must tell the sources apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leiji_shouyi, "field 'mLeijiShouyi' and method 'onViewClicked'");
        target.mLeijiShouyi = Utils.castView(view, R.id.leiji_shouyi, "field 'mLeijiShouyi'", TextView.class);
        view7f090aa2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zuori_shouyi, "field 'mZuoriShouyi' and method 'onViewClicked'");
        target.mZuoriShouyi = Utils.castView(view, R.id.zuori_shouyi, "field 'mZuoriShouyi'", TextView.class);
        view7f091226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two lists get no listener, so unbind needs no view field for them.
        target.mMyBankList = Utils.findRequiredViewAsType(source, R.id.my_bank_list, "field 'mMyBankList'", RecyclerView.class);
        target.mBcOpenList = Utils.findRequiredViewAsType(source, R.id.bc_open_list, "field 'mBcOpenList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.account_dianzi, "method 'onViewClicked'");
        view7f09003d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_list, "method 'onViewClicked'");
        view7f090e5e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
        view7f090014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPropertyFragment target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyPropertyAllCash = null;
        target.mLeijiShouyi = null;
        target.mZuoriShouyi = null;
        target.mMyBankList = null;
        target.mBcOpenList = null;

        // Removing each listener drops that anonymous listener's reference to the fragment, so the
        // views no longer keep it reachable.
        view7f090be3.setOnClickListener(null);
        view7f090be3 = null;
        view7f090aa2.setOnClickListener(null);
        view7f090aa2 = null;
        view7f091226.setOnClickListener(null);
        view7f091226 = null;
        view7f09003d.setOnClickListener(null);
        view7f09003d = null;
        view7f090e5e.setOnClickListener(null);
        view7f090e5e = null;
        view7f090014.setOnClickListener(null);
        view7f090014 = null;
    }
}
