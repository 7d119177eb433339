package com.zenratix.kankanlife.civil.clickUtil;

import android.view.View;

/**
 * 防快速点击: 同一个控件两次点击间隔不足 intervalMillis 时视为快速点击
 */
public class XClickUtil {

    private static long mLastClickTime;
    private static int mLastClickViewId;

    /**
     * True when the same view was clicked less than intervalMillis ago; the time of a click that
     * passes is remembered.
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
