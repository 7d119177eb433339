/*
 * FrameLayout that paints a white, lightly shadowed rounded box with a downward arrow centred
 * under it, then lets its children draw inside. The constructor adds the arrow height to the
 * bottom padding so the children stay inside the box. onDraw leaves that same bottom strip free
 * for the arrow.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Tip bubble: its children sit in a rounded box with a small arrow under its middle.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;
    private final float mArrow;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 6 * density;
        mArrow = 8 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2 * density, 0, 0, Color.parseColor("#33000000"));
        // A ViewGroup skips onDraw by default; without this call the bubble shape would never be
        // painted.
        setWillNotDraw(false);
        // Room under the box for the arrow.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) mArrow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        // The box ends one arrow height above the bottom. At density 2, mArrow is 16px: a 100px
        // tall view gets an 84px box and an arrow 32px wide whose tip touches y=100.
        float h = getHeight() - mArrow;
        if (w <= 0 || h <= 0) {
            return;
        }
        mRect.set(0, 0, w, h);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        mPath.moveTo(w / 2 - mArrow, h);
        mPath.lineTo(w / 2, h + mArrow);
        mPath.lineTo(w / 2 + mArrow, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
