/*
 * Computes scale factors from this screen to a 1080x1920 design; the sizes are measured once, by
 * the first getInstance call, and reused for every later one.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: 相对 1080x1920 设计稿的横向与纵向缩放系数
 */
public class UIUtils {

    private static final float STANDARD_WIDTH = 1080f;
    private static final float STANDARD_HEIGHT = 1920f;

    private static UIUtils sInstance;

    private final float displayWidth;
    private final float displayHeight;

    private UIUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Portrait sizes, whatever the current orientation.
        displayWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // The status bar height comes off the long side: 1080x2340 with an 80 px bar gives 2260, a
        // vertical factor of about 1.18 and a horizontal one of 1.0.
        displayHeight = Math.max(dm.widthPixels, dm.heightPixels) - StatusBarCompat.getStatusBarHeight(context);
    }

    public static UIUtils getInstance(Context context) {
        if (sInstance == null) {
            // Later contexts are ignored, so a size change after the first call is not picked up.
            sInstance = new UIUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    public float getHorizontalScaleValue() {
        return displayWidth / STANDARD_WIDTH;
    }

    public float getVerticalScaleValue() {
        return displayHeight / STANDARD_HEIGHT;
    }
}
