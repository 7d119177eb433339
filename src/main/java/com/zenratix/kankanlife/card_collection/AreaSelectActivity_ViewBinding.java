/*
 * Connects the views of an area-selection screen to fields of AreaSelectActivity and routes their
 * clicks. The constructor finds each view by id under a source view, casts it and stores it in the
 * activity's field. The return text, the five level buttons and the area button also get a
 * debounced listener that forwards to the activity's onClick, and this object keeps its own
 * reference to each of them. unbind may run only once; afterwards both the activity's fields and
 * these references are null.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AreaSelectActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private AreaSelectActivity target;

    /**
     * Only views that got a click listener are kept here, so unbind can detach it; the title and
     * the two LinearLayouts get no listener and have no such field.
     */
    private View viewIdCardReturn;

    private View viewInputProvince;

    private View viewInputCity;

    private View viewInputDistrict;

    private View viewInputTowns;

    private View viewInputVillage;

    private View viewAreaButton;

    public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
        // Searches from the window's decor view, so every id may sit anywhere in the activity's
        // window; this must run after setContentView, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // fails when the view is not of the given class. The strings only feed those error
        // messages, so names in them such as 'pp' need not match the field actually assigned.
        view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
        viewIdCardReturn = view;
        // The anonymous listener holds target, so the view keeps the activity reachable until
        // unbind removes it; all seven clickable views share target.onClick, which must tell them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_province, "field 'pp' and method 'onClick'");
        target.provinceButton = Utils.castView(view, R.id.input_province, "field 'pp'", Button.class);
        viewInputProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_city, "field 'cc' and method 'onClick'");
        target.cityButton = Utils.castView(view, R.id.input_city, "field 'cc'", Button.class);
        viewInputCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_district, "field 'dd' and method 'onClick'");
        target.districtButton = Utils.castView(view, R.id.input_district, "field 'dd'", Button.class);
        viewInputDistrict = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_towns, "field 'tt' and method 'onClick'");
        target.townButton = Utils.castView(view, R.id.input_towns, "field 'tt'", Button.class);
        viewInputTowns = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_village, "field 'vv' and method 'onClick'");
        target.villageButton = Utils.castView(view, R.id.input_village, "field 'vv'", Button.class);
        viewInputVillage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_button, "field 'mAreaButton' and method 'onClick'");
        target.mAreaButton = Utils.castView(view, R.id.area_button, "field 'mAreaButton'", Button.class);
        viewAreaButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three are found and cast in one step and get no click handling, so unbind only
        // nulls their fields.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mLin04 = Utils.findRequiredViewAsType(source, R.id.lin04, "field 'mLin04'", LinearLayout.class);
        target.mLin05 = Utils.findRequiredViewAsType(source, R.id.lin05, "field 'mLin05'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AreaSelectActivity target = this.target;
        // target is cleared before any other work, so a repeated call finds null and throws
        // instead of touching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdCardReturn = null;
        target.provinceButton = null;
        target.cityButton = null;
        target.districtButton = null;
        target.townButton = null;
        target.villageButton = null;
        target.mAreaButton = null;
        target.mTitleName = null;
        target.mLin04 = null;
        target.mLin05 = null;

        // Removing each listener drops the anonymous class that holds the activity; then the view
        // reference itself is released.
        viewIdCardReturn.setOnClickListener(null);
        viewIdCardReturn = null;
        viewInputProvince.setOnClickListener(null);
        viewInputProvince = null;
        viewInputCity.setOnClickListener(null);
        viewInputCity = null;
        viewInputDistrict.setOnClickListener(null);
        viewInputDistrict = null;
        viewInputTowns.setOnClickListener(null);
        viewInputTowns = null;
        viewInputVillage.setOnClickListener(null);
        viewInputVillage = null;
        viewAreaButton.setOnClickListener(null);
        viewAreaButton = null;
    }
}
