/*
 * An ImageView whose onMeasure always defers to ImageView's own measuring. When a drawable is
 * present, it writes back the width and height the superclass already measured, so the final size
 * matches plain ImageView measurement.
 */
package com.zenratix.kankanlife.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class FitImageView extends ImageView {
    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a drawable is present, the size from the parent measure pass is kept.
        Drawable drawable=this.getDrawable();
        if (drawable != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = this.getMeasuredHeight();
            // The width and height passed here are the ones just measured, so this call changes no
            // size.
            setMeasuredDimension(this.getMeasuredWidth(), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
