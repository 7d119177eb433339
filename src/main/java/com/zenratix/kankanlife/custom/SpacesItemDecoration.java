package com.zenratix.kankanlife.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing and dividers for a grid RecyclerView; the work is done by MyDecoration, the
 * SpacesItemDecorationEntrust for GridLayoutManager.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final SpacesItemDecorationEntrust mEntrust;

    /**
     * @param leftRight    左右的间距
     * @param topBottom    上下间距
     * @param dividerColor 分割线的颜色, 0 for none
     */
    public SpacesItemDecoration(int leftRight, int topBottom, int dividerColor) {
        mEntrust = new MyDecoration(leftRight, topBottom, dividerColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mEntrust.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        mEntrust.getItemOffsets(outRect, view, parent, state);
    }
}
