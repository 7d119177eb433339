// Stand-in for the Umeng share SDK share request: where the platform's app is installed, share() answers onResult as a
// sent share would; where it isn't, onError saying so.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * No app opens and onCancel is never called; with no callback nothing happens at all, whereas
     * Umeng hands the media to the platform's app.
     */
    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (media != null && platform != null && UMShareAPI.installed(activity, platform)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable(platform + " is not installed"));
        }
    }
}
