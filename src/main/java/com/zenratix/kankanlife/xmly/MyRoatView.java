/*
 * A RelativeLayout that can be dragged inside its parent and, after a drag is released, slides to
 * rest 20dp from the nearer side edge. onTouchEvent moves it by each raw-coordinate delta and
 * keeps it within the parent size cached on ACTION_DOWN. On release it hands the x position to
 * moveHide. While a drag is under way the events are consumed, so only a touch that never moved
 * far reaches RelativeLayout's own click handling.
 */
package com.zenratix.kankanlife.xmly;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zenratix.kankanlife.utils.ScreenUtil;

public class MyRoatView extends RelativeLayout{
    private int parentWidth;
    private int parentHeight;
    /**
     * Last raw screen position seen, so each ACTION_MOVE applies only the movement since the
     * previous event.
     */
    private int lastX;
    private int lastY;
    private ViewGroup parent;
    /**
     * Set once a move passes 2 pixels; it decides whether ACTION_UP snaps the view and whether
     * onTouchEvent consumes the event.
     */
    private boolean isDrag = false;

    public MyRoatView(Context context) {
        super(context);
    }

    public MyRoatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRoatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent( MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                setAlpha(0.9f);
                setPressed(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }

                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    setPressed(false);
                    moveHide(rawX);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setAlpha(0.9f);
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                double distance = Math.sqrt(dx*dx + dy*dy);
                // The distance is truncated before the test. For dx=2, dy=1 the distance is 2.23,
                // cut to 2, so it is still not a drag; dx=3 gives 3 and starts one.
                if (((int) distance) > 2) {
                    if (!isDrag) {
                        isDrag = true;
                    }
                }
                float x = this.getX() + dx;
                float y = this.getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > parentWidth - getWidth() ?
                        parentWidth - getWidth() : x;
                if(y<0){
                    y = 0;
                } else if(y+getHeight()>parentHeight){
                    y = parentHeight-getHeight();
                }
                this.setX(x);
                this.setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
                default:
                    break;
        }
        return isDrag || super.onTouchEvent(event);
    }

    private void moveHide(int downX) {
        // The release x is compared with the parent's middle. On the left half, x animates to
        // 20dp. Otherwise xBy puts the right edge 20dp from the parent's right: with parentWidth
        // 1080, width 190, x 700 and 20dp = 60px, xBy is 130 and the view ends at x 830.
        if (downX < parentWidth / 2) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x",
                    getX(), ScreenUtil.dp2px(getContext(),20));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        } else {
            this.animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500).xBy(parentWidth - getWidth() - getX() - ScreenUtil.dp2px(getContext(), 20)).start();
        }
    }


}
