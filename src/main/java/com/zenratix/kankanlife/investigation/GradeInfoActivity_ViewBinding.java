/*
 * ButterKnife binding for GradeInfoActivity. The constructor looks up each required view in the
 * given source and stores it in the activity's field. It wires clicks on the return label, scan
 * image and submit button to onClick, and text changes on the ID field to onTextChanged. Each
 * wired view and the text watcher are kept in fields, so unbind can detach them and clear every
 * reference.
 */
package com.zenratix.kankanlife.investigation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GradeInfoActivity_ViewBinding implements Unbinder {
    private GradeInfoActivity target;

    private View view2131296276;
    private View view2131297164;
    private TextWatcher view2131297164TextWatcher;
    private View view2131297410;
    private View view2131297409;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public GradeInfoActivity_ViewBinding(GradeInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GradeInfoActivity_ViewBinding(final GradeInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.about_return, "field 'mCardReturn' and method 'onClick'");
        target.mCardReturn = Utils.castView(view, R.id.about_return, "field 'mCardReturn'", TextView.class);
        view2131296276 = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before calling
        // doClick, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitleName'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_id, "field 'mEditId' and method 'onTextChanged'");
        target.mEditId = Utils.castView(view, R.id.edit_id, "field 'mEditId'", EditText.class);
        view2131297164 = view;
        // Only onTextChanged is forwarded to the activity; the other two callbacks do nothing.
        view2131297164TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131297164TextWatcher);
        view = Utils.findRequiredView(source, R.id.grade_scan, "field 'mGradeScan' and method 'onClick'");
        target.mGradeScan = Utils.castView(view, R.id.grade_scan, "field 'mGradeScan'", ImageView.class);
        view2131297410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grade_info_button, "field 'mGradeInfoButton' and method 'onClick'");
        target.mGradeInfoButton = Utils.castView(view, R.id.grade_info_button, "field 'mGradeInfoButton'", Button.class);
        view2131297409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GradeInfoActivity target = this.target;
        // A second unbind fails with an exception, because the first call clears the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardReturn = null;
        target.mTitleName = null;
        target.mEditName = null;
        target.mEditId = null;
        target.mGradeScan = null;
        target.mGradeInfoButton = null;

        // The listeners are removed from the views as well as the fields being cleared, so the
        // views no longer call back into the activity.
        view2131296276.setOnClickListener(null);
        view2131296276 = null;
        ((TextView) view2131297164).removeTextChangedListener(view2131297164TextWatcher);
        view2131297164TextWatcher = null;
        view2131297164 = null;
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131297409.setOnClickListener(null);
        view2131297409 = null;
    }
}
