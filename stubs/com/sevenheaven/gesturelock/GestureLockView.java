// Stand-in for GestureLock's GestureLockView (com.sevenheaven.gesturelock): one block of the lock grid.
package com.sevenheaven.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public abstract class GestureLockView extends View {
    public enum LockerState {
        LOCKER_STATE_NORMAL, LOCKER_STATE_SELECTED, LOCKER_STATE_ERROR
    }

    private LockerState mState = LockerState.LOCKER_STATE_NORMAL;
    /** Direction to the next selected block in degrees (0 points up), or -1 for no arrow. */
    private float mArrowDegree = -1;

    public GestureLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void setLockerState(LockerState state) {
        mState = state;
        invalidate();
    }

    LockerState getLockerState() {
        return mState;
    }

    void setArrowDegree(float degree) {
        mArrowDegree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        doDraw(mState, canvas);
        if (mArrowDegree >= 0) {
            canvas.save();
            canvas.rotate(mArrowDegree, getWidth() / 2f, getHeight() / 2f);
            doArrowDraw(canvas);
            canvas.restore();
        }
    }

    protected abstract void doDraw(LockerState state, Canvas canvas);

    protected void doArrowDraw(Canvas canvas) {
    }
}
