/*
 * A WebView that decides, for each touch, whether its grandparent view may intercept the gesture.
 * A one-finger press claims the gesture for the WebView. During a move, the grandparent may
 * intercept again only after the last over-scroll reported horizontal clamping, meaning the
 * content reached its left or right edge. Up, cancel and other single-finger actions release the
 * gesture, while multi-finger touches keep it.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

public class ExtendedWebView extends WebView {
    /**
     * Reset on each ACTION_DOWN and set from onOverScrolled's clampedX.
     */
    private boolean isScrollX = false;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEventCompat.getPointerCount(event) == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScrollX = false;
                    // The request goes to the grandparent, not the direct parent.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While the content can still scroll sideways, interception stays blocked.
                    // Once the edge is hit, the outer view may take over the swipe.
                    getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                    break;
                default:
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX is true when the horizontal scroll was held at its limit.
        isScrollX = clampedX;
    }
}
