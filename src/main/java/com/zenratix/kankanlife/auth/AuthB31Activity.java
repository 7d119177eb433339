/*
 * Runs a liveness check that follows mouth opening and closing across camera preview frames, keeps
 * four frames, then either returns one photo to the caller or uploads all four with identity data.
 * onResume checks the camera permission, initCamera registers SurfaceCallback, and the first
 * surface opens the camera and starts InitCameraAsyncTask, whose completion runs the countdown
 * runnable that calls kong to install the per-frame callback. That callback, the retry paths and
 * InitAsyncTask share the counters, face_info, previewSize and mFaceList. kongs and releaseCamera
 * own the Camera instance, and kong must follow kongs for detection to run.
 */
package com.zenratix.kankanlife.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Verify_Fail;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.AuthNewResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.SoundPlayer;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Reads its inputs from the launching Intent: startDetectFace chooses photo-return mode (1) or
 * upload mode, and the auth_* extras, liveScore and address extras feed the engine and the
 * request.
 */
public class AuthB31Activity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.ready_live_test_hint)
    TextView readyLiveTestHint;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.switch_camera)
    ImageView switchCamera;
    @BindView(R.id.surfaceView_hint)
    TextView surfaceViewHint;

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * isFirstGo lets only the first created surface start engine init and the countdown;
     * isWanCheng gates the preview callback so one frame is analysed at a time.
     */
    private boolean isFirstGo = true, isWanCheng = true;
    /**
     * count_heads counts stored frames and open_count steps through the mouth phases; together
     * they decide which slot the next stored frame fills.
     */
    private int count_heads = 0;
    /**
     * Turns true after the first face frame following kongs; that frame only plays the prompt and
     * is not stored.
     */
    private boolean isOne = false;
    private Camera.Parameters cameraParameters;
    /**
     * Measured size of surfaceView, refreshed by the pre-draw listener and used by setParameter to
     * choose a preview size.
     */
    private int my_height, my_width;
    private final Handler handler = new Handler();
    /**
     * Countdown value shown by runnable; it ends at -1, which surfaceCreated reads as the sign
     * that detection may be reattached.
     */
    private int ready_count = 3;
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private User mUser;
    private AssetManager assetManager;

    private Intent intent;
    private int startDetectFace, orientation;
    private String path03;
    private MyProgressDialog dialog_photo;
    private MyProgressDialog please_wait_dialog_02;
    private long start_time, start_time02;
    private EngineWrapper mEngineWrapper;
    /**
     * Output arrays that FaceAlign fills on each analysed frame; kong reads face_info by fixed
     * index and InitAsyncTask hands it to the crop step, so it holds the last analysed frame's
     * values.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];
    /**
     * Read from the camera on the first frame and set back to null whenever the camera is
     * reopened, so the next frame reads the new camera's size.
     */
    private Camera.Size previewSize;
    private int open_count = 0;
    /**
     * middleMouse records that some frame's ratio fell in [0.2, 1.2); one lets the 15-second
     * prompt fire once per activity instance, since nothing sets it back to true.
     */
    private boolean middleMouse = false, one = true;
    private AudioManager audio;
    private Long testTime;
    /**
     * isVertical comes from the orientation listener; isLight stays true once a frame passes the
     * light check, so FaceAlign keeps its other last argument for the rest of the activity.
     */
    private boolean isVertical = true, isLight = false;
    /**
     * Up to four preview buffers in capture order; slot i of base64 and scores belongs to entry i.
     */
    private List<byte[]> mFaceList = new ArrayList<>();
    private String[] base64 = new String[4];
    private Float[] scores = new Float[4];
    /**
     * Path of the photo taken through OCRUtils.openLocalCamera, checked when request 222 returns.
     */
    private String localCamera;
    private OrientationEventListener mOrientationEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_b_31);
        ButterKnife.bind(this);
        init();
    }

    /**
     * finish does not stop this method, so with no stored user the view setup below still runs
     * before the activity closes.
     */
    void init(){
        mUser = SPUtil.getUserInfo(this);
        if(mUser == null){
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
        mFaceList.clear();
        titlebarName.setText("人脸检测");
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        please_wait_dialog_02 = new MyProgressDialog(this, "相机正在初始化 ……");
        dialog_photo  = new MyProgressDialog(this,"正在上传照片中...");
        // Only front_m is set here; front keeps its current value, which onDestroy resets to 1 for
        // the next entry.
        KKConfig.front_m = 1;
        assetManager = getAssets();
        intent = getIntent();
        // 0 when absent, which selects the upload path in InitAsyncTask; 1 selects returning a
        // single photo through result code 993.
        startDetectFace = intent.getIntExtra("startDetectFace", 0);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Returning true lets each draw proceed; the listener keeps my_width and my_height current
        // so setParameter, run later when the camera opens, can match the preview size to the
        // view.
        surfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw () {
                my_height = surfaceView.getMeasuredHeight();
                my_width = surfaceView.getMeasuredWidth();
                return true;
            }
        });
        try {
            mOrientationEventListener = new OrientationEventListener(AuthB31Activity.this) {
                public void onOrientationChanged(int rotation) {
                    // Angles in (45, 315] count as not upright. Example: 30 gives vertical, 90
                    // does not, and ORIENTATION_UNKNOWN (-1), reported when the device lies flat,
                    // counts as vertical.
                    if (rotation <= 315 && rotation > 45) isVertical = false;
                    else isVertical = true;
                }
            };
            mOrientationEventListener.enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on each successful permission check in onResume; opening the camera waits for
     * SurfaceCallback.surfaceCreated.
     */
    void initCamera(){
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback());
        initSpeech();
    }

    @OnClick({R.id.switch_camera, R.id.about_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_camera:
                // Toggles the camera id between 0 and 1. previewSize is cleared because the other
                // camera can report a different size; kongs reopens the camera and kong reattaches
                // detection with reset counters, so a half-done sequence starts over.
                if (KKConfig.front == 0) {
                    KKConfig.front = 1;
                    KKConfig.front_m = 1;
                } else {
                    KKConfig.front = 0;
                    KKConfig.front_m = 0;
                }
                previewSize = null;
                kongs();
                kong();
                break;
            case R.id.about_return:
                // The analytics event is sent only in photo-return mode.
                if (startDetectFace == 1) {
                    CensusUtils.eventGs("open_wallet_startDetectFace_click_return");
                }
                releaseCamera();
                finish();
                break;
        }
    }

    //获取预览图片旋转角度
    public static int getPreviewDegree(Activity activity) {
        // Gives (90 - display rotation) mod 360: ROTATION_0 gives 90, ROTATION_90 gives 0,
        // ROTATION_180 gives 270, ROTATION_270 gives 180; any other value falls back to 0.
        int degree;
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
            default:
                degree = 0;
                break;
        }
        return degree;
    }

    /**
     * Resets capture state and both timers, then installs the preview callback that does all
     * liveness work per frame: a 90-second overall timeout, a 15-second no-face prompt, FaceAlign,
     * ordered quality checks and the mouth state machine that stores four frames. Needs an open
     * camera from kongs or surfaceCreated; with camera null the outer catch toasts and finishes.
     */
    void kong() {
        try {
            open_count = 0;
            count_heads = 0;
            mFaceList.clear();
            middleMouse = false;
            // start_time bounds the whole attempt; start_time02 is refreshed on every face frame,
            // so it measures how long no face has been seen. Both are in seconds, testTime in
            // milliseconds for the timing log.
            start_time = new Date().getTime() / 1000;
            start_time02 = new Date().getTime() / 1000;
            testTime = new Date().getTime();
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                public void onPreviewFrame(final byte[] data, Camera camera) {
                    // Read once per camera; a switch or retry sets it to null so the next frame
                    // picks up the new size.
                    if (previewSize == null) previewSize = camera.getParameters().getPreviewSize();
                    try {
                        // isWanCheng is reset at the end of this block, or when the frame fails.
                        // A frame that arrives while it is false is dropped rather than queued.
                        if (isWanCheng) {
                            isWanCheng = false;
                            // After more than 90 s kongs reopens the camera, leaving the new one
                            // with no preview callback; the current frame is still analysed below.
                            if ((new Date().getTime() / 1000) - start_time > 90) {
                                surfaceViewHint.setText("超时");
                                kongs();
                            }
                            // Fires after more than 15 s without a face; in photo-return mode it
                            // also offers a system-camera photo, whose result comes back as
                            // request 222.
                            if ((new Date().getTime() / 1000) - start_time02 > 15 && one) {
                                one = false;
                                SoundPlayer.play(AuthB31Activity.this, R.raw.please_fit);
                                surfaceViewHint.setText("请配合检测");
                                if (startDetectFace == 1) {
                                    KKTipDialog.OnClickBtnListener onClickBtnListener = new KKTipDialog.OnClickBtnListener() {
                                        @Override
                                        public void sure() {
                                            CensusUtils.eventGs("startDetectFace_open_camera");
                                            localCamera = OCRUtils.openLocalCamera(AuthB31Activity.this, 222);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    };
                                    new KKTipDialog(AuthB31Activity.this, onClickBtnListener, "取消", "确认", "请拍摄一张您的正面照").show();
                                }
                            }
                            // 7 for camera id 1 and 6 otherwise; the same value is reused by the
                            // JPEG steps in InitAsyncTask.
                            orientation = 7;
                            if (KKConfig.front != 1) orientation = 6;
                            // Until one frame has face_info[105] of at least 70, FaceAlign gets 7
                            // as its last argument and the light hint is shown; after that it gets
                            // 5.
                            if (!isLight) {
                                mEngineWrapper.FaceAlign(data, face_feat, face_info, previewSize.width,
                                        previewSize.height, orientation, 7);
                                if (face_info[105] < 70) {
                                    surfaceViewHint.setText("请注意周围光线强度!");
                                }else isLight = true;
                            } else
                                mEngineWrapper.FaceAlign(data, face_feat, face_info, previewSize.width,
                                        previewSize.height, orientation, 5);
                            // face_info[10] above 0.7 counts as a face; frames without one leave
                            // every counter unchanged.
                            boolean faceFound = face_info[10] > 0.7;
                            final float brow = face_info[20];
                            float mouse = face_info[21];
                            float eyelid = face_info[50];
                            if (faceFound) {
                                start_time02 = new Date().getTime() / 1000;
                                // ratio is mouse over brow; below, 0.35 or more reads as open and
                                // under 0.2 as closed.
                                float ratio = mouse / brow;
                                LogUtils.info("比例:" + ratio);
                                // Checks run in order and only the first failing one shows its
                                // hint; the state machine advances only when face_info[50] is at
                                // most 0.2, the device is upright, close is at least 0.05 and
                                // face_info[101] is at least 30.
                                if (isOne) {
                                    final float close = face_info[40];
                                    if (face_info[50] > 0.2) {
                                        surfaceViewHint.setText("请将脸正对屏幕识别！");
                                    } else if (!isVertical) {
                                        surfaceViewHint.setText("请使用手机竖屏操作！");
                                    } else if (close < 0.05f) {
                                        surfaceViewHint.setText("请拍摄本人人脸!");
                                    } else if (face_info[101] < 30) {
                                        surfaceViewHint.setText("图像模糊,请调整角度!");
                                    } else {
                                        surfaceViewHint.setText("请连续张嘴3次！");
                                        // This closed check runs before the open check, so one
                                        // frame advances at most one phase. Worked sequence:
                                        // ratios 0.5, 0.1, 0.4, 0.1, 0.1 store slot 0, store slot
                                        // 1, raise open_count to 3, store slot 2, then store slot
                                        // 3 and upload; 0.5 also sets middleMouse.
                                        if (ratio < 0.2f && open_count == 1) {
                                            LogUtils.info("第二张图片");
                                            // The data array is added as received; encoding
                                            // happens later in InitAsyncTask.
                                            mFaceList.add(data);
                                            scores[1] = close;
                                            count_heads += 1;
                                            open_count += 1;
                                        }
                                        // Must be true before slots 2 and 3 can be filled; only
                                        // kong clears it.
                                        if (ratio >= 0.2f && ratio < 1.2f) middleMouse = true;
                                        if (ratio >= 0.35f) {
                                            if (open_count == 0) {
                                                LogUtils.info("第一张图片");
                                                mFaceList.add(data);
                                                scores[0] = close;
                                                count_heads += 1;
                                                open_count += 1;
                                            }
                                            // The second opening only advances the phase; no frame
                                            // is stored for it.
                                            if (open_count == 2) open_count += 1;
                                        }
                                        // In phase 3 the first closed frame fills slot 2 and the
                                        // next closed frame fills slot 3, starts the upload and
                                        // releases the camera, which also detaches this callback.
                                        if (open_count == 3 && middleMouse) {
                                            switch (count_heads) {
                                                case 2:
                                                    if (ratio < 0.2f) {
                                                        LogUtils.info("第三张图片");
                                                        mFaceList.add(data);
                                                        scores[2] = close;
                                                        count_heads += 1;
                                                    }
                                                    break;
                                                case 3:
                                                    if (ratio < 0.2f) {
                                                        LogUtils.info("第四张图片");
                                                        mFaceList.add(data);
                                                        scores[3] = close;
                                                        verifyPhoto();
                                                        releaseCamera();

                                                    }
                                                    // Printed for every phase-3 frame with three stored
                                                    // frames, whether or not slot 3 was filled.
                                                    System.out.println("所耗时间为：" +
                                                            (new Date().getTime() - testTime) + " ms");
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    // The first face frame only plays the prompt; kongs resets
                                    // isOne, so storing starts from the following frame.
                                    SoundPlayer.play(AuthB31Activity.this, R.raw.open_mouth);
                                    surfaceViewHint.setText("请连续张嘴3次！");
                                    isOne = true;
                                }
                            }
                            isWanCheng = true;
                        }
                    } catch (Exception e) {
                        isWanCheng = true;
                        LogUtils.info("活体检测:" + e.getMessage());
                    }
                }
            });
        }catch (Exception e){
            // Reached when the callback cannot be installed, for example when camera is null.
            OtherTools.longToast("失败！");
            finish();
        }
    }

    /** 照片处理,上传到后台 */
    private void verifyPhoto(){
        // InitAsyncTask reads mFaceList, previewSize, face_info and orientation straight from the
        // fields on a background thread.
        new InitAsyncTask().execute();
    }

    /** 音量过小时提示用户调大 */
    void initSpeech(){
        // The cast makes the division fractional; int division would give 0 for any volume below
        // max. Example: 8 of 15 is 0.53 and shows the toast, 9 of 15 is 0.6 and does not.
        if((float)audio.getStreamVolume(AudioManager.STREAM_MUSIC)/audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)<0.6){
            OtherTools.shortToast("当前音量过小，请手动调大！");
        }
    }

    /**
     * Closes any open camera, opens camera KKConfig.front, applies the preview size, restarts the
     * preview and clears capture state. No preview callback is set, so detection resumes only when
     * kong runs after it, as on the switch and retry paths.
     */
    void kongs(){
        releaseCamera();
        camera = Camera.open(KKConfig.front);
        setParameter();
        isOne = false;
        count_heads = 0;
        open_count = 0;
        mFaceList.clear();
        isWanCheng = true;
        surfaceViewHint.setText("");
        try {
            // A failure here is only logged; startPreview still runs below.
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.setDisplayOrientation(getPreviewDegree(AuthB31Activity.this));
        camera.startPreview();
    }

    void setParameter(){
        cameraParameters = camera.getParameters();
        // Chooses a supported preview size through OtherTools.getCloselyPreSize using the measured
        // view size.
        Camera.Size mSize = OtherTools.getCloselyPreSize(true, my_width, my_height, cameraParameters.getSupportedPreviewSizes());
        cameraParameters.setPreviewSize(mSize.width, mSize.height);
        cameraParameters.setPictureFormat(ImageFormat.JPEG);
        camera.setParameters(cameraParameters);
    }

    /**
     * Opens the camera when a surface appears and releases it when the surface goes away, so
     * leaving and returning to the screen reopens the preview.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // A non-null camera means kongs already opened one, so nothing is reopened.
            if(camera == null){
                try {
                    camera = Camera.open(KKConfig.front);
                    setParameter();
                    camera.setPreviewDisplay(holder);
                    camera.setDisplayOrientation(getPreviewDegree(AuthB31Activity.this));
                    camera.startPreview();
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {

                        }
                    });
                    // Engine init and the countdown run only for the first surface. Later surfaces
                    // reopen the preview and, once the countdown has finished, reattach detection.
                    if (isFirstGo) {
                        isFirstGo = false;
                        new InitCameraAsyncTask().execute("");
                    } else if (ready_count < 0) {
                        kong();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
        }
    }

    /**
     * Builds EngineWrapper off the main thread while the progress dialog shows, then starts the
     * countdown; the engine is created only when null, so one instance serves the activity.
     */
    class InitCameraAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // 0.05 when the extra is absent; passed to the EngineWrapper constructor.
            float liveScore = intent.getFloatExtra("liveScore", 0.05f);
            LogUtils.info("" + liveScore);
            if (mEngineWrapper == null)
                mEngineWrapper = new EngineWrapper(0.7f, liveScore, 80);
            mEngineWrapper.init(assetManager);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            please_wait_dialog_02.dismiss();
            // First countdown tick after 850 ms; runnable reposts itself with the same delay.
            handler.postDelayed(runnable, 850);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_02.show();
        }
    }

    /**
     * Turns the stored preview frames into JPEG files and Base64 strings in the background, then
     * either returns one photo or sends the verification request and routes on its state code.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Photo-return mode encodes only slot 2, cropped around the face at 600 by 800; path03
            // is what onPostExecute returns.
            if(startDetectFace == 1){
                byte[] temp = mFaceList.get(2);
                // Buffer of width*height*4 bytes, e.g. 640 by 480 gives 1,228,800 bytes; the call
                // returns how many are used.
                byte[] buffer  = new byte[previewSize.height * previewSize.width * 4];
                int length = ImageProcess.CompressYuv2JpegWithCrop(temp,face_info,buffer,95,previewSize.width,previewSize.height,orientation,600,800);
                path03 = OtherTools.saveByte2Jpg(buffer,length);
            }else {
                int size = mFaceList.size();
                // Slots 0 and 3 are scaled whole frames, slots 1 and 2 are cropped with face_info
                // from the last analysed frame; slot 2's file path is kept in path03 for the next
                // screens.
                for (int i = 0; i < size; i++) {
                    byte[] buffer = new byte[previewSize.height * previewSize.width * 4];
                    byte[] lastResult = mFaceList.get(i);
                    switch (i) {
                        case 3:
                            int length = ImageProcess.CompressYuv2JpegBySize(lastResult, buffer, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                            String path = OtherTools.saveByte2Jpg(buffer,length);
                            String last = Base64.fileToBase64(path);
                            base64[i] = last;
                            break;
                        case 0:
                            int length2 = ImageProcess.CompressYuv2JpegBySize(lastResult, buffer, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                            String first = OtherTools.saveByte2Jpg(buffer,length2);
                            String last2 = Base64.fileToBase64(first);
                            base64[i] = last2;
                            break;
                        case 1:
                            int length3 = ImageProcess.CompressYuv2JpegWithCrop(lastResult, face_info, buffer, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                            String middle = OtherTools.saveByte2Jpg(buffer,length3);
                            String last3 = Base64.fileToBase64(middle);
                            base64[i] = last3;
                            break;
                        case 2:
                            int length5 = ImageProcess.CompressYuv2JpegWithCrop(lastResult, face_info, buffer, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                            path03 = OtherTools.saveByte2Jpg(buffer,length5);
                            String middle2 = Base64.fileToBase64(path03);
                            base64[i] = middle2;
                            break;
                    }
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The caller receives the saved file path under faceUrl with result code 993.
            if(startDetectFace == 1){
                dialog_photo.dismiss();
                setResult(993,new Intent().putExtra("faceUrl",path03));
                finish();
            }else {
                // Request body for news2Money.newAuthFace; personal fields are AES-encrypted.
                HashMap<String, Object> map = new HashMap<>();
                map.put("accountType", mUser.getAccount_type());
                map.put("userId", mUser.getId());
                // The encrypted fields share one try: if one throws, the later ones are left out
                // and the request is still sent. The phone comes from auth_phone, or else from the
                // stored user's phone after DES.decrypt.
                try {
                    String phone = intent.getStringExtra("auth_phone");
                    if (phone != null)
                        map.put("telPhone", AES.Encrypt(phone));
                    else{
                        phone = DES.decrypt(mUser.getTelphone());
                        map.put("telPhone", AES.Encrypt(phone));
                    }
                    map.put("name", AES.Encrypt(intent.getStringExtra("auth_name")));
                    map.put("idCard", AES.Encrypt(intent.getStringExtra("auth_id")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // images and scores are the four-slot arrays filled in capture order.
                map.put("images", base64);
                map.put("scores",scores);
                String auth_card_url = intent.getStringExtra("auth_card_url");
                // ID card images are attached only when auth_card_url is non-empty; auth_head_url
                // is then read without a check.
                if (auth_card_url != null && !auth_card_url.equals("")) {
                    map.put("idCardFrontImage", Base64.fileToBase64(auth_card_url));
                    map.put("idCardFaceImage", Base64.fileToBase64(intent.getStringExtra("auth_head_url")));
                }
                map.put("fromModel", "1");
                map.put("fromApp", "kksb");
                map.put("nowAddress",intent.getStringExtra("nowAddress"));
                map.put("addressRelation",intent.getStringExtra("addressRelation"));
                map.put("lal",intent.getStringExtra("lal"));
                map.put("verifyInterfaceType", intent.getIntExtra("auth_type",0));
                Call call = news2Money.newAuthFace(OtherTools.getRequestBody(map));
                new OkhttpPost<AuthNewResultBean>(call, dialog_photo)
                        .postRequest(new OkhttpPost.successResponse() {
                            @Override
                            public void success(Object data) {
                                AuthNewResultBean bean = (AuthNewResultBean) data;
                                int stateCode = bean.getState();
                                CensusUtils.eventGs("normal_auth_VB_" + stateCode);
                                // 200100 or 200005 goes on to AuthB40Activity with the record id;
                                // 200300 shows a wait dialog whose buttons both open
                                // AuthB1Activity; 200200 depends on auth_type; any other state
                                // toasts the server text and closes.
                                if (stateCode == 200100 || stateCode == 200005) {
                                    Intent intent2 = new Intent(AuthB31Activity.this, AuthB40Activity.class);
                                    bean.getResult();
                                    intent2.putExtra("auth_result", path03);
                                    intent2.putExtra("auth_id", intent.getStringExtra("auth_id"));
                                    intent2.putExtra("auth_name", intent.getStringExtra("auth_name"));
                                    intent2.putExtra("auth_des", intent.getStringExtra("auth_des"));
                                    intent2.putExtra("auth_sq", bean.getResult().getRecordId());
                                    startActivity(intent2);
                                    finish();
                                } else if(stateCode == 200300){
                                    Dialog_Exit_Current_Account dialog_exit_current_account = new Dialog_Exit_Current_Account(AuthB31Activity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                        public void cancle() {
                                            startActivity(new Intent(AuthB31Activity.this, AuthB1Activity.class));
                                            finish();
                                        }

                                        public void sure() {
                                            startActivity(new Intent(AuthB31Activity.this, AuthB1Activity.class));
                                            finish();
                                        }

                                        public void sure(int position) {
                                        }
                                    }, "信息正在审核中,请耐心等待!", "确定", false);
                                    dialog_exit_current_account.setCanceledOnTouchOutside(false);
                                    dialog_exit_current_account.show();
                                }else if(stateCode == 200200){
                                    // With auth_type 2 the user can go to PeopleVerifyActivity or
                                    // retry here, where audit reopens the camera and reattaches
                                    // detection from fresh state; other types open Civil_Error,
                                    // whose result 1002 triggers a retry in onActivityResult.
                                    if(intent.getIntExtra("auth_type",0) == 2){
                                        Dialog_Verify_Fail verifyFail = new Dialog_Verify_Fail(AuthB31Activity.this, new Dialog_Verify_Fail.OnClickBtnListener() {
                                            @Override
                                            public void set() {
                                                Intent intent1 = new Intent(AuthB31Activity.this,PeopleVerifyActivity.class);
                                                intent1.putExtra("auth_id",intent.getStringExtra("auth_id"));
                                                intent1.putExtra("auth_name",intent.getStringExtra("auth_name"));
                                                intent1.putExtra("auth_sq",bean.getResult().getRecordId());
                                                intent1.putExtra("verify_photo_filepath",path03);
                                                startActivity(intent1);
                                                finish();
                                            }

                                            @Override
                                            public void audit() {
                                                previewSize = null;
                                                kongs();
                                                kong();
                                            }
                                        });
                                        verifyFail.setCanceledOnTouchOutside(false);
                                        verifyFail.setCancelable(false);
                                        verifyFail.show();
                                    }else {
                                        Intent error = new Intent(AuthB31Activity.this,Civil_Error.class);
                                        startActivityForResult(error,1001);
                                    }
                                }else {
                                    OtherTools.shortToast(bean.getDescribe());
                                    finish();
                                }
                                LogUtils.info(bean.toString());
                            }
                        }, false);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog_photo.show();
        }
    }

    /**
     * Shows 3, 2, 1 and then the start text at 850 ms steps, then hides the hint, shows the switch
     * button and calls kong. With the initial delay, kong runs about 4250 ms after engine init;
     * ready_count ends at -1.
     */
    private Runnable runnable= new Runnable() {
        @Override
        public void run() {
            if(ready_count >= 0){
                if(ready_count ==0){
                    readyLiveTestHint.setText("开始");
                }else
                    readyLiveTestHint.setText("" + ready_count);
                ready_count--;
                handler.postDelayed(this, 850);
            }else {
                readyLiveTestHint.setVisibility(View.GONE);
                switchCamera.setVisibility(View.VISIBLE);
                kong();
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses release the camera and close the screen; every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0) {
            if (startDetectFace == 1) {
                CensusUtils.eventGs("open_wallet_startDetectFace_click_back");
            }
            releaseCamera();
            finish();
        }
        return false;
    }

    /**
     * Stops the preview and detaches the callback before release, and nulls camera so
     * surfaceCreated and kongs open a new one; a second call does nothing.
     */
    void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseCamera();
        please_wait_dialog_02.dismiss();
        handler.removeCallbacks(runnable);
        if (mOrientationEventListener != null) mOrientationEventListener.disable();
        // Resets the camera id so the next entry starts with id 1.
        KKConfig.front = 1;
        // The engine created in InitCameraAsyncTask is destroyed here.
        if (mEngineWrapper != null){
            mEngineWrapper.destroy();
            mEngineWrapper = null;
        }
        if(dialog_photo != null) dialog_photo.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 222:
                    // Request 222 is the photo from the 15-second prompt; EngineWrapper.detect
                    // below 0.001 rejects it, otherwise a compressed copy is saved and returned
                    // with result 993 like the liveness photo.
                    if (mEngineWrapper.detect(localCamera) < 0.001f) {
                        OtherTools.showDialog(this, "照片不合格,请重新拍摄!", "确认");
                    } else {
                        String path = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(localCamera));
                        setResult(993,new Intent().putExtra("faceUrl",path));
                        finish();
                    }
                    break;
            }
        }else if(resultCode == 1002){
            switch (requestCode){
                case 1001:
                    // Civil_Error returning 1002 restarts detection after 1 s; the Timer runs on
                    // its own thread, so the camera and view work is posted to the UI thread.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    previewSize = null;
                                    kongs();
                                    kong();
                                }
                            });
                        }
                    },1000);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the camera whenever the screen stops being visible; surfaceCreated reopens it on
        // return.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; success registers the surface callback, failure closes the
        // screen.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                initCamera();
            }
            @Override
            public void onFail() {
                AuthB31Activity.this.finish();
                AuthB31Activity.this.onDestroy();
            }
        }, Manifest.permission.CAMERA);

    }
}
