/*
 * Both methods reach hidden platform APIs through reflection and treat any reflective failure as
 * not available rather than as an error. isMIUI reads a system property through
 * SystemProperties.get. MIUISetStatusBarLightMode tries MIUI's own window extra flag first and
 * then, independently, the standard light status bar flag.
 */
package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 小米 MIUI 判断与状态栏深色文字设置
 */
public class MIUIUtils {

    /**
     * True when the system property ro.miui.ui.version.name is set.
     */
    public static boolean isMIUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The second argument is the default, so a missing property comes back as "" and
            // counts as not MIUI.
            String name = (String) get.invoke(null, "ro.miui.ui.version.name", "");
            return name != null && !name.equals("");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Dark (true) or light status bar icons: through MIUI's window flag where present, and through
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on Android 6 and later. Returns whether the MIUI flag was set.
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: dark sets the flag bit, otherwise it is
                // cleared, and the mask limits the change to that bit.
                setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception e) {
                result = false;
            }
            // Runs whether or not the MIUI call worked, so on MIUI with Android 6 or later both
            // flags are applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                if (dark) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    // Clearing through the inverted mask leaves every other system UI flag as it
                    // was.
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }
        }
        return result;
    }
}
