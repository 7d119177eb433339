/*
 * Checks whether the app may post notifications and opens the system page where the user can
 * change that, picking the settings screen by Android version.
 */
package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限: 是否开启, 跳转到通知设置
 */
public class NotifyUtil {

    /**
     * Reflects the app-wide switch only, not the state of individual notification channels.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings (Android 8 and later), else the app's details page.
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent;
        // The per-app notification settings action and its package extra exist only from API 26;
        // older versions get the app details page, addressed by a package: Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
