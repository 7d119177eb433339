package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 屏幕工具: 尺寸换算与屏幕宽高(DisplayMetrics)
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Usable height, without the navigation bar.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full height of the display, navigation bar included.
     */
    public static int getDpi(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Height of the bottom navigation bar: full height minus usable height.
     */
    public static int getBottomStatusHeight(Context context) {
        return getDpi(context) - getScreenHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Sets the view's height to the given share of the screen height.
     */
    public static void customScreenHeight(Activity activity, View view, float ratio) {
        customViewHeight(activity, view, (int) (getScreenHeight(activity) * ratio));
    }

    /**
     * Sets the view's width to the given share of the screen width.
     */
    public static void customScreenWidth(Activity activity, View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (getScreenWidth(activity) * ratio);
        view.setLayoutParams(params);
    }

    /**
     * Sets the view's height in pixels.
     */
    public static void customViewHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
