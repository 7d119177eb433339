// Stand-in for the Umeng share SDK API. Where the platform's app is installed on the device, sign-in answers as it
// would: WeChat gives this install's stand-in account (made once and kept in the app's preferences, so each install
// has its own); where it isn't, sign-in answers onError saying so.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The package of the platform's app, as the device knows it. */
    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case ALIPAY:
                return "com.eg.android.AlipayGphone";
            default:
                return "com.tencent.mm";
        }
    }

    static boolean installed(Context context, SHARE_MEDIA platform) {
        try {
            return context.getPackageManager().getPackageInfo(packageOf(platform), 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        if (!installed(activity, platform)) {
            listener.onError(platform, 2, new Throwable(platform + " is not installed"));
            return;
        }
        SharedPreferences account = activity.getSharedPreferences("umeng_" + platform, Context.MODE_PRIVATE);
        String id = account.getString("openid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            account.edit().putString("openid", id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", "u" + id);
        data.put("openid", id);
        data.put("screen_name", "微信用户" + id.substring(0, 4));
        data.put("iconurl", "https://wx.qlogo.cn/" + id + ".png");
        data.put("accessToken", "t" + id);
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
