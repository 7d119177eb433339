/*
 * Holds every field of a mini-program share card and sends it in one call. share() wraps
 * defaultUrl in a UMMin and adds a thumbnail loaded from imageUrl, plus the title, description,
 * path and useName. It then posts the card through a fresh ShareAction bound to the stored
 * activity, platform and listener.
 */
package com.zenratix.kankanlife.thirdclass;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class UmMiniProgramShare {
    private Activity activity;
    private String defaultUrl;
    private String imageUrl;
    private String title;
    private String des;
    private String path;
    private String useName;
    private SHARE_MEDIA shareMedia;
    private UMShareListenerImp umShareListenerImp;

    public UmMiniProgramShare(Activity activity, String defaultUrl, String imageUrl, String title, String des, String path, String useName, SHARE_MEDIA shareMedia, UMShareListenerImp umShareListenerImp) {
        this.activity = activity;
        this.defaultUrl = defaultUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.des = des;
        this.path = path;
        this.useName = useName;
        this.shareMedia = shareMedia;
        this.umShareListenerImp = umShareListenerImp;
    }

    /**
     * Each call builds new UMMin and ShareAction objects, so share() can be repeated on the same
     * instance without carrying state over from the previous send.
     */
    public void share() {
        UMMin umMin = new UMMin(defaultUrl);
        umMin.setThumb(new UMImage(activity, imageUrl));
        umMin.setTitle(title);
        umMin.setDescription(des);
        umMin.setPath(path);
        umMin.setUserName(useName);
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(shareMedia)
                .setCallback(umShareListenerImp)
                .share();
    }
}
