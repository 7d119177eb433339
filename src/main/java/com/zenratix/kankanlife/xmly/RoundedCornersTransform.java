/*
 * Glide transformation that rounds all corners through CornersTransform, then squares off each
 * corner switched off in setNeedCorner. It does this by repainting a radius-sized square there
 * from the source bitmap. All flags default to true, so without setNeedCorner it acts like its
 * parent; they take effect on the next transform.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.zenratix.kankanlife.utils.CornersTransform;

/**
 * CornersTransform that rounds only the corners chosen with setNeedCorner (all four by default).
 */
public class RoundedCornersTransform extends CornersTransform {

    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        super(context, radius);
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    /**
     * Rounds all corners, then paints the unwanted ones square again from the source.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = super.transform(pool, source, outWidth, outHeight);
        // A null result from the parent is passed on unchanged.
        if (result == null) {
            return null;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // A clamped shader of the source paints its own pixels at the same coordinates, so each
        // square matches the picture underneath; the squares are placed by the source's width and
        // height.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        int w = source.getWidth();
        int h = source.getHeight();
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }
}
