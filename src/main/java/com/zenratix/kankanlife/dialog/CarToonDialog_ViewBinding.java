/*
 * Finds the pager, the dot container and the touch container by id and assigns them to the
 * dialog's package-private fields. unbind nulls those fields and clears its own target, so it can
 * succeed only once.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CarToonDialog_ViewBinding implements Unbinder {
    private CarToonDialog target;

    public CarToonDialog_ViewBinding(CarToonDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CarToonDialog_ViewBinding(CarToonDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.mCarToonPager = Utils.findRequiredViewAsType(source, R.id.car_toon_pager, "field 'mCarToonPager'", ViewPager.class);
        target.mCarToonPagerPoint = Utils.findRequiredViewAsType(source, R.id.car_toon_pager_point, "field 'mCarToonPagerPoint'", LinearLayout.class);
        target.mCarToonRe = Utils.findRequiredViewAsType(source, R.id.car_toon_re, "field 'mCarToonRe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CarToonDialog target = this.target;
        // Guards against a second unbind, which would otherwise run on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarToonPager = null;
        target.mCarToonPagerPoint = null;
        target.mCarToonRe = null;
    }
}
