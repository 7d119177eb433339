/*
 * Draws one block of the gesture lock in one of three states, within a circle set by the view's
 * smaller dimension. When idle it shows a plain outer ring. When selected it adds an inner ring,
 * four translucent arcs and a filled centre, and in error it shows the rings and arcs without the
 * fill. All radii and stroke widths are fractions of mRadius, so onSizeChanged must run before
 * drawing to set the centre, radius, arc oval and arrow path that doDraw and doArrowDraw reuse.
 */
package com.zenratix.kankanlife.safe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.sevenheaven.gesturelock.GestureLockView;

public class MyStyleLockView extends GestureLockView {
    private static final int COLOR_NORMAL = 0xff8a8a8a;
    private static final int COLOR_SELECTED = 0xff20a9e0;
    private static final int COLOR_ERROR = 0xffff0000;
    /**
     * Each of the four arcs spans 84 degrees, starting at 3, 93, 183 and 273, which leaves 6
     * degree gaps centred on 0, 90, 180 and 270.
     */
    private static final int QUAD_ANGLE = 84;

    /**
     * One Paint is shared by all drawing, so every branch sets style, colour and width before it
     * draws; otherwise values left from an earlier state would carry over.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fractions of mRadius: with mRadius 80, the outer ring has radius 72.8 and stroke width 4,
     * and the inner circle has radius 16.
     */
    private float innerRate = 0.2f;
    private float outerWidthRate = 0.05f;
    private float middleWidthRate = 0.1f;
    private float innerWidthRate = 0.08f;
    private float outerRate = 0.91f;
    private float middleRate = 0.8f;
    private float arrowRate = 0.3f;
    private float arrowDistanceRate = 0.65f;

    private int mWidth;
    private int mHeight;
    private int mRadius;
    private int mCenterX;
    private int mCenterY;
    private int arrowDistance;

    private Path arrow = new Path();
    private RectF middleOval = new RectF();

    public MyStyleLockView(Context context) {
        this(context, null);
    }

    public MyStyleLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStyleLockView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;
        // Radius is the smaller half-dimension so that the circles fit a non-square view: 200x160
        // gives centre (100,80) and radius 80.
        mRadius =  mCenterX<=mCenterY?mCenterX:mCenterY;

        // With radius 80, middleRadius is 64, giving an arc oval from (36,16) to (164,144).
        float middleRadius = mRadius * middleRate;
        middleOval.left = mCenterX - middleRadius;
        middleOval.right = mCenterX + middleRadius;
        middleOval.top = mCenterY - middleRadius;
        middleOval.bottom = mCenterY + middleRadius;

        // A triangle with its apex above the centre: radius 80 gives distance 52 and length 24
        // after the int casts, so the points are (76,52), (100,28) and (124,52).
        arrowDistance = (int) (mRadius * arrowDistanceRate);
        int arrowLength = (int) (mRadius * arrowRate);
        // reset discards the triangle from the previous size, so a resize doesn't add a second
        // outline to the path.
        arrow.reset();
        arrow.moveTo(mCenterX - arrowLength, mCenterY + arrowLength - arrowDistance);
        arrow.lineTo(mCenterX, mCenterY - arrowDistance);
        arrow.lineTo(mCenterX + arrowLength, mCenterY + arrowLength - arrowDistance);
        arrow.close();
    }

    @Override
    protected void doDraw(LockerState state, Canvas canvas) {
        switch (state){
            case LOCKER_STATE_NORMAL:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mRadius * outerWidthRate);
                mPaint.setColor(COLOR_NORMAL);
                // The stroke straddles radius 72.8 by half of its width 4, so the ring stays
                // inside the radius of 80.
                canvas.drawCircle(mCenterX, mCenterY, mRadius * outerRate, mPaint);
                break;
            case LOCKER_STATE_SELECTED:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(COLOR_SELECTED);
                mPaint.setStrokeWidth(mRadius * outerWidthRate);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * outerRate, mPaint);

                mPaint.setStrokeWidth(mRadius * innerWidthRate);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * innerRate, mPaint);

                // The alpha byte 0x60 makes the arcs translucent over the rings.
                mPaint.setColor(0x600099cc);
                mPaint.setStrokeWidth(mRadius * middleWidthRate);
                canvas.drawArc(middleOval, 3, QUAD_ANGLE, false, mPaint);
                canvas.drawArc(middleOval, 3 + 90, QUAD_ANGLE, false, mPaint);
                canvas.drawArc(middleOval, 3 + 180, QUAD_ANGLE, false, mPaint);
                canvas.drawArc(middleOval, 3 + 270, QUAD_ANGLE, false, mPaint);

                // A filled inner circle, translucent through its alpha of 0xa0, marks the selected
                // state; the error case below leaves it out.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xa020a9e0);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * innerRate, mPaint);
                break;
            case LOCKER_STATE_ERROR:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(COLOR_ERROR);
                mPaint.setStrokeWidth(mRadius * outerWidthRate);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * outerRate, mPaint);

                mPaint.setStrokeWidth(mRadius * innerWidthRate);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * innerRate, mPaint);

                mPaint.setColor(0x600099cc);
                mPaint.setStrokeWidth(mRadius * middleWidthRate);
                canvas.drawArc(middleOval, 3, QUAD_ANGLE, false, mPaint);
                canvas.drawArc(middleOval, 3 + 90, QUAD_ANGLE, false, mPaint);
                canvas.drawArc(middleOval, 3 + 180, QUAD_ANGLE, false, mPaint);
                canvas.drawArc(middleOval, 3 + 270, QUAD_ANGLE, false, mPaint);
                break;
            default:
                break;
        }
    }

    @Override
    protected void doArrowDraw(Canvas canvas) {
        // Style and colour are set again because doDraw may have left the shared paint in stroke
        // mode; the triangle drawn is the one cached in onSizeChanged.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffff0000);
        canvas.drawPath(arrow, mPaint);
    }
}
