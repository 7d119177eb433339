/*
 * Custom view that draws a grey full ring, then a yellow arc from the top clockwise by progress /
 * max, then the bitmap inside the ring, and last the optional orange text on top. The setters only
 * store state and call invalidate, so onDraw always paints from the latest values. The drawing
 * order gives the layering.
 */
package com.zenratix.kankanlife.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a ring filled clockwise from the top in proportion to progress / max, a picture
 * inside it, and an optional text (the gold won) drawn over the picture.
 */
public class CircularProgressView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates no rectangles.
     */
    private final RectF mOval = new RectF();
    private final RectF mInner = new RectF();
    private Bitmap mBitmap;
    private String mText;
    private int mProgress;
    /**
     * Stays 100 until setProgress supplies both values.
     */
    private int mMax = 100;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density: 4dp stroke, 14dp text, 56dp minimum width
        // and height.
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setStrokeWidth(4 * density);
        mTextPaint.setColor(Color.parseColor("#FF5A00"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(14 * density);
        setMinimumWidth((int) (56 * density));
        setMinimumHeight((int) (56 * density));
    }

    public void setBitmapResource(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setProgress(int progress, int max) {
        mProgress = progress;
        mMax = max;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        // The stroke is centred on the oval, so shrinking the square by one stroke width keeps the
        // outer half-stroke inside the view. Example: a 100x80 view with an 8px stroke gives a
        // 72px square at (14, 4).
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mOval.set(left, top, left + size, top + size);
        mRingPaint.setColor(Color.parseColor("#33000000"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // A max of zero or less draws no arc instead of dividing by it, and progress above max is
        // capped at a full ring; 30 of 120 gives 0.25, a 90 degree sweep.
        float ratio = mMax <= 0 ? 0 : Math.min(1f, (float) mProgress / mMax);
        mRingPaint.setColor(Color.parseColor("#FFC700"));
        // Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at the top.
        canvas.drawArc(mOval, -90, 360 * ratio, false, mRingPaint);
        if (mBitmap != null) {
            mInner.set(mOval);
            // Inset by two strokes on each side so the picture clears the ring's inner edge.
            mInner.inset(stroke * 2, stroke * 2);
            canvas.drawBitmap(mBitmap, null, mInner, null);
        }
        if (mText != null) {
            // ascent is negative, so subtracting half of descent plus ascent puts the middle of
            // the glyphs on the ring's centre.
            float baseline = mOval.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mText, mOval.centerX(), baseline, mTextPaint);
        }
    }
}
