/*
 * Binds ProdunctsFragment's six views into its fields and attaches a debouncing click listener to
 * the vf_img image that calls target.onViewClicked() with no argument. Only that clicked view is
 * kept here, so unbind can detach its listener. unbind nulls every bound field and throws if it is
 * called a second time.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ProdunctsFragment_ViewBinding implements Unbinder {
    private ProdunctsFragment target;
    private View view7f091175;

    public ProdunctsFragment_ViewBinding(final ProdunctsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both locates and casts, and it fails if the id is missing or the
        // view has a different type.
        target.productsBanner = Utils.findRequiredViewAsType(source, R.id.products_banner, "field 'productsBanner'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.vf_img, "field 'vfImg' and method 'onViewClicked'");
        target.vfImg = Utils.castView(view, R.id.vf_img, "field 'vfImg'", ImageView.class);
        view7f091175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
        target.vfMsg = Utils.findRequiredViewAsType(source, R.id.vf_msg, "field 'vfMsg'", RelativeLayout.class);
        target.peoductsRv = Utils.findRequiredViewAsType(source, R.id.peoducts_rv, "field 'peoductsRv'", RecyclerView.class);
        target.mPeoductsBicai = Utils.findRequiredViewAsType(source, R.id.peoducts_bicai, "field 'mPeoductsBicai'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProdunctsFragment target = this.target;
        // ProdunctsFragment calls unbind once, from onDestroyView; a second call would throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productsBanner = null;
        target.vfImg = null;
        target.vf = null;
        target.vfMsg = null;
        target.peoductsRv = null;
        target.mPeoductsBicai = null;

        // Clearing the listener drops its reference to the fragment, which it held through target.
        view7f091175.setOnClickListener(null);
        view7f091175 = null;
    }
}
