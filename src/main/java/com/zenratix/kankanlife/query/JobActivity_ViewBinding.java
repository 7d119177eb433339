/*
 * Binds the views of a JobActivity layout to the activity's fields and sends clicks on nine of
 * them to the activity's one onClick method, following Butter Knife's Unbinder contract. The
 * constructor finds each view under a root view, casts it into the matching field of the target,
 * and keeps each clickable view in its own field so its listener can be removed later. unbind
 * clears the target's fields and those listeners, and calling it a second time throws.
 */
package com.zenratix.kankanlife.query;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class JobActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from the constructor until unbind; null afterwards, which is how unbind
     * detects a repeated call.
     */
    private JobActivity target;

    /**
     * The clickable views are kept here, apart from the target's fields, only so unbind can remove
     * their click listeners.
     */
    private View viewJobReturn;
    private View viewJobName;
    private View viewJobNan;
    private View viewJobNv;
    private View viewJobBirthday;
    private View viewJobProvice;
    private View viewJobCity;
    private View viewJobCounty;
    private View viewJobNext;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups below fail.
     */
    public JobActivity_ViewBinding(JobActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JobActivity_ViewBinding(final JobActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message built from this description if the id is absent,
        // and castView then checks that the view really is a TextView.
        view = Utils.findRequiredView(source, R.id.job_return, "field 'jobReturn' and method 'onClick'");
        target.jobReturn = Utils.castView(view, R.id.job_return, "field 'jobReturn'", TextView.class);
        viewJobReturn = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap does not call onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound listener calls this same method, so the activity must tell the views
                // apart, for example by v.getId().
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one call and need no extra field
        // here, since unbind has no listener to remove from them.
        target.jobTitleName = Utils.findRequiredViewAsType(source, R.id.job_title_name, "field 'jobTitleName'", TextView.class);
        target.jobTitleble = Utils.findRequiredViewAsType(source, R.id.job_titleble, "field 'jobTitleble'", RelativeLayout.class);
        // EditText fields also get click listeners, so tapping a text field reaches onClick as
        // well as focusing it.
        view = Utils.findRequiredView(source, R.id.job_name, "field 'jobName' and method 'onClick'");
        target.jobName = Utils.castView(view, R.id.job_name, "field 'jobName'", EditText.class);
        viewJobName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two RadioButtons share the same handler; any choice between them rests on onClick.
        view = Utils.findRequiredView(source, R.id.job_nan, "field 'jobNan' and method 'onClick'");
        target.jobNan = Utils.castView(view, R.id.job_nan, "field 'jobNan'", RadioButton.class);
        viewJobNan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_nv, "field 'jobNv' and method 'onClick'");
        target.jobNv = Utils.castView(view, R.id.job_nv, "field 'jobNv'", RadioButton.class);
        viewJobNv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_birthday, "field 'jobBirthday' and method 'onClick'");
        target.jobBirthday = Utils.castView(view, R.id.job_birthday, "field 'jobBirthday'", EditText.class);
        viewJobBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These label TextViews are bound for reading or writing only and take no click listener.
        target.testProvice = Utils.findRequiredViewAsType(source, R.id.test_provice, "field 'testProvice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_provice, "field 'jobProvice' and method 'onClick'");
        target.jobProvice = Utils.castView(view, R.id.job_provice, "field 'jobProvice'", EditText.class);
        viewJobProvice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.testCity = Utils.findRequiredViewAsType(source, R.id.test_city, "field 'testCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_city, "field 'jobCity' and method 'onClick'");
        target.jobCity = Utils.castView(view, R.id.job_city, "field 'jobCity'", EditText.class);
        viewJobCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.testCounty = Utils.findRequiredViewAsType(source, R.id.test_county, "field 'testCounty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_county, "field 'jobCounty' and method 'onClick'");
        target.jobCounty = Utils.castView(view, R.id.job_county, "field 'jobCounty'", EditText.class);
        viewJobCounty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Button is bound last; the order of lookups does not matter, since each one only
        // reads the view tree.
        view = Utils.findRequiredView(source, R.id.job_next, "field 'jobNext' and method 'onClick'");
        target.jobNext = Utils.castView(view, R.id.job_next, "field 'jobNext'", Button.class);
        viewJobNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any work, so a second call
        // throws instead of nulling fields twice.
        JobActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views of a layout that may be
        // torn down.
        target.jobReturn = null;
        target.jobTitleName = null;
        target.jobTitleble = null;
        target.jobName = null;
        target.jobNan = null;
        target.jobNv = null;
        target.jobBirthday = null;
        target.testProvice = null;
        target.jobProvice = null;
        target.testCity = null;
        target.jobCity = null;
        target.testCounty = null;
        target.jobCounty = null;
        target.jobNext = null;

        // Each listener captures the target, so removing it stops the view from keeping the
        // activity reachable after unbinding.
        viewJobReturn.setOnClickListener(null);
        viewJobReturn = null;
        viewJobName.setOnClickListener(null);
        viewJobName = null;
        viewJobNan.setOnClickListener(null);
        viewJobNan = null;
        viewJobNv.setOnClickListener(null);
        viewJobNv = null;
        viewJobBirthday.setOnClickListener(null);
        viewJobBirthday = null;
        viewJobProvice.setOnClickListener(null);
        viewJobProvice = null;
        viewJobCity.setOnClickListener(null);
        viewJobCity = null;
        viewJobCounty.setOnClickListener(null);
        viewJobCounty = null;
        viewJobNext.setOnClickListener(null);
        viewJobNext = null;
    }
}
