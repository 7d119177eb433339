/*
 * Both helpers use the given Context only for a system service or the package name, and neither
 * returns a result.
 */
package com.zenratix.kankanlife.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 复制到剪贴板, 打开本应用的系统设置页
 */
public class AppUtil {

    public static void copyValue(Context context, String value) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The toast shows only when the clipboard service was found; otherwise the call does
            // nothing.
            cm.setPrimaryClip(ClipData.newPlainText("kankan", value));
            OtherTools.shortToast("复制成功");
        }
    }

    public static void openAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a Context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
