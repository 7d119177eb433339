/*
 * Sets pixel margins on a view. It reuses the view's layout params when they already support
 * margins, and otherwise wraps them in new MarginLayoutParams built from the old ones.
 */
package com.zenratix.kankanlife.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View配置工具类
 */

public class ViewUtils {


    /**
     * 设置view Margin样式
     */

    public static void setViewMargin(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                // The margins only take effect if the parent layout reads MarginLayoutParams.
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            marginLayoutParams.setMargins(left, top, right, bottom);
            // Setting the params back requests a new layout, so the margins apply even when the
            // existing object was changed in place.
            view.setLayoutParams(marginLayoutParams);
        }
    }
}
