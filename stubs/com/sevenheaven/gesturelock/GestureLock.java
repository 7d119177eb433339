// Stand-in for GestureLock (com.sevenheaven.gesturelock): a depth x depth grid of lock views that reads a drawn pattern.
package com.sevenheaven.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GestureLock extends ViewGroup {
    public interface GestureLockAdapter {
        int getDepth();

        int[] getCorrectGestures();

        int getUnmatchedBoundary();

        int getBlockGapSize();

        GestureLockView getGestureLockViewInstance(Context context, int position);
    }

    public interface OnGestureEventListener {
        void onBlockSelected(int position);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();
    }

    private GestureLockAdapter mAdapter;
    private OnGestureEventListener mListener;
    private int mDepth;
    private int[] mCorrect = new int[0];
    private int mBoundary;
    private int mGap;
    private int mUnmatchedCount;
    private final List<Integer> mSelected = new ArrayList<>();
    private boolean mFinished;
    private float mTouchX, mTouchY;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLock(Context context) {
        this(context, null);
    }

    public GestureLock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(8);
        mLinePaint.setColor(0x8020a9e0);
    }

    public void setAdapter(GestureLockAdapter adapter) {
        mAdapter = adapter;
        mDepth = 0;
        notifyDataChanged();
    }

    public void setOnGestureEventListener(OnGestureEventListener listener) {
        mListener = listener;
    }

    /** Reads the adapter again; the blocks are rebuilt only when the depth changes. */
    public void notifyDataChanged() {
        if (mAdapter == null) {
            return;
        }
        int[] correct = mAdapter.getCorrectGestures();
        mCorrect = correct == null ? new int[0] : correct;
        mBoundary = mAdapter.getUnmatchedBoundary();
        mGap = mAdapter.getBlockGapSize();
        int depth = mAdapter.getDepth();
        if (depth != mDepth) {
            mDepth = depth;
            removeAllViews();
            for (int i = 0; i < depth * depth; i++) {
                addView(mAdapter.getGestureLockViewInstance(getContext(), i));
            }
            mSelected.clear();
        }
        requestLayout();
        invalidate();
    }

    public void clear() {
        mSelected.clear();
        mFinished = false;
        for (int i = 0; i < getChildCount(); i++) {
            GestureLockView v = (GestureLockView) getChildAt(i);
            v.setLockerState(GestureLockView.LockerState.LOCKER_STATE_NORMAL);
            v.setArrowDegree(-1);
        }
        invalidate();
    }

    private int blockSize(int width) {
        return mDepth == 0 ? 0 : (width - mGap * (mDepth + 1)) / mDepth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || h == 0 ? w : Math.min(w, h);
        int block = Math.max(0, blockSize(side));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(block, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(block, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int block = Math.max(0, blockSize(Math.min(r - l, b - t)));
        for (int i = 0; i < getChildCount(); i++) {
            int left = mGap + (i % mDepth) * (block + mGap);
            int top = mGap + (i / mDepth) * (block + mGap);
            getChildAt(i).layout(left, top, left + block, top + block);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mFinished) {
                    clear();
                }
                hit(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_MOVE:
                hit(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_UP:
                if (!mSelected.isEmpty()) {
                    finish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clear();
                break;
        }
        invalidate();
        return true;
    }

    private void hit(float x, float y) {
        if (mFinished) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom() && !mSelected.contains(i)) {
                if (!mSelected.isEmpty()) {
                    View last = getChildAt(mSelected.get(mSelected.size() - 1));
                    double deg = Math.toDegrees(Math.atan2(v.getLeft() - last.getLeft(), last.getTop() - v.getTop()));
                    ((GestureLockView) last).setArrowDegree((float) ((deg + 360) % 360));
                }
                mSelected.add(i);
                ((GestureLockView) v).setLockerState(GestureLockView.LockerState.LOCKER_STATE_SELECTED);
                if (mListener != null) {
                    mListener.onBlockSelected(i);
                }
            }
        }
    }

    private void finish() {
        mFinished = true;
        boolean matched = mSelected.size() == mCorrect.length;
        for (int i = 0; matched && i < mCorrect.length; i++) {
            matched = mSelected.get(i) == mCorrect[i];
        }
        if (!matched) {
            mUnmatchedCount++;
            for (int index : mSelected) {
                ((GestureLockView) getChildAt(index)).setLockerState(GestureLockView.LockerState.LOCKER_STATE_ERROR);
            }
        } else {
            mUnmatchedCount = 0;
        }
        if (mListener != null) {
            mListener.onGestureEvent(matched);
        }
        if (!matched && mBoundary > 0 && mUnmatchedCount >= mBoundary) {
            mUnmatchedCount = 0;
            if (mListener != null) {
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i < mSelected.size(); i++) {
            View a = getChildAt(mSelected.get(i - 1));
            View b = getChildAt(mSelected.get(i));
            canvas.drawLine((a.getLeft() + a.getRight()) / 2f, (a.getTop() + a.getBottom()) / 2f,
                    (b.getLeft() + b.getRight()) / 2f, (b.getTop() + b.getBottom()) / 2f, mLinePaint);
        }
        if (!mSelected.isEmpty() && !mFinished) {
            View a = getChildAt(mSelected.get(mSelected.size() - 1));
            canvas.drawLine((a.getLeft() + a.getRight()) / 2f, (a.getTop() + a.getBottom()) / 2f, mTouchX, mTouchY, mLinePaint);
        }
    }
}
