// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): pull down to refresh, pull up at the bottom to load more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private View mContent;
    private View mHeader;
    private View mBottom;
    private RefreshListenerAdapter mListener;
    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    private float mDragY;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setBottomView(View bottom) {
        if (mBottom != null) {
            removeView(mBottom);
        }
        mBottom = bottom;
        bottom.setVisibility(GONE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        resetContent();
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        if (mBottom != null) {
            mBottom.setVisibility(GONE);
        }
        resetContent();
    }

    private View content() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mBottom) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    private void resetContent() {
        View content = content();
        if (content != null) {
            // Snaps back at once; the library animates the content and header back when a refresh
            // or load finishes or a pull is too short.
            content.setTranslationY(0);
        }
    }

    private boolean canPullDown() {
        View content = content();
        return content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mDragY = mDownY;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore) {
            return false;
        }
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    // The content follows half the drag while the header stays hidden until
                    // release; the library shows its header as soon as the pull starts and grows
                    // it with the pull.
                    content.setTranslationY((ev.getY() - mDragY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float pulled = (ev.getY() - mDragY) / 2;
                if (pulled >= mThreshold && canPullDown()) {
                    mRefreshing = true;
                    if (mHeader != null) {
                        mHeader.setVisibility(VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (pulled <= -mThreshold && canPullUp()) {
                    mLoadingMore = true;
                    if (mBottom != null) {
                        mBottom.setVisibility(VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                if (!mRefreshing && !mLoadingMore) {
                    resetContent();
                } else if (content != null) {
                    content.setTranslationY(mRefreshing ? mThreshold : -mThreshold);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetContent();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
