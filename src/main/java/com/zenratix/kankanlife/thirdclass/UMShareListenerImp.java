/*
 * Share listener that turns each share outcome into a short toast built from app string resources.
 * A failure also appends the throwable's message after a fixed label and logs it, while onStart
 * does nothing.
 */
package com.zenratix.kankanlife.thirdclass;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

public class UMShareListenerImp implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     *
     * @param platform 平台名称
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        OtherTools.shortToast(MyApplication.res.getString(R.string.share_success));//分享成功的回调
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // getMessage() may be null, in which case the concatenation shows the text "null".
        OtherTools.shortToast(MyApplication.res.getString(R.string.share_failed) + "原因:" + t.getMessage());//分享失败的回调
        LogUtils.info(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        OtherTools.shortToast(MyApplication.res.getString(R.string.share_cancel));//分享取消的回调
    }
}
