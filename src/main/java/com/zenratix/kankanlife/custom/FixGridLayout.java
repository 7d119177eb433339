/*
 * A ViewGroup that places its children in fixed-size cells, row by row, each child centered in its
 * cell. Each of the two setters stores a cell size and requests a new layout. The cell width must
 * be nonzero before layout, because onLayout divides by it. onMeasure measures the children within
 * the cell size and sizes the group from the child count and the columns that fit. onLayout then
 * fills cells from left to right and wraps after the last column.
 */
package com.zenratix.kankanlife.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * 将子View按固定大小的格子逐行排列的布局
 */
public class FixGridLayout extends ViewGroup {

    private Context context;

    public FixGridLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private int mCellWidth; // 每一格的宽
    private int mCellHeight;// 每一格的高

    public void setmCellWidth(int mCellWidth) {
        this.mCellWidth = mCellWidth;
        requestLayout();
    }

    public void setmCellHeight(int mCellHeight) {
        this.mCellHeight = mCellHeight;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;

        // For example, 1080 px wide with 300 px cells gives 3 columns, and the leftover 180 px
        // stays empty. When the width is smaller than one cell this gives 0, and the wrap test
        // below then puts every child on its own row.
        int columns = (right - left) / cellWidth;//总共的列
        if (columns < 0) {
            columns = 1;
        }

        int row = 0;// 当前所在行
        int col = 0;// 当前所在列
        int l = 0;// 子view所在边界
        int r = 0;// 子view所在边界
        int t = 0;// 子view所在边界
        int b = 0;// 子view所在边界
        //遍历所有的childView，在各自的格子内居中布局
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // Centering example: a 200 px child in a 300 px cell sits 50 px into its cell. A child
            // wider than its cell gets a negative offset and spills into the neighboring cells.
            l = (cellWidth - childWidth) / 2 + col * cellWidth;
            t = (cellHeight - childHeight) / 2 + row * cellHeight;

            r = l + childWidth;
            b = t + childHeight;

            // 放置child位置
            childView.layout(l, t, r, b);
            // Wraps after the last column; with columns at 0 or 1 this is true for every child.
            if (col >= columns - 1) {
                // 另起一行
                row++;
                col = 0;
            } else {
                col++;
            }
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public int getDisplayWidth() {
        // Needs an Activity context, because the stored context is cast to Activity to reach the
        // window manager.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs use AT_MOST with the cell size as the limit, so a child can be smaller than
        // its cell but not larger.
        int widthUnSpecified = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.AT_MOST);
        int heightUnSpecified = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.AT_MOST);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Taking 40 from the packed spec lowers its size part by 40 px and keeps AT_MOST, as
            // long as the cell size is at least 40.
            getChildAt(i).measure(widthUnSpecified - 40, heightUnSpecified - 40);
        }

        // Asks for one row holding every child, capped by the parent's limit. Example: 5 children
        // with 300 px cells under an AT_MOST of 1080 give a width of 1080. That fits 3 columns, so
        // ceil(5/3) = 2 rows and a height of twice the cell height, capped the same way.
        int width = resolveSize(mCellWidth * childCount, widthMeasureSpec);
        // 所需行数：子View总数除以每行可容纳的列数，向上取整
        int columns = Math.max(1, mCellWidth > 0 ? width / mCellWidth : 1);
        int rowCount = (int) Math.ceil(1.0 * childCount / columns);
        setMeasuredDimension(width,
                resolveSize(mCellHeight * rowCount, heightMeasureSpec));
    }
}
