package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 身份证号输入框的键盘处理: 系统键盘是否打开、隐藏、改用自定义键盘, 以及模拟位置检测
 */
public class ESSCardUtils {

    /**
     * True when the soft keyboard covers more than a quarter of the window.
     */
    public static boolean checkOpen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int height = decor.getRootView().getHeight();
        return height > 0 && height - rect.bottom > height / 4;
    }

    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The field takes focus and a cursor but no longer opens the system keyboard, so the app's
     * own number keyboard serves it.
     */
    public static void enableSystemKeyboard(EditText editText, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
        hide(activity);
    }

    /**
     * True when mock locations are allowed (the developer option, before Android 6).
     */
    public static boolean isOpenAllowLocation(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return false;
        }
        return Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
    }
}
