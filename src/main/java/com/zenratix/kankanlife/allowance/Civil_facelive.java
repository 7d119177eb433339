/*
 * Runs a face capture screen: it opens the camera into a SurfaceView, loads a face engine once in
 * the background, then checks each preview frame for light, head angle, position, facing and a
 * score before leading the user through a prompted sequence of ratio changes. Four frames taken at
 * set points of that sequence are cropped to JPEG, Base64-encoded and kept in list, with each
 * frame's score at the same index in scroe. Once the fourth frame is in, both lists are sorted
 * together by score and sent through a Retrofit call with the record data from the incoming
 * Socail_civil_Bean, and the result code picks the next screen or a restart. Control runs from
 * onCreate to onResume, surfaceCreated, the engine task and then startTakeFace, whose preview
 * callback does the per-frame work. open_count, count_heads, isLightOK and isAngleOK carry the
 * progress from one frame to the next.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.bean.FaceLiveSuccessBean;
import com.zenratix.kankanlife.civil.bean.ScroeBean;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.CameraUtils;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MyLoading;
import com.zenratix.kankanlife.utils.SoundPlayer;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Civil_facelive extends BaseActivity {
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ready_live_test_hint)
    TextView mReadyLiveTestHint;
    @BindView(R.id.surfaceView_hint)
    TextView mSurfaceViewHint;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCamera;
    private int ageByIdCard;
    private boolean isOne;
    /**
     * Threshold that the rounded per-frame score must exceed. It comes from Constans.recorduser,
     * or is 0.05 when that is empty, and it is also passed to the engine constructor, so initData
     * must run before the engine task.
     */
    private Float aliveScroe;
    private int issocail;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private final SurfaceCallback surfaceCallback = new SurfaceCallback();
    private boolean isEngineReady;
    private AssetManager assetManager;
    private final String APP_ID = "YOUR_APP_ID";
    private final String SDK_KEY = "YOUR_SDK_KEY";
    private int afCode;
    /**
     * mPreSize is chosen by setParameter and is passed as width and height to every engine call.
     * previewSize is read from the camera on the first frame and sizes the JPEG work.
     */
    private Camera.Parameters mParameters;
    private Camera.Size previewSize;
    private Camera.Size mPreSize;

    /**
     * Output buffers that FaceAlign fills and the preview callback reads by index. face_info keeps
     * the last frame's values until the next FaceAlign call overwrites them.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];

    private ArrayList<String> list;
    private DisplayMetrics metrics;
    private WindowManager windowManager;

    /**
     * Each holds the current preview buffer only while that step's JPEG is built, and is then
     * cleared.
     */
    byte[] firstFrame = null;
    byte[] secondFrame = null;
    byte[] thirdFrame = null;
    byte[] fourthFrame = null;

    /**
     * Scores of the captured frames: index i matches image i in list, and civil pairs them by that
     * index.
     */
    private ArrayList<Double> scroe;

    private Handler handler = new Handler();
    private int ready_count = 3;
    /**
     * open_count and count_heads together form the step counter of the capture sequence;
     * startTakeFace and kongs reset both to 0.
     */
    private int count_heads;
    private boolean isFirstInit = true;
    /**
     * Timestamps in seconds. start_time spaces the move-face sound and openface_time the open
     * prompt sound, each at least 3 s apart; start_time02 drives the 15 s idle prompt.
     */
    private long start_time;
    private long openface_time;
    private String bak;
    private String addrelation;
    private Socail_civil_Bean socail_civil_bean;
    private String address;
    private String address1;
    private int my_height;
    private int my_width;
    private int open_count;
    private String open_path;
    private String name;
    private String idnum;
    /**
     * These are boxed, so they must be set before the preview callback unboxes them; onResume sets
     * them before startTakeFace installs that callback.
     */
    private Boolean isLightOK;
    private Boolean isAngleOK;
    private long start_time02;
    /**
     * Face engine, built off the main thread by InitCameraAsyncTask and null until then.
     */
    private EngineWrapper silentDaceDet = null;
    private String encrypt;
    private String local = "";
    private String idCardFacePhoto;
    private AudioManager audio;
    private MyLoading myLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_civil_facelive);
        GsManager.getInstance().onEvent("record_face");
        // Binding must come before initRes, which reads mSurfaceView.
        ButterKnife.bind(this);
        // Created here so startTakeFace can clear them before any capture.
        list = new ArrayList<>();
        scroe = new ArrayList<>();
        initRes();
        initData();
    }

    /**
     * Requires the intent to carry a Socail_civil_Bean under "socail_civil_bean". With GPS data,
     * local becomes "latitude,longitude" and the GPS detail is used as the address; otherwise
     * local stays empty and the bean's own address is reused.
     */
    private void initData() {
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        Float defaultScroe = Constans.recorduser.getDefaultScroe();
        if (OtherUtils.isEmpty(defaultScroe)) {
            aliveScroe = 0.05f;
        } else {
            aliveScroe = defaultScroe;
        }

        addrelation = socail_civil_bean.getCivil_addressrelation();
        address = socail_civil_bean.getCivil_address();
        GpsBean gpsInfo = GpsUtil.getGpsInfo();
        if (OtherUtils.isEmpty(gpsInfo)) {
            address1 = address;
        } else {
            local = gpsInfo.getLatitude() + "," + gpsInfo.getLongitude();
            address1 = gpsInfo.getDetail();
        }
        // The chosen address is written back, so the bean passed on to later screens carries it.
        socail_civil_bean.setCivil_recordAddress(address1);
    }

    private void initRes() {
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        assetManager = getAssets();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        ViewTreeObserver vto2 = mSurfaceView.getViewTreeObserver();
        // Runs before every draw and keeps my_width and my_height current for setParameter;
        // returning true lets the draw go ahead.
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                my_height = mSurfaceView.getMeasuredHeight();
                my_width = mSurfaceView.getMeasuredWidth();
                return true;
            }
        });
    }

    /**
     * Called from each onResume. Attaching the callback leads to surfaceCreated, which opens the
     * camera; the volume check runs at the same time.
     */
    private void initCamera() {
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        // Removing the callback first keeps a single registration across repeated onResume calls.
        surfaceHolder.removeCallback(surfaceCallback);
        surfaceHolder.addCallback(surfaceCallback);
        initSpeech();
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {

        public SurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Opens a camera only when none is held. releaseCamera sets the field to null when the
            // surface is destroyed, so a returning surface reopens the camera.
            if (camera == null) {
                try {
                    camera = Camera.open(Constans.front);
                    setParameter();
                    camera.setPreviewDisplay(holder);
                    camera.setDisplayOrientation(CameraUtils.getPreviewDegree(Civil_facelive.this));
                    camera.startPreview();
                    // On the first surface this loads the engine, and the engine's completion
                    // starts capture. Later surfaces, after leaving and returning, start capture
                    // directly once the engine is ready.
                    if (isFirstInit) {
                        isFirstInit = false;
                        new InitCameraAsyncTask().execute("");
                    } else if (isEngineReady) {
                        startTakeFace();
                    }
                } catch (Exception e) {
                    // A failure here is only printed, and capture is not started from this path.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Leaving the screen destroys the surface and frees the camera, which also stops the
            // preview callback.
            releaseCamera();
        }

    }

    @OnClick({R.id.civilbase_return, R.id.switch_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civilbase_return:
                finish();
                break;
            // Toggles Constans.front between 1 and 0, with any value other than 1 becoming 1. The
            // field is static, so the choice outlives this screen. kongs reopens the camera and
            // resets the counters, and startTakeFace clears the images and installs the callback
            // again, so a switch restarts the sequence from its first step.
            case R.id.switch_camera:
                if (Constans.front == 1){
                    Constans.front = 0;
                }else {
                    Constans.front = 1;
                }
                // Cleared so the next frame reads the size of the newly opened camera.
                previewSize = null;
                kongs();
                startTakeFace();
                break;
        }
    }

    /**
     * Picks the supported preview size closest to the measured view and applies it. The engine
     * reads frames with mPreSize's dimensions, so it must match the camera's actual setting.
     */
    void setParameter() {
        mParameters = camera.getParameters();

        mPreSize = CameraUtils.getCloselyPreSize(true, my_width, my_height,
                mParameters.getSupportedPreviewSizes());
        mParameters.setPreviewSize(mPreSize.width, mPreSize.height);
        mParameters.setPictureFormat(ImageFormat.JPEG);
        camera.setParameters(mParameters);
    }

    /**
     * Does nothing when no camera is held, so callers may call it unconditionally. Clearing the
     * preview callback before release stops further frames, and the null field is what
     * surfaceCreated and startTakeFace test before reopening.
     */
    void releaseCamera() {
        if (null != camera) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Shows a hint when the music volume is below 60 % of its maximum, since the steps are
     * prompted by sound. At 8 of 15 the ratio is 0.53 and the hint shows; at 9 of 15 it is 0.6 and
     * the hint does not show.
     */
    void initSpeech() {
        int currVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currvolue = (float) currVolume / maxVolume;
        if (currvolue < 0.6) {
            ToastUtil.showToast("当前音量过小,请手动调大!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both gates are reset, so every return to the screen repeats the light and angle checks
        // before capture resumes.
        initCamera();
        isAngleOK = false;
        isLightOK = false;
    }

    /**
     * Sorts ScroeBean highest score first, comparing scores scaled by 1000 and truncated to int.
     * 0.9876 and 0.9871 both become 987 and compare equal, and because Collections.sort is stable,
     * such ties keep their capture order.
     */
    public class ValComparator implements Comparator<ScroeBean> {

        @Override
        public int compare(ScroeBean user1, ScroeBean user2) {
            Double user1Val = user1.getaDouble();
            Double user2Val = user2.getaDouble();
            return Double.valueOf(user2Val * 1000).intValue() - Double.valueOf(user1Val * 1000).intValue();//由高到低排序
        }

    }

    /**
     * False while a frame is being processed. Every path out of the preview callback sets it back
     * to true so the next frame is handled.
     */
    private boolean isWanCheng = true;

    /**
     * Starts or restarts the sequence: it clears counters, images, scores and frame buffers,
     * reopens the camera if none is held, then installs the per-frame callback. Frames arrive on
     * the thread that opened the camera, here the main thread, so the callback may update views
     * directly.
     */
    private void startTakeFace() {
        open_count = 0;
        count_heads = 0;
        list.clear();
        scroe.clear();
        firstFrame = null;
        secondFrame = null;
        thirdFrame = null;
        fourthFrame = null;
        // Idle timer for the 15 s prompt; it is reset whenever a frame passes the liveness and
        // angle gates.
        start_time02 = new Date().getTime() / 1000;

        if (OtherUtils.isEmpty(camera)) {
            try {
                releaseCamera();
                camera = Camera.open(Constans.front);
                setParameter();
                camera.setPreviewDisplay(mSurfaceView.getHolder());
                camera.setDisplayOrientation(CameraUtils.getPreviewDegree(Civil_facelive.this));
                camera.startPreview();
                // A single focus request after reopening, cancelled when it completes.
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        camera.cancelAutoFocus();
                    }
                });
                if (isFirstInit) {
                    isFirstInit = false;
                    new InitCameraAsyncTask().execute("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Without a camera there is nothing to attach the callback to, so the sequence
                // does not start.
                if (camera == null) {
                    return;
                }
            }
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // 如果previewSize未被赋值，则通过camera对象的参数进行赋值
                if (previewSize == null) {
                    previewSize = camera.getParameters().getPreviewSize();
                }
                try {
                    // Drops the frame while the previous one is still marked busy.
                    if (!isWanCheng) {
                        return;
                    }
                    isWanCheng = false;
                    int livescroe;
                    int typeCode;
                    // After more than 15 s with no frame passing the gates, the cooperate prompt
                    // plays once and the timer restarts.
                    if (new Date().getTime() / 1000 - start_time02 > 15){
                        start_time02 = new Date().getTime() / 1000;
                        SoundPlayer.play(Civil_facelive.this, R.raw.please_fit);
                        mSurfaceViewHint.setText("请配合检测");
                    }
                    // typeCode tells the engine and the JPEG calls which camera produced the
                    // frame: 7 when Constans.front is 1, otherwise 6.
                    if (Constans.front == 1) {
                        typeCode = 7;
                    } else {
                        typeCode = 6;
                    }
                    // person_percent is face_info[40] rounded half-up to four decimals, so
                    // 0.123456 becomes 0.1235. face_info still holds what the previous FaceAlign
                    // call wrote, so this value and livescroe describe the prior frame. On the
                    // very first frame the new array is all zeros, which gives livescroe 0.
                    double person_percent = 0;
                    float AFQ_float;
                    AFQ_float = face_info[40];
                    BigDecimal b = new BigDecimal(AFQ_float);
                    person_percent = b.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                    float heifht = face_info[10];
                    // livescroe is 1 only when face_info[10] exceeds 0.7. A 0 ends the frame after
                    // FaceAlign has run.
                    if (heifht > 0.7) {
                        livescroe = 1;
                    } else {
                        livescroe = 0;
                    }
                    if (!OtherUtils.isEmpty(Civil_facelive.this.camera)) {
                        // Requests focus on every processed frame and cancels it once focus
                        // succeeds.
                        Civil_facelive.this.camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    camera.cancelAutoFocus();
                                }
                            }
                        });
                    }
                    // Light gate: until face_info[105] reaches 70 after a mode 2 FaceAlign, only
                    // the low-light hint is shown. After that, frames check the angle until its
                    // absolute value is under 30, and FaceAlign runs in mode 1.
                    if (!isLightOK){
                        silentDaceDet.FaceAlign(data, face_feat, face_info, mPreSize.width, mPreSize.height, typeCode, 2);
                        if (face_info[105] < 70.0f) {
                            mSurfaceViewHint.setText("光线过暗，请调整拍摄角度！");
                        } else {
                            isLightOK = true;
                        }
                    } else {
                        if (!isAngleOK) {
                            if (Math.abs(silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, typeCode)) < 30) {
                                isAngleOK = true;
                            } else {
                                isAngleOK = false;
                                mSurfaceViewHint.setText("请将手机和人脸方向保持一致！");
                            }
                        }
                        silentDaceDet.FaceAlign(data, face_feat, face_info, mPreSize.width, mPreSize.height, typeCode, 1);
                    }
                    // isAngleOK is still false during the light phase, so no step of the sequence
                    // is taken until both gates have passed.
                    if (livescroe == 0){
                        isWanCheng = true;
                        return;
                    }
                    if (!isAngleOK){
                        isWanCheng = true;
                        return;
                    }
                    // kouji is face_info[21] divided by face_info[20]. At set steps the sequence
                    // needs it at 0.35 or more, or below 0.2; values in between count as neither.
                    float bige = face_info[20];
                    float xiaoge = face_info[21];
                    // Reaching here counts as activity and postpones the 15 s idle prompt.
                    start_time02 = new Date().getTime() / 1000;
                    float kouji = xiaoge / bige;
                    // If the image counter is ahead while the step counter is back at zero, it is
                    // reset so the two stay in step.
                    if (count_heads > 0 && open_count == 0) {
                        count_heads = 0;
                    }
                    // Each placement check shows its hint and ends the frame: face_info[150] below
                    // 0, face_info[50] above 0.2, or a score not above aliveScroe. With the
                    // default 0.05, a score of 0.05 fails and 0.0501 passes.
                    if (face_info[150] < 0) {
                        mSurfaceViewHint.setText("请将脸部移入框内！");
                        // The move-face sound repeats at most every 3 s while this hint stays.
                        if (new Date().getTime() / 1000 - start_time >= 3) {
                            start_time = new Date().getTime() / 1000;
                            SoundPlayer.play(Civil_facelive.this, R.raw.please_move_face);
                        }
                        isWanCheng = true;
                        return;
                    }
                    if (face_info[50] > 0.2){
                        mSurfaceViewHint.setText("请将脸正对屏幕识别！");
                        isWanCheng = true;
                        return;
                    }
                    if (person_percent <= aliveScroe) {
                        mSurfaceViewHint.setText("请拍摄本人人脸！");
                        isWanCheng = true;
                        return;
                    }
                    // From here the frame may advance the sequence (open_count/count_heads). Below
                    // 0.2 takes image 1 (1/1), then 0.35 or more takes image 2 (2/2). Below 0.2
                    // moves open_count to 3 and 0.35 or more moves count_heads to 3. Below 0.2
                    // takes image 3 (count_heads 4), and below 0.2 again takes image 4 and
                    // submits.
                    isOne = true;
                    mSurfaceViewHint.setText("请连续张嘴3次！");
                    if (new Date().getTime() / 1000 - openface_time >= 3) {
                        openface_time = new Date().getTime() / 1000;
                        SoundPlayer.play(Civil_facelive.this, R.raw.open_mouth);
                    }
                    // This step is tested before the below-0.2 branch, and the two ranges cannot
                    // both hold, so one frame advances at most one of them. A failed angle check
                    // clears isAngleOK, and later frames wait at the angle gate until it passes
                    // again.
                    if (kouji >= 0.35f && open_count == 1) {
                        float checkAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, typeCode);
                        if (Math.abs(checkAngle) >= 30) {
                            isAngleOK = false;
                            isWanCheng = true;
                            return;
                        }
                        // scroe.add with an index needs that index to be at most the current size.
                        // The adds run in order from 0 to 3 after startTakeFace cleared the list,
                        // so each one lands at the end.
                        scroe.add(1, person_percent);
                        if (secondFrame == null) {
                            secondFrame = data;
                        }
                        // Output buffer for the cropped JPEG, four bytes per pixel, so 640×480
                        // gives 1,228,800 bytes. The JPEG is turned into a Bitmap and re-encoded
                        // by getString into the Base64 string stored in list.
                        byte[] temp = new byte[previewSize.width * previewSize.height * 4];
                        ImageProcess.CompressYuv2JpegWithCrop(secondFrame, face_info, temp, 100,
                                previewSize.width, previewSize.height, typeCode, previewSize.width, previewSize.height);
                        Bitmap bitmap1 = OtherUtils.Bytes2Bimap(temp);
                        String faceimgs00 = getString(bitmap1);
                        list.add(faceimgs00);
                        secondFrame = null;
                        LogUtils.info("第二张图片");
                        count_heads++;
                        open_count++;
                    }
                    if (kouji < 0.2f) {
                        if (open_count == 0) {
                            float checkAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, typeCode);
                            if (Math.abs(checkAngle) >= 30) {
                                isAngleOK = false;
                                isWanCheng = true;
                                return;
                            } else {
                                LogUtils.info("第一张图片");
                                scroe.add(0, person_percent);
                                if (firstFrame == null) {
                                    firstFrame = data;
                                }
                                byte[] temp = new byte[previewSize.width * previewSize.height * 4];
                                // The first image is cropped at quality 85; the other three use
                                // 100.
                                ImageProcess.CompressYuv2JpegWithCrop(firstFrame, face_info, temp, 85,
                                        previewSize.width, previewSize.height, typeCode, previewSize.width, previewSize.height);
                                Bitmap bitmap1 = OtherUtils.Bytes2Bimap(temp);
                                String faceimgs0 = getString(bitmap1);
                                list.add(faceimgs0);
                                firstFrame = null;
                                count_heads++;
                                open_count++;
                            }
                        }
                        // At open_count 2 the sequence moves on without capturing once the ratio
                        // drops below 0.2. In a frame that has just taken the first image,
                        // open_count is 1, so this cannot also fire in that frame.
                        if (open_count == 2) {
                            open_count++;
                        }
                    }
                    // Every case breaks, so count_heads advances by at most one per frame, and the
                    // fourth image comes from a later frame than the third.
                    if (open_count == 3) {
                        switch (count_heads){
                            case 2:
                                if (kouji >= 0.35f){
                                    count_heads++;
                                }
                                break;
                            case 3:
                                if (kouji < 0.2f) {
                                    float checkAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, typeCode);
                                    if (Math.abs(checkAngle) >= 30) {
                                        // A bad angle leaves the counters as they are and clears
                                        // isAngleOK, so this step repeats once the angle gate
                                        // passes again.
                                        isAngleOK = false;
                                        LogUtils.info("角度3" + checkAngle);
                                    } else {
                                        scroe.add(2, person_percent);
                                        LogUtils.info("第三张图片");
                                        if (thirdFrame == null) {
                                            thirdFrame = data;
                                        }
                                        byte[] temp1 = new byte[previewSize.width * previewSize.height * 4];
                                        ImageProcess.CompressYuv2JpegWithCrop(thirdFrame, face_info, temp1, 100,
                                                previewSize.width, previewSize.height, typeCode, previewSize.width, previewSize.height);
                                        // Besides the Base64 crop, the third frame is also written
                                        // in full as a JPEG at quality 85 under the app's external
                                        // files folder "kankan", named by the current time in
                                        // milliseconds. civil's success path passes this path on.
                                        open_path = MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath() + "/" + (new Date().getTime() + ".jpg");
                                        ImageProcess.CompressYuv2JpegFile(thirdFrame, open_path, 85,
                                                previewSize.width, previewSize.height, typeCode, previewSize.width, previewSize.height);
                                        Bitmap bitmap3 = OtherUtils.Bytes2Bimap(temp1);
                                        String faceimgs11 = getString(bitmap3);
                                        list.add(faceimgs11);
                                        thirdFrame = null;
                                        count_heads++;
                                    }
                                }
                                break;
                            case 4:
                                if (kouji < 0.2f) {
                                    float checkAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, typeCode);
                                    if (Math.abs(checkAngle) >= 30) {
                                        isAngleOK = false;
                                        LogUtils.info("角度4" + checkAngle);
                                    } else {
                                        scroe.add(3, person_percent);
                                        if (fourthFrame == null) {
                                            fourthFrame = data;
                                        }
                                        byte[] temp1 = new byte[previewSize.width * previewSize.height * 4];
                                        ImageProcess.CompressYuv2JpegWithCrop(fourthFrame, face_info, temp1, 100,
                                                previewSize.width, previewSize.height, typeCode, previewSize.width, previewSize.height);
                                        Bitmap bitmap3 = OtherUtils.Bytes2Bimap(temp1);
                                        String faceimgs111 = getString(bitmap3);
                                        list.add(faceimgs111);
                                        fourthFrame = null;
                                        // The loading dialog is created once and reused; the
                                        // Retrofit callbacks dismiss it.
                                        if (Civil_facelive.this.myLoading == null) {
                                            Civil_facelive.this.myLoading = new MyLoading(Civil_facelive.this, "图片比对中。。。");
                                        }
                                        Civil_facelive.this.myLoading.showDialog();
                                        // Submission is asynchronous. The camera is released
                                        // straight after, which clears the callback, so no more
                                        // frames are processed until kongs or a new surface
                                        // reopens it.
                                        civil();
                                        LogUtils.info("第四张图片");
                                        releaseCamera();
                                    }
                                }
                                break;
                        }
                    }
                    isWanCheng = true;
                } catch (Exception e1) {
                    isWanCheng = true;
                    ToastUtil.showToast("检测失败！");
                }
            }
        });
    }

    /**
     * Reopens the camera for Constans.front and resets the step counters and the hint, but
     * installs no preview callback, so callers follow it with startTakeFace. A preview display
     * failure is only printed, and the preview is still started.
     */
    private void kongs() {
        releaseCamera();
        camera = Camera.open(Constans.front);
        setParameter();
        isOne = false;
        count_heads = 0;
        open_count = 0;
        isWanCheng = true;
        mSurfaceViewHint.setText("");
        try {
            camera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.setDisplayOrientation(CameraUtils.getPreviewDegree(this));
        camera.startPreview();
    }

    /**
     * Builds the engine off the main thread, at most once since it checks for an existing
     * instance. Then, on the main thread, it hides the waiting hint, shows the switch button and
     * marks the engine ready.
     */
    class InitCameraAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            if (silentDaceDet == null) {
                silentDaceDet = new EngineWrapper(0.7f, aliveScroe, 80);
                silentDaceDet.init(assetManager);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            mReadyLiveTestHint.setVisibility(View.GONE);
            mSwitchCamera.setVisibility(View.VISIBLE);
            isEngineReady = true;
            // A screen left while the engine loaded has released its camera; coming back
            // (surfaceCreated) opens it and starts capture.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                startTakeFace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only once a fourth image has been taken, hence the null check.
        if (myLoading != null) {
            myLoading.dismiss();
        }
        SoundPlayer.release();
    }

    /**
     * Base64 text of the bitmap's JPEG bytes; this is the form each image takes in list and in the
     * request.
     */
    private String getString(Bitmap bitmap) {
        String result = null;
        result = Base64.encode(getBitmapByte(bitmap));//将图片流以字符串形式存储下来
        return result;
    }

    /**
     * Compresses at quality 100 into memory. Closing a ByteArrayOutputStream does not discard its
     * contents, so toByteArray still returns them.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Builds and sends the record: it encrypts the phone number, pairs each image with its score,
     * sorts them best first and posts everything through Retrofit. The callbacks run on the main
     * thread and choose the next screen from the state and the result code.
     */
    private void civil() {

        try {
            String tel = socail_civil_bean.getTel();
            // An empty phone number is sent as ""; if encryption throws, encrypt keeps its earlier
            // value.
            if (OtherUtils.isEmpty(tel)) {
                encrypt = "";
            } else {
                encrypt = AES.Encrypt(tel);
            }

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        List<ScroeBean> user = new ArrayList<ScroeBean>();
        // Loops over list.size() and reads scroe at the same index, so it relies on both lists
        // having been filled together.
        for (int o = 0; o < list.size(); o++) {
            ScroeBean user1 = new ScroeBean();
            user1.setaDouble(scroe.get(o));
            user1.setStr(list.get(o));
            user.add(user1);
        }
        // After sorting, the pairs are split back into two parallel lists, so the request keeps
        // each score at its image's index.
        Collections.sort(user, new ValComparator());
        final ArrayList<Double> scoreList = new ArrayList<Double>();
        final ArrayList<String> faceimgs11 = new ArrayList<String>();
        for (int p = 0; p < user.size(); p++) {
            scoreList.add(user.get(p).getaDouble());
            faceimgs11.add(user.get(p).getStr());
        }
        // An empty string is sent when no ID card face photo is stored.
        if (OtherUtils.isEmpty(Constans.recorduser.getSmallBitmap())) {
            idCardFacePhoto = "";
        } else {
            idCardFacePhoto = Constans.recorduser.getSmallBitmap();
        }
        NetWorkManager.getRequestLiu1().commitData(addrelation, 1, socail_civil_bean.getCivil_idnum(), idCardFacePhoto,
                local, socail_civil_bean.getCivil_libid(), address1, encrypt, socail_civil_bean.getCivil_typecode(),
                Constans.TOKEN, faceimgs11, scoreList).enqueue(new Callback<FaceLiveSuccessBean>() {
            @Override
            public void onResponse(Call<FaceLiveSuccessBean> call, Response<FaceLiveSuccessBean> response) {
                // The dialog is dismissed on every response, before any branch.
                myLoading.dismiss();
                if (response.isSuccessful() && response != null) {
                    FaceLiveSuccessBean bean = response.body();
                    int state = bean.getState();
                    // State 200 carries a result code that picks the path. State 700 goes to
                    // OtherUtils.notLogin, and other states or unsuccessful responses show the
                    // server's text.
                    if (state == 200) {
                        FaceLiveSuccessBean.ResultBean result = bean.getResult();
                        int code = result.getCode();
                        String desc = result.getDesc();
                        socail_civil_bean.setCivil_recordDsec(desc);
                        // 200100 opens Civil_Success with the record id as text and the bean
                        // updated with the returned photo, the code and the full third-frame path,
                        // then closes this screen.
                        if (code == 200100) {
                            Long recordId = bean.getResult().getData().getRecordId();
                            String defaultPhoto = result.getData().getDefaultPhoto();
                            Intent intent = new Intent(Civil_facelive.this, Civil_Success.class);
                            intent.putExtra("recordId", "" + recordId);
                            socail_civil_bean.setCivil_recordDefultPhoto(defaultPhoto);
                            socail_civil_bean.setCivil_recordCode(code);
                            socail_civil_bean.setCivil_recordOpenpath(open_path);
                            intent.putExtra("socail_civil_bean", socail_civil_bean);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else if (code == 200200) {
                            Intent intent = new Intent(Civil_facelive.this, Civil_Error.class);
                            startActivity(intent);
                            finish();
                        } else if (code == 200300) {
                            if (bean.getResult().getData().isIdcardPic()) {
                                Long recordId = bean.getResult().getData().getRecordId();
                                if (recordId == null) {
                                    ToastUtil.showToast("审核状态异常，请重新认证");
                                } else {
                                    Intent intent;
                                    String civil_idnum = socail_civil_bean.getCivil_idnum();
                                    // If decryption or the age lookup throws, ageByIdCard keeps
                                    // its earlier value, 0 on first use, which takes the under-17
                                    // route.
                                    try {
                                        String decrypt = AES.Decrypt(civil_idnum, Constans.AES_key);
                                        ageByIdCard = IdcardUtil.getAgeByIdCard(decrypt);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (ageByIdCard < 17) {
                                        intent = new Intent(Civil_facelive.this, KidsRecordActivty.class);
                                        socail_civil_bean.setCivil_recordid(recordId);
                                        intent.putExtra("socail_civil_bean", socail_civil_bean);
                                        startActivity(intent);
                                    } else {
                                        intent = new Intent(Civil_facelive.this, IdcardPhotoActivity.class);
                                        socail_civil_bean.setCivil_recordid(recordId);
                                        intent.putExtra("socail_civil_bean", socail_civil_bean);
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            } else {
                                ToastUtil.showToast("认证审核中，请耐心等待审核结果");
                            }

                        } else if (code == 200001) {
                            // Reopening the camera and resetting both counters lets the user
                            // repeat the whole sequence after the server rejects the faces. A
                            // screen left meanwhile has released its camera; coming back
                            // (surfaceCreated) opens it and starts capture.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                kongs();
                                startTakeFace();
                            }
                            // This toast shows whether or not the restart ran.
                            ToastUtil.showToast("人脸检测不合格，请重新识别");
                        } else {
                            ToastUtil.showToast(bean.getDescribe());
                        }
                    } else if (state == 700) {
                        OtherUtils.notLogin(getApplicationContext());
                    } else {
                        ToastUtil.showToast(bean.getDescribe());
                    }
                } else {
                    try {
                        ToastUtil.showToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On network failure the error message is shown and the dialog is closed; nothing here
            // reopens the camera.
            @Override
            public void onFailure(Call<FaceLiveSuccessBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
                myLoading.dismiss();
            }
        });
    }

    /**
     * A touch that no view consumed asks for a focus pass while a camera is held and cancels it
     * when done; the event still goes on to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!OtherUtils.isEmpty(camera)) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    camera.cancelAutoFocus();
                }
            });
        }
        return super.onTouchEvent(event);
    }

    private SensorManager sensorManager;

}
