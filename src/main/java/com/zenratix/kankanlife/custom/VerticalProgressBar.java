/*
 * Draws a standard ProgressBar turned on its side so that it fills from bottom to top. It does
 * this by swapping the size reported to the base class and rotating the canvas before drawing.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VerticalProgressBar extends ProgressBar {
    public VerticalProgressBar(Context context){
        super(context);
    }
    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    public VerticalProgressBar(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are passed swapped, so the base bar sizes its drawables for the rotated
        // frame.
        super.onSizeChanged(h,w,oldh, oldw);
    }
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected synchronized void onDraw(Canvas c) {
        // After rotate(-90) and translate(-height, 0), a drawn point (x, y) lands at screen (y,
        // height - x), so x = 0 is the bottom edge and progress grows upward.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }
}
