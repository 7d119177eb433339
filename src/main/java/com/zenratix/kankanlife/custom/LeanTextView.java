/*
 * Tilts the whole text drawing by rotating the canvas about the view's centre before TextView
 * paints, then restores the canvas afterwards.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn leaning by a fixed angle around its centre.
 */
public class LeanTextView extends AppCompatTextView {
    /**
     * Negative degrees rotate counter-clockwise on an Android canvas.
     */
    private static final float DEGREES = -15;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save/restore keeps the rotation from affecting anything drawn after this view.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
