/*
 * Starts a card-recognition engine and hands it to a camera screen, or opens the system camera or
 * video recorder so that it writes to a new app-specific file. The three engine methods run the
 * same steps on a new agent each time: select TIDCARD2, set recognition mode 0, start the agent
 * with its own time key, then check engine support again. On TR_OK they pack the agent into an
 * EngineConfig extra and start the camera screen for a result. The two local-capture methods build
 * a timestamped path under the "kankan" external files directory and pass a URI for it as the
 * capture output. They return that path so the caller can find the file when the result comes
 * back.
 */
package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.engine.EngineConfig;
import com.zenratix.kankanlife.activity.CustomCameraMainActivity;
import com.zenratix.kankanlife.activity.CustomOnlyCameraMainActivity;
import com.zenratix.kankanlife.app.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OCRUtils {
    /**
     * Opens CustomOnlyCameraMainActivity with a started engine. The agent travels inside the
     * EngineConfig, so the camera screen uses this already started instance rather than starting
     * its own.
     */
    public static void takePic(Activity activity, int requestCode) {
        TRECAPIImpl mTRECAgent = new TRECAPIImpl();
        mTRECAgent.TR_SetSupportEngine(TengineID.TIDCARD2);
        mTRECAgent.TR_SetParam(TParam.T_SET_RECMODE, 0);
        // The startup status is kept here but tested only after the second support check below, so
        // a support failure takes precedence over any startup result.
        TStatus ts = mTRECAgent.TR_StartUP(activity, mTRECAgent.TR_GetEngineTimeKey());
        // If engine selection reports TR_FAIL, the agent is cleared up and no screen opens,
        // whatever the startup status was.
        if (mTRECAgent.TR_SetSupportEngine(TengineID.TIDCARD2) == TStatus.TR_FAIL) {
            OtherTools.shortToast("不支持当前类型");
            mTRECAgent.TR_ClearUP();
            return;
        }
        // Any status other than TR_OK logs the status name and shows the initialisation-failed
        // toast instead of opening the camera.
        if (ts == TStatus.TR_OK) {
            Intent intent = new Intent(activity, CustomOnlyCameraMainActivity.class);
            // 引擎所需配置信息
            EngineConfig config = new EngineConfig(mTRECAgent, TengineID.TIDCARD2);  // 当前引擎传入TIDCARD2
            // 启动标志
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            // 是否显示模式切换按钮
            config.setShowModeChange(true);
            // 拍摄时是否做抠边处理
            config.setbMattingOfIdcard(false);
            // 是否检查复印件
            config.setCheckCopyOfIdcard(false);
            // 是否解码固定区域，用以提高速度（取景框外的区域不解码）
            config.setDecodeInRectOfTakeMode(false);
            // 是否保存图片到Data/Data
            config.setSaveToData(false);
            // 结果码
            config.setResultCode(601);

            // putExtra needs the config to be Serializable or Parcelable, and the camera screen
            // must read it back under this exact key.
            intent.putExtra("EngineConfig", config);

            // The outcome arrives in the caller's onActivityResult under requestCode, which is
            // separate from the result code 601 set in the config.
            activity.startActivityForResult(intent, requestCode);
        }else{
            LogUtils.info(ts.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    /**
     * Same sequence as takePic, but it first logs the engine's use-time string and opens
     * CustomCameraMainActivity instead.
     */
    public static void takeOcr(Activity activity, int requestCode) {
        TRECAPIImpl mTRECAgent = new TRECAPIImpl();
        LogUtils.info(mTRECAgent.TR_GetUseTimeString());
        // 设置引擎支持类型
        mTRECAgent.TR_SetSupportEngine(TengineID.TIDCARD2);
        // 原快速模式
        mTRECAgent.TR_SetParam(TParam.T_SET_RECMODE, 0);
        // 引擎初始化
        TStatus ts = mTRECAgent.TR_StartUP(activity, mTRECAgent.TR_GetEngineTimeKey());
        if (mTRECAgent.TR_SetSupportEngine(TengineID.TIDCARD2) == TStatus.TR_FAIL) {
            OtherTools.shortToast("不支持当前类型");
            mTRECAgent.TR_ClearUP();
            return;
        }
        if (ts == TStatus.TR_OK) {
            Intent intent = new Intent(activity, CustomCameraMainActivity.class);
            // 引擎所需配置信息
            EngineConfig config = new EngineConfig(mTRECAgent, TengineID.TIDCARD2);  // 当前引擎传入TIDCARD2
            // 启动标志
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            // 是否显示模式切换按钮
            config.setShowModeChange(true);
            // 拍摄时是否做抠边处理
            config.setbMattingOfIdcard(false);
            // 是否检查复印件
            config.setCheckCopyOfIdcard(false);
            // 是否解码固定区域，用以提高速度（取景框外的区域不解码）
            config.setDecodeInRectOfTakeMode(false);
            // 是否保存图片到Data/Data
            config.setSaveToData(false);
            // 结果码
            config.setResultCode(601);

            intent.putExtra("EngineConfig", config);

            activity.startActivityForResult(intent, requestCode);
        }else{
            LogUtils.info(ts.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    /**
     * Same as takePic, plus a caller-supplied int flag passed on to the camera screen.
     */
    public static void takeOcrOnlyCamera(Activity activity, int requestCode, int flag) {
        TRECAPIImpl mTRECAgent = new TRECAPIImpl();
        LogUtils.info(mTRECAgent.TR_GetUseTimeString());
        // 设置引擎支持类型
        mTRECAgent.TR_SetSupportEngine(TengineID.TIDCARD2);
        // 原快速模式
        mTRECAgent.TR_SetParam(TParam.T_SET_RECMODE, 0);
        // 引擎初始化
        TStatus ts = mTRECAgent.TR_StartUP(activity, mTRECAgent.TR_GetEngineTimeKey());
        if (mTRECAgent.TR_SetSupportEngine(TengineID.TIDCARD2) == TStatus.TR_FAIL) {
            OtherTools.shortToast("不支持当前类型");
            mTRECAgent.TR_ClearUP();
            return;
        }
        if (ts == TStatus.TR_OK) {
            Intent intent = new Intent(activity, CustomOnlyCameraMainActivity.class);
            // 引擎所需配置信息
            EngineConfig config = new EngineConfig(mTRECAgent, TengineID.TIDCARD2);  // 当前引擎传入TIDCARD2
            // 启动标志
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            // 是否显示模式切换按钮
            config.setShowModeChange(true);
            // 拍摄时是否做抠边处理
            config.setbMattingOfIdcard(false);
            // 是否检查复印件
            config.setCheckCopyOfIdcard(false);
            // 是否解码固定区域，用以提高速度（取景框外的区域不解码）
            config.setDecodeInRectOfTakeMode(false);
            // 是否保存图片到Data/Data
            config.setSaveToData(false);
            // 结果码
            config.setResultCode(601);
            // The flag goes unchanged under this key, so the receiving screen can tell which
            // caller opened it.
            intent.putExtra("OpenOcrEventBeanFlag", flag);
            intent.putExtra("EngineConfig", config);

            activity.startActivityForResult(intent, requestCode);
        }else{
            LogUtils.info(ts.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    /**
     * Returns the target path at once, before any capture happens; a file exists there only if the
     * camera app saves one.
     */
    public static String openLocalCamera(Activity activity, int requestCode) {
        File file = null;
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The pattern yields a 15-character name (8 date digits, an underscore, 6 time digits),
        // which becomes 19 characters with ".jpg". Two calls within the same second produce the
        // same name, and the later capture overwrites the earlier one.
        String formatDate = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String picpath = formatDate;

        picpath = picpath + ".jpg";


        // The app-specific external directory needs no storage permission, and the platform
        // creates it if it is missing.
        file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String path = file.getAbsolutePath() + "/" + picpath;

        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
            photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", new File(path));//第二个参数为FileProvider的authority
            // These flags give the camera app temporary read and write access to the content URI,
            // which it needs in order to write the photo.
            imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//授予读写权限
        } else {//小于的话正常拿到路径转为uri就行
            photoUri = Uri.fromFile(new File(path));
        }
        // With EXTRA_OUTPUT set, the full-size image goes to this URI and the result intent may
        // carry no data, so the caller relies on the returned path.
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定保存位置
        activity.startActivityForResult(imageCaptureIntent, requestCode);
        return path;
    }

    /**
     * Mirrors openLocalCamera for a short video with a ".mp4" name in the same directory, so a
     * photo and a video started in the same second differ only by extension.
     */
    public static String openLocalVideo(Activity activity, int requestCode) {
        //选择录指定时间的小视频
        File file = null;
        Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality; 0 would ask for low.
        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 4);  //视频时长4秒
        // This key is not a platform constant, so only camera apps that read it will honour the
        // front-camera request.
        videoCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);  //调用前置摄像头

        String formatDate = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String picpath = formatDate;
        picpath = picpath + ".mp4";
        file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String path = file.getAbsolutePath() + "/" + picpath;
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
            photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", new File(path));//第二个参数为FileProvider的authority
            videoCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//授予读写权限
        } else {//小于的话正常拿到路径转为uri就行
            photoUri = Uri.fromFile(new File(path));
        }
        videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定保存位置
        activity.startActivityForResult(videoCaptureIntent, requestCode);
        return path;
    }
}
