/*
 * Gives a RecyclerView smooth scroll a set speed: each smoothScrollToPosition builds a scroller
 * whose time per pixel is MILLISECONDS_PER_INCH divided by screen density, and setSpeedSlow
 * replaces that value.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Default of 25 divided by density; at density 3.0 this is about 8.3 ms per pixel.
     */
    private float MILLISECONDS_PER_INCH = 25f;
    private Context contxt;
    public ScollLinearLayoutManager(Context context) {
        super(context);
        contxt = context;
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Direction comes from the layout manager, so the scroller follows its
                        // orientation and reverse-layout setting.
                        return ScollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                        //返回滑动一个pixel需要多少毫秒
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
    public void setSpeedSlow(float f) {
        //控制移动速度
        final float scale = contxt.getResources().getDisplayMetrics().density;
        // Adds 0.3 per unit of density to f, so f = 50 at density 3.0 gives 50.9, which works out
        // to about 17 ms per pixel.
        MILLISECONDS_PER_INCH = f + scale * 0.3f;
    }
}
