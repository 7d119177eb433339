/*
 * Zooms and pans by setting the view's own scale and translation. Every touch goes to both
 * detectors: the scale detector multiplies mScale, and the gesture detector pans while zoomed and
 * resets on double tap. Each change goes through setScale and moveBy, so the translation always
 * stays inside the limits for the current scale.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture for the gallery pager: pinch to zoom (1x to 4x), drag while zoomed, double tap to go
 * back to 1x. While zoomed it keeps the touches from the pager.
 */
public class PictureView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PictureView(Context context) {
        this(context, null);
    }

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous event, so multiplying accumulates the
                // pinch: 1.5 × 1.2 gives 1.8, then clamped.
                setScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    moveBy(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(1f);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may intercept only at 1x with a single finger; any zoom or a second
            // finger keeps later events here.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        // Returning true claims the gesture, so the detectors go on receiving the move and up
        // events.
        return true;
    }

    private void setScale(float scale) {
        mScale = Math.max(1f, Math.min(scale, MAX_SCALE));
        setScaleX(mScale);
        setScaleY(mScale);
        // Re-clamps the current translation, since a smaller scale allows a smaller range; at 1x
        // both limits are 0 and the picture snaps back.
        moveBy(0, 0);
    }

    /** Moves the zoomed picture, never past the edges of the view. */
    private void moveBy(float dx, float dy) {
        // Scaling about the centre grows each side by size × (scale - 1) / 2: a 400 px wide view
        // at 2x may shift 200 px either way.
        float maxX = getWidth() * (mScale - 1f) / 2f;
        float maxY = getHeight() * (mScale - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(getTranslationY() + dy, maxY)));
    }
}
