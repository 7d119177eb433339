/*
 * Starts the card-recognition engine for the given engine type and, if startup worked and the type
 * is supported, opens the camera screen with an engine configuration attached. The result returns
 * to the calling activity's onActivityResult. Its request code is 600 for TIDCARD2 and 605 for any
 * other type.
 */
package com.zenratix.kksocialsecurity;

import android.app.Activity;
import android.content.Intent;

import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.zenratix.kankanlife.civil.utils.ToastUtil;

public class OCR {

    public static void getOCRinfo(Activity activity, TengineID type) {
        TRECAPIImpl king_api = new TRECAPIImpl();
        TStatus status = king_api.TR_StartUP(activity, king_api.TR_GetEngineTimeKey());
        TStatus status2 = king_api.TR_SetSupportEngine(type); // 设置要使用的识别引擎
        king_api.TR_SetParam(TParam.T_SET_RECMODE, 0);    // 设置采图模式
        king_api.TR_GetUseTimeString();
        king_api.TR_GetCopyrightInfo();
        // The support check comes before the startup check. An unsupported type therefore shows
        // only its own toast, even when startup also failed.
        if (status2 == TStatus.TR_FAIL) {
            ToastUtil.showToast("不支持当前类型");
            return;
        }

        if (status == TStatus.TR_OK) { // 如果初始化成功
            Intent intent = new Intent(activity.getApplicationContext(), CameraActivity.class);
            //实例化引擎配置参数类对象
            EngineConfig config = new EngineConfig(king_api, type);

            // Take-photo mode, with card matting, copy checking, in-rect decoding and saving all
            // turned off.
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);//拍照模式
            config.setShowModeChange(true);
            config.setbMattingOfIdcard(false);
            config.setCheckCopyOfIdcard(false);
            config.setDecodeInRectOfTakeMode(false);
            config.setSaveToData(false);

            config.setResultCode(601);

            intent.putExtra("EngineConfig", config);
            //识别结果在调用页面的onActivityResult中处理
            if (type.equals(TengineID.TIDCARD2)) {
                activity.startActivityForResult(intent, 600); // 启动识别界面 600为识别请求码
            } else {
                activity.startActivityForResult(intent, 605); // 启动识别界面 605为识别请求码
            }
        } else {
            ToastUtil.showToast("初始化失败!");
        }
    }
}
