/*
 * Authorization listener that shows a short toast only when authorization fails or is cancelled.
 * Start and completion do nothing, so the credential map passed to onComplete is dropped unless a
 * subclass overrides it.
 */
package com.zenratix.kankanlife.thirdclass;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.Map;

public class UMAuthListenerImp implements UMAuthListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        OtherTools.shortToast("授权失败!");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        OtherTools.shortToast("取消授权!");
    }
}
