/*
 * A custom view that draws a grey 270-degree track, a green arc over it and the current count as
 * centred text. setCurrentCount stores both numbers and invalidates. onDraw works out the square
 * oval from the view's present size on every pass, so the view follows layout changes without any
 * extra call.
 */
package com.zenratix.kankanlife.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc filled in proportion to currentCounts / totalCount, with currentCounts written
 * in its middle.
 */
public class StepArcView extends View {
    /**
     * Canvas angles run clockwise from the positive x axis, so the arc starts at lower left (135)
     * and ends at lower right (405, which is 45), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int totalCount;
    private int currentCounts;

    public StepArcView(Context context) {
        this(context, null);
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Sizes are in dp scaled by density; at density 3 the stroke is 24 px, the text 72 px and
        // the minimum height 360 px.
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(24 * density);
        setMinimumHeight((int) (120 * density));
    }

    /**
     * @param totalCount    the count that fills the whole arc
     * @param currentCounts the count shown, clipped to totalCount on the arc
     */
    public void setCurrentCount(int totalCount, int currentCounts) {
        this.totalCount = totalCount;
        this.currentCounts = currentCounts;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The oval is the largest centred square that fits, less twice the stroke: a 300 by 200 px
        // view with a 24 px stroke gives size 152, left 74 and top 24.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        // A view no larger than twice the stroke draws nothing at all.
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        arcPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // A total of zero or less gives an empty arc instead of a division by zero, and the float
        // cast avoids integer division: 3000 of 10000 gives 0.3, a sweep of 81 degrees. A count of
        // 12000 of 10000 is capped at 1, while the text still reads 12000.
        float ratio = totalCount <= 0 ? 0 : Math.min(1f, (float) currentCounts / totalCount);
        arcPaint.setColor(Color.parseColor("#19AB6F"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * ratio, false, arcPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyph box is centred on the oval's centre.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(currentCounts), oval.centerX(), baseline, textPaint);
    }
}
