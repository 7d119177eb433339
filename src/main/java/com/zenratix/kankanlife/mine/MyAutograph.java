/*
 * Collects a handwritten signature: touch moves build a smoothed path that is shown live, and each
 * lifted finger stamps that path into an off-screen white bitmap that onDraw paints underneath.
 * The bitmap is created when the view gets a size, or lazily on the next lifted finger after
 * recycleBitmap; clear repaints it white, save writes it as a JPEG at quality 100, and getTouched
 * reports whether a stroke was made since the last clear or recycle.
 */
package com.zenratix.kankanlife.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn in black on a white bitmap, which save writes as a JPEG.
 */
public class MyAutograph extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;
    //是否签过名
    private boolean mTouched;

    public MyAutograph(Context context) {
        this(context, null);
    }

    public MyAutograph(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Four density-independent pixels, e.g. 8 px on a screen of density 2.0.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new blank bitmap replaces any of a different size, so a resize discards what was
        // drawn; zero sizes are skipped because a bitmap cannot be created with them.
        if (w > 0 && h > 0 && (mBitmap == null || mBitmap.isRecycled()
                || mBitmap.getWidth() != w || mBitmap.getHeight() != h)) {
            newBitmap(w, h);
        }
    }

    private void newBitmap(int w, int h) {
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the last and current points with the last point as
                // control, which smooths the stroke; e.g. last (10,10) and now (20,30) ends the
                // segment at (15,20).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                if (mBitmap == null || mBitmap.isRecycled()) {
                    newBitmap(getWidth(), getHeight());
                }
                // Committing the stroke to the bitmap and then resetting the path means onDraw
                // draws the path only for the stroke still in progress.
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                mTouched = true;
                break;
        }
        invalidate();
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public boolean getTouched() {
        return mTouched;
    }

    /**
     * 清除签名
     */
    public void clear() {
        mPath.reset();
        if (mCanvas != null && mBitmap != null && !mBitmap.isRecycled()) {
            mCanvas.drawColor(Color.WHITE);
        }
        mTouched = false;
        invalidate();
    }

    /**
     * 保存签名为jpg文件
     */
    public void save(String path) throws IOException {
        if (mBitmap == null || mBitmap.isRecycled()) {
            throw new IOException("no signature bitmap");
        }
        FileOutputStream fos = new FileOutputStream(path);
        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Frees the signature bitmap; the pad starts blank when drawn on again.
     */
    public void recycleBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mCanvas = null;
        mTouched = false;
    }
}
