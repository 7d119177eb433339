package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开地图应用导航到指定坐标
 */
public class NavigationUtils {

    /**
     * Hands a geo: Uri to whichever map app handles it; says so when none is installed.
     */
    public static void navigationToApp(Context context, String latitude, String longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            OtherTools.shortToast("请先安装地图应用");
        }
    }
}
