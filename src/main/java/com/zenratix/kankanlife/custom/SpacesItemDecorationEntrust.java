package com.zenratix.kankanlife.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe:自定义Item间距及分割线装饰基类
 */
public abstract class SpacesItemDecorationEntrust {
    /**
     * This class is not a RecyclerView.ItemDecoration, so RecyclerView never calls the abstract
     * methods below; the owner must forward calls to them.
     */
    protected int leftRight;
    protected int topBottom;
    protected Drawable mDivider;

    /**
     * @param spacingLeftRight 左右的间距
     * @param spacingTopBottom 上下间距
     * @param dividerColor 分割线的颜色
     */
    public SpacesItemDecorationEntrust(int spacingLeftRight, int spacingTopBottom, int dividerColor) {
        this.leftRight = spacingLeftRight;
        this.topBottom = spacingTopBottom;
        // Colour 0 means no divider: mDivider stays null, so subclasses must check it before
        // drawing.
        if (dividerColor!=0) {
            mDivider = new ColorDrawable(dividerColor);
        }
    }

    /**
     * 边界处理
     * @param outRect 能放下ItemDecor的矩形块
     * @param view 当前view
     * @param parent   当前RecyclerView
     * @param state 当前RecyclerView的状态
     */
    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    /**
     * ItemDecor的绘制
     * @param c  绘图所使用的画布
     * @param parent 当前RecyclerView
     * @param state  当前RecyclerView的状态
     */
    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
