/*
 * Binds four views of the Enterprice_Collect_Activity layout to its llCheck1 to llCheck4 fields
 * and sends each one's clicks to the activity's onViewClicked. The constructor resolves, casts and
 * wires the views one by one, and keeps each view so unbind can remove its listener. unbind throws
 * if it is called twice; otherwise it nulls the fields and the listeners.
 */
package com.zenratix.kankanlife.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Enterprice_Collect_Activity_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind, and unbind tests that null to reject a
     * repeat call.
     */
    private Enterprice_Collect_Activity target;

    private View llCheck1Click;
    private View llCheck2Click;
    private View llCheck3Click;
    private View llCheck4Click;

    /**
     * The decor view is used as the lookup root, so setContentView must already have run.
     */
    public Enterprice_Collect_Activity_ViewBinding(Enterprice_Collect_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Enterprice_Collect_Activity_ViewBinding(final Enterprice_Collect_Activity target, View source) {
        this.target = target;

        View view;
        // Each of these ids must resolve to a TextView, or castView throws with the field name in
        // the message.
        view = Utils.findRequiredView(source, R.id.ll_check1, "field 'llCheck1' and method 'onViewClicked'");
        target.llCheck1 = Utils.castView(view, R.id.ll_check1, "field 'llCheck1'", TextView.class);
        llCheck1Click = view;
        // The debouncing listener drops a second click that arrives before its re-enable post, and
        // all four views share onViewClicked, which tells them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check2, "field 'llCheck2' and method 'onViewClicked'");
        target.llCheck2 = Utils.castView(view, R.id.ll_check2, "field 'llCheck2'", TextView.class);
        llCheck2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check3, "field 'llCheck3' and method 'onViewClicked'");
        target.llCheck3 = Utils.castView(view, R.id.ll_check3, "field 'llCheck3'", TextView.class);
        llCheck3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check4, "field 'llCheck4' and method 'onViewClicked'");
        target.llCheck4 = Utils.castView(view, R.id.ll_check4, "field 'llCheck4'", TextView.class);
        llCheck4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Enterprice_Collect_Activity target = this.target;
        // Calling unbind a second time throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first, then the listeners, which captured target.
        target.llCheck1 = null;
        target.llCheck2 = null;
        target.llCheck3 = null;
        target.llCheck4 = null;

        llCheck1Click.setOnClickListener(null);
        llCheck1Click = null;
        llCheck2Click.setOnClickListener(null);
        llCheck2Click = null;
        llCheck3Click.setOnClickListener(null);
        llCheck3Click = null;
        llCheck4Click.setOnClickListener(null);
        llCheck4Click = null;
    }
}
