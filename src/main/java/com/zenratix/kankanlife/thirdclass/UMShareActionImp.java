/*
 * Share action for the social library, set up through one of several constructors and then sent by
 * one of two methods. The first two constructors store a link, title, description and a thumbnail
 * (a resource id or an image URL) for toShare, which posts a web card. The other three store only
 * an image (a URL, raw bytes or Base64 text) for toShareImage, which posts the picture alone. Both
 * methods attach the stored platform and listener and call share() on this same object, because it
 * is itself the ShareAction being built.
 */
package com.zenratix.kankanlife.thirdclass;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kankanlife.utils.Base64;

public class UMShareActionImp extends ShareAction {

    private Activity mActivity;
    private String url;
    private int drawble;
    private String drawbleUrl;
    private byte[] drawbleByte;
    private String drawbleBase64;
    private String title;
    private String description;
    private SHARE_MEDIA mSHAREMedia;
    private UMShareListenerImp mUMShareListenerImp;


    public UMShareActionImp(Activity mActivity, String url, int drawble, String title, String description, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.url = url;
        this.drawble = drawble;
        this.title = title;
        this.description = description;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    public UMShareActionImp(Activity mActivity,String url, String drawbleUrl, String title, String description, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.url = url;
        this.drawbleUrl = drawbleUrl;
        this.title = title;
        this.description = description;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    public UMShareActionImp(Activity mActivity, byte[] drawbleByte, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleByte = drawbleByte;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    public UMShareActionImp(Activity mActivity, String drawbleUrl, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleUrl = drawbleUrl;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }


    public UMShareActionImp(Activity mActivity, SHARE_MEDIA mSHAREMedia, String drawbleBase64, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleBase64 = drawbleBase64;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    /**
     * The image source is chosen in this order: a non-empty drawbleUrl first, then drawbleBase64
     * if it is non-null, otherwise drawbleByte. The bytes and Base64 constructors leave drawbleUrl
     * null, so their own data is used.
     */
    public void toShareImage(){
        UMImage image ;
        if (drawbleUrl == null || drawbleUrl.equals("")){
            if (drawbleBase64 != null){
                image = new UMImage(mActivity, Base64.decode(drawbleBase64));
            }else{
                image = new UMImage(mActivity, drawbleByte);
            }
        }else{
            image = new UMImage(mActivity, drawbleUrl);// url
        }
        // The shared image also serves as its own thumbnail.
        image.setThumb(image);  //缩略图
        withMedia(image)
                .setPlatform(mSHAREMedia)
                .setCallback(mUMShareListenerImp)
                .share();
    }

    /**
     * A null or empty drawbleUrl falls back to the int resource id. So with the first constructor
     * the thumbnail comes from resources, and with the second it comes from the URL.
     */
    public void toShare() {
        UMImage image ;
        if (drawbleUrl == null || drawbleUrl.equals("")){
            image = new UMImage(mActivity, drawble);// 资源图片
        }else{
            image = new UMImage(mActivity, drawbleUrl);// url
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title); // 标题
        web.setThumb(image); // 缩略图
        web.setDescription(description);// 描述
        withMedia(web)
                .setPlatform(mSHAREMedia)
                .setCallback(mUMShareListenerImp)
                .share();
    }
}
