/*
 * Runs a camera liveness check and submits its result. onResume registers a SurfaceHolder callback
 * whose surfaceCreated opens the camera and, the first time only, starts InitCameraAsyncTask to
 * load the native face engine; when loading ends, startTakeFace attaches a preview callback. That
 * callback puts each frame through a light gate and an angle gate, then a mouth-ratio sequence
 * that captures four cropped frames as Base64 JPEG strings in list, with their rounded scores in
 * scroe. After the fourth frame, civil posts them, highest score first, together with fields from
 * Constans.recorduser. The reply code picks the next screen or restarts capture.
 */
package com.zenratix.kankanlife.civil;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.bean.FaceLiveSuccessBean;
import com.zenratix.kankanlife.civil.bean.ScroeBean;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.utils.CameraUtils;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MyLoading;
import com.zenratix.kankanlife.utils.SoundPlayer;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;

import java.io.ByteArrayOutputStream;
import java.io.File;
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

/**
 * Activity whose fields carry the capture progress between preview frames. The frame callback, the
 * surface callback and the network callback all run on the main thread and share these fields.
 */
public class Civil_facelive extends BaseActivity {

    private final String APP_ID = "YOUR_APP_ID";
    private final String SDK_KEY = "YOUR_SDK_KEY";
    @BindView(R.id.surfaceView_hint)
    TextView mSurfaceViewHint;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCamera;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ready_live_test_hint)
    TextView mReadyLiveTestHint;
    /**
     * Filled in place by the engine's FaceAlign and read back at fixed indices in the frame
     * callback; sizes are 424 and 256 floats.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];
    private SurfaceHolder surfaceHolder;
    /**
     * Each holds a preview buffer only between its capture and its compression, and is set back to
     * null right after.
     */
    byte[] firstFrame = null;
    byte[] secondFrame = null;
    byte[] thirdFrame = null;
    byte[] fourthFrame = null;
    /**
     * Boxed flags that stay null until onResume sets both to false. The frame callback unboxes
     * them, so capture must not start before onResume.
     */
    private Boolean isLightOK;
    private Boolean isAngleOK;
    /**
     * Measured SurfaceView size, refreshed on every pre-draw. setParameter uses it to choose the
     * preview size.
     */
    private int my_width;
    private int my_height;
    private int afCode;
    private Handler handler = new Handler();
    private Camera mCamera;
    private Camera.Parameters mParameters;
    private SensorManager sensorManager;
    private WindowManager wm;
    private DisplayMetrics metrics;
    /**
     * Progress counters for the mouth sequence. open_count goes 0→1 at the first low-ratio
     * capture, 1→2 at the high-ratio capture and 2→3 at the next low-ratio frame. count_heads
     * follows the captures and takes one extra step at the open mouth before the third frame.
     */
    private int count_heads;
    private int open_count;
    private boolean isOne;
    /**
     * Makes sure the engine task starts only once, although both surfaceCreated and startTakeFace
     * can reach that code.
     */
    private boolean isFirstInit = true;
    /**
     * "latitude,longitude" when GpsUtil returns a fix, otherwise stays empty and is sent as is.
     */
    private String local = "";
    private MyLoading myLoading;
    private String encrypt;
    private String address;
    private int ageByIdCard;
    private String address1;
    private String addrelation;
    private String idCardFacePhoto;
    private AssetManager assetManager;
    private Socail_civil_Bean socail_civil_bean;
    private AudioManager audio;
    private int ready_count = 3;

    /**
     * Time in whole seconds of the last face that passed both gates or of the last general prompt;
     * it drives the 15 second reminder.
     */
    private long start_time02;
    private int issocail;
    private ArrayList<String> list;
    private ArrayList<Double> scroe;
    private boolean isWanCheng = true;
    /**
     * Null until InitCameraAsyncTask has run. The frame callback is attached only afterwards, so
     * every frame sees an engine.
     */
    private EngineWrapper silentDaceDet =null;
    private String bak;
    private String idnum;
    private String name;
    private String open_path;
    /**
     * The preview size chosen in setParameter and passed to the engine. Compression uses
     * previewSize instead, which is read from the live camera.
     */
    private Camera.Size mPreSize;
    /**
     * Liveness threshold, set to 0.05 in initData. It goes to the engine constructor and is
     * compared with the rounded score of each frame.
     */
    private Float aliveScroe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ButterKnife binding must come before initRes, which uses mSurfaceView.
        // The lists must exist before any frame can add to them.
        setContentView(R.layout.activity_civil_facelive);
        CensusUtils.eventGs("record_face");
        ButterKnife.bind(this);
        list = new ArrayList<>();
        scroe = new ArrayList<>();
        initRes();
        initData();
    }


    /**
     * Reads the bean passed by the caller, which the 200300 reply path needs later. The location
     * text sent to the server is the GPS detail when a fix exists, otherwise the recorded civil
     * address; it is also stored back on the record.
     */
    private void initData() {
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        aliveScroe=0.05f;
        addrelation = Constans.recorduser.getCivil_addressrelation();
        address = Constans.recorduser.getCivil_address();

        GpsBean gpsInfo = GpsUtil.getGpsInfo();
        if (OtherUtils.isEmpty(gpsInfo)) {
            address1 = address;
        } else {
            local = gpsInfo.getLatitude() + "," + gpsInfo.getLongitude();
            address1 = gpsInfo.getDetail();
        }
        Constans.recorduser.setCivil_recordAddress(address1);
    }

    /**
     * Caches system services and assets for later calls. The pre-draw listener keeps my_width and
     * my_height current and returns true so drawing goes on.
     */
    private void initRes() {
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        assetManager = getAssets();      //初始化本地资源
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);   //获取屏幕宽高
        mSurfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                my_height = mSurfaceView.getMeasuredHeight();     //获取画布高
                my_width = mSurfaceView.getMeasuredWidth();       //获取画布宽
                return true;
            }
        });
    }

    /**
     * Opening the camera waits for surfaceCreated, because the preview display needs a ready
     * surface.
     */
    private void initCamera() {
        surfaceHolder = mSurfaceView.getHolder();
        // PUSH_BUFFERS is ignored on newer Android versions but required on old ones for camera
        // preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new Civil_facelive.SurfaceCallback());
        initSpeech();    //检查音量
    }


    /**
     * The back button only finishes, and onPause or onStop releases the camera. The switch button
     * flips the shared Constans.front between 0 and 1, so every later Camera.open uses the other
     * camera.
     */
    @OnClick({R.id.civilbase_return, R.id.switch_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civilbase_return:
                finish();
                break;
            case R.id.switch_camera:
                if (Constans.front == 1) {
                    Constans.front = 0;
                } else {
                    Constans.front = 1;
                }
                // Cleared so the next frame reads the new camera's preview size for compression.
                previewSize = null;
                kongs();
                // kongs leaves mCamera open, so startTakeFace skips its open block and only resets the
                // capture state and attaches the frame callback.
                startTakeFace();

                break;
        }
    }

    /**
     * Needs mCamera open and the surface measured. CameraUtils.getCloselyPreSize picks the
     * supported preview size nearest to my_width × my_height, and that size is kept in mPreSize
     * for the engine calls.
     */
    void setParameter() {   //设置相机参数
        mParameters = mCamera.getParameters(); // 获取各项参数
        mPreSize = CameraUtils.getCloselyPreSize(true, my_width, my_height,
                mParameters.getSupportedPreviewSizes());
        mParameters.setPreviewSize(mPreSize.width, mPreSize.height);
        mParameters.setPictureFormat(ImageFormat.JPEG); // 设置图片格式
        mCamera.setParameters(mParameters); // 设置相机参数
    }

    /**
     * Does nothing when mCamera is already null, so repeated calls from onPause, onStop,
     * surfaceDestroyed and the fourth capture add nothing.
     */
    void releaseCamera() {   //销毁相机并设置NULL
        if (mCamera != null) {
            mCamera.stopPreview();
            // The callback is cleared before release so that no frame is delivered for a released
            // camera. Setting mCamera to null lets the mCamera == null checks open it again.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Warns when the music stream is below 60% of its maximum. For example, volume 8 of 15 gives
     * 0.533 and shows the toast, while 9 of 15 gives 0.6 and does not.
     */
    void initSpeech() {
        int nCurrentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int nMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The cast to float must come before the division; integer division would make every
        // volume below maximum 0.
        float VolumeRatio = (float) nCurrentVolume / nMaxVolume;
        if (VolumeRatio < 0.6) { //音量低于最大音量的60%
            ToastUtil.showToast("当前音量过小,请手动调大!");
        }
    }

    /**
     * Both gates are reset on each resume, so light is checked first and then angle before any
     * capture.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initCamera();
        isAngleOK = isLightOK = false;
    }

    /**
     * Second timestamps that limit spoken prompts to one every 3 seconds. Starting at 0 lets the
     * first prompt play at once.
     */
    private long start_time = 0, openface_time = 0;
    private Camera.Size previewSize;

    /**
     * Resets the whole capture state, including the collected strings and scores, then attaches
     * the frame callback. It opens a camera only when none is open, which covers the first call
     * from the engine task when surfaceCreated did not open one.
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
        start_time02 = new Date().getTime() / 1000;
        if (OtherUtils.isEmpty(mCamera)) {
            try {
                releaseCamera();
                mCamera = Camera.open(Constans.front); // 打开摄像头
                setParameter();// 设置参数
                mCamera.setPreviewDisplay(mSurfaceView.getHolder()); // 通过surfaceview显示取景画面
                mCamera.setDisplayOrientation(CameraUtils.getPreviewDegree(Civil_facelive.this));
                mCamera.startPreview(); // 开始预览
                // One focus pass at startup, cancelled as soon as it reports back.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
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
            }
        }
        // Frames are delivered on the main thread, because the camera was opened there; this is
        // why the callback can set TextView text directly.
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // Read once per camera, then kept until a camera switch clears it.
                if (previewSize == null) {
                    previewSize = camera.getParameters().getPreviewSize();
                }
                try {
                    // Frames that arrive while this is false are skipped. It is set back to true
                    // at the end of the processed branch, or when the frame fails.
                    if (isWanCheng) {
                        isWanCheng = false;
                        // Example: with start_time02 at 100 and the clock at 116, 16 > 15, so the
                        // general prompt plays and the timer restarts. A face passing both gates
                        // also restarts it.
                        if (new Date().getTime() / 1000 - start_time02 > 15) {
                            start_time02 = new Date().getTime() / 1000;
                            //泛语音提示
                            SoundPlayer.play(Civil_facelive.this, R.raw.please_fit);
                            mSurfaceViewHint.setText("请配合检测");
                        }
                        int cameraBf;

                        // The engine and JPEG calls take 7 for the camera with Constans.front
                        // equal to 1 and 6 for the other.
                        if (Constans.front == 1) {
                            cameraBf = 7;
                        } else {
                            cameraBf = 6;
                        }
                        // These values are read before this frame's FaceAlign call, so the score
                        // and the face check come from the previous aligned frame. On the very
                        // first frame face_info is all zeros, so isface is false and nothing is
                        // captured.
                        double qd = Float.valueOf(face_info[40]);
                        BigDecimal bd = new BigDecimal(qd);
                        // Rounds to 4 places, half up, so 0.123456 becomes 0.1235.
                        bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
                        boolean isface;
                        float v = face_info[10];
                        if (v > 0.7) {
                            isface = true;
                        } else {
                            isface = false;
                        }
                        // Every processed frame starts another autofocus pass, which is cancelled
                        // once it succeeds.
                        if (!OtherUtils.isEmpty(mCamera)) {
                            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    if (success) {
                                        camera.cancelAutoFocus();
                                    }
                                }
                            });
                        }
                        // Light gate: FaceAlign runs in mode 2 until element 105 reaches 70. After
                        // that the gate is not checked again until onResume, and frames use mode
                        // 1.
                        if (!isLightOK) {
                            silentDaceDet.FaceAlign(data, face_feat, face_info, mPreSize.width, mPreSize.height, cameraBf, 2);

                            if (face_info[105] < 70.f) {
                                mSurfaceViewHint.setText("光线过暗，请调整拍摄角度！");
                            } else {
                                isLightOK = true;
                            }
                        } else {
                            // Angle gate: an absolute angle of 30 or more, such as -35, keeps it
                            // closed; -20 opens it. The capture steps below can close it again
                            // when a frame is tilted.
                            if (!isAngleOK) {
                                float isAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, cameraBf);
                                LogUtils.info("角度" + isAngle);
                                float maxAngle = 30.f;
                                if (Math.abs(isAngle) >= maxAngle) {
                                    mSurfaceViewHint.setText("请将手机和人脸方向保持一致！");
                                    isAngleOK = false;
                                } else {
                                    isAngleOK = true;
                                }
                            }
                            silentDaceDet.FaceAlign(data, face_feat, face_info, mPreSize.width, mPreSize.height, cameraBf, 1);
                        }
                        if (isface && isAngleOK) {

                            // Ratio of element 21 to element 20, split into low (below 0.2) and
                            // high (0.35 or more). Values between them advance nothing. For
                            // example 40 / 100 = 0.4 counts as high. A zero divisor gives
                            // Infinity, which counts as high, or NaN, which counts as neither.
                            float shenS = face_info[20];
                            float chunK = face_info[21];
                            start_time02 = new Date().getTime() / 1000;
                            float v1 = chunK / shenS;
                            // Keeps count_heads at zero while the first capture has not happened.
                            if (count_heads > 0 && open_count == 0) {
                                count_heads = 0;
                            }
                            // A negative element 150 means no capture. The hint shows on every
                            // such frame, but the sound is limited to once in 3 seconds.
                            if (face_info[150] < 0) {
                                mSurfaceViewHint.setText("请将脸部移入框内！");
                                if (new Date().getTime() / 1000 - start_time >= 3) {
                                    start_time = new Date().getTime() / 1000;
                                    SoundPlayer.play(Civil_facelive.this, R.raw.please_move_face);
                                }

                            } else {
                                if (face_info[50] > 0.2) {
                                    mSurfaceViewHint.setText("请将脸正对屏幕识别！");
                                } else {
                                    // The rounded score must be above 0.05. For example 0.05004
                                    // rounds to 0.0500 and is rejected, while 0.05005 rounds to
                                    // 0.0501 and passes.
                                    if (bd.doubleValue() <= aliveScroe) {
                                        mSurfaceViewHint.setText("请拍摄本人人脸！");
                                    } else {
                                        isOne = true;
                                        mSurfaceViewHint.setText("请连续张嘴3次！");
                                        if (new Date().getTime() / 1000 - openface_time >= 3) {
                                            openface_time = new Date().getTime() / 1000;
                                            SoundPlayer.play(Civil_facelive.this, R.raw.open_mouth);
                                        }
                                        // Second capture: a high ratio after the first capture.
                                        // Its score goes in at index 1; an insert index above the
                                        // list size would throw and end in the "检测失败" toast.
                                        if (v1 >= 0.35f && open_count == 1) { //第二张
                                            float isAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, cameraBf);

                                            if (Math.abs(isAngle) >= 30.f) {
                                                isAngleOK = false;
                                                LogUtils.info("角度2" + isAngle);
                                            } else {
                                                scroe.add(1, bd.doubleValue());
                                                if (secondFrame == null) {
                                                    secondFrame = data;
                                                }
                                                // Output buffer of width × height × 4 bytes, for
                                                // example 1,228,800 for 640×480. The crop is 600×800
                                                // at quality 100; the JPEG is then decoded to a
                                                // Bitmap and encoded again to Base64 by getString.
                                                byte[] outData = new byte[previewSize.width * previewSize.height * 4];
                                                ImageProcess.CompressYuv2JpegWithCrop(secondFrame, face_info, outData, 100, previewSize.width, previewSize.height, cameraBf, 600, 800);
                                                Bitmap bitmap = OtherUtils.Bytes2Bimap(outData);
                                                String string = getString(bitmap);
                                                list.add(string);
                                                secondFrame = null;

                                                LogUtils.info("第二张图片");
                                                count_heads++;
                                                open_count++;
                                            }

                                        }

                                        // First capture: a low ratio while open_count is 0, at
                                        // JPEG quality 85. A tilted frame closes the angle gate
                                        // and captures nothing.
                                        if (v1 < 0.2f) {//第一张
                                            if (open_count == 0) {
                                                float isAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, cameraBf);
                                                if (Math.abs(isAngle) >= 30.f) {
                                                    isAngleOK = false;
                                                    LogUtils.info("角度1" + isAngle);
                                                } else {
                                                    LogUtils.info("第一张图片");
                                                    scroe.add(0, bd.doubleValue());
                                                    if (firstFrame == null) {
                                                        firstFrame = data;
                                                    }
                                                    byte[] outData = new byte[previewSize.width * previewSize.height * 4];
                                                    ImageProcess.CompressYuv2JpegWithCrop(firstFrame, face_info, outData, 85, previewSize.width, previewSize.height, cameraBf, 600, 800);
                                                    Bitmap bitmap = OtherUtils.Bytes2Bimap(outData);
                                                    String string = getString(bitmap);
                                                    list.add(string);
                                                    firstFrame = null;
                                                    count_heads++;
                                                    open_count++;
                                                }
                                            }
                                            // A low-ratio frame after the second capture moves
                                            // open_count to 3. This same frame cannot satisfy case
                                            // 2, which needs a high ratio.
                                            if (open_count == 2) {
                                                open_count++;
                                            }
                                        }

                                        // With open_count at 3, count_heads picks the step: 2
                                        // waits for another high ratio, 3 captures the third frame
                                        // on a low ratio, 4 captures the fourth on a later low
                                        // ratio and submits.
                                        if (open_count == 3) {
                                            switch (count_heads) {
                                                case 2:
                                                    if (v1 >= 0.35f) {
                                                        count_heads++;
                                                    }
                                                    break;
                                                case 3: //第三张
                                                    if (v1 < 0.2f) {
                                                        float isAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, cameraBf);

                                                        if (Math.abs(isAngle) >= 30.f) {
                                                            isAngleOK = false;
                                                            LogUtils.info("角度3" + isAngle);
                                                        } else {
                                                            scroe.add(2, bd.doubleValue());

                                                            LogUtils.info("第三张图片");
                                                            if (thirdFrame == null) {
                                                                thirdFrame = data;
                                                            }
                                                            byte[] outData = new byte[previewSize.width * previewSize.height * 4];
                                                            ImageProcess.CompressYuv2JpegWithCrop(thirdFrame, face_info, outData, 100, previewSize.width, previewSize.height, cameraBf, 600, 800);

                                                            // The third frame is also saved as a full-size JPEG
                                                            // at quality 85, named by the current milliseconds,
                                                            // in the app's "kankan" external files folder.
                                                            // open_path is stored on the record if the server
                                                            // accepts.
                                                            long l = new Date().getTime();
                                                            String open_path_open = l + ".jpg";
                                                            File external_path = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                                                            open_path = external_path.getAbsolutePath() + "/" + open_path_open;
                                                            ImageProcess.CompressYuv2JpegFile(thirdFrame, open_path, 85, previewSize.width, previewSize.height, cameraBf, previewSize.width, previewSize.height);

                                                            Bitmap bitmap = OtherUtils.Bytes2Bimap(outData);
                                                            String string = getString(bitmap);
                                                            list.add(string);
                                                            thirdFrame = null;
                                                            count_heads++;
                                                        }
                                                    }
                                                    break;

                                                case 4: //第四张
                                                    if (v1 < 0.2f) {
                                                        float isAngle = silentDaceDet.detectFaceAngle(data, mPreSize.width, mPreSize.height, cameraBf);
                                                        if (Math.abs(isAngle) >= 30.f) {
                                                            isAngleOK = false;
                                                            LogUtils.info("角度4" + isAngle);
                                                        } else {
                                                            scroe.add(3, bd.doubleValue());

                                                            if (fourthFrame == null) {
                                                                fourthFrame = data;
                                                            }
                                                            byte[] outData = new byte[previewSize.width * previewSize.height * 4];

                                                            ImageProcess.CompressYuv2JpegWithCrop(fourthFrame, face_info, outData, 100, previewSize.width, previewSize.height, cameraBf, 600, 800);

                                                            Bitmap bitmap = OtherUtils.Bytes2Bimap(outData);
                                                            String string = getString(bitmap);
                                                            list.add(string);
                                                            fourthFrame = null;
                                                            // The dialog is created once and reused when capture
                                                            // restarts after a 200001 reply.
                                                            if (myLoading == null){
                                                                myLoading = new MyLoading(Civil_facelive.this,"图片比对中。。。");
                                                            }
                                                            myLoading.showDialog();
                                                            // civil only enqueues the request. releaseCamera
                                                            // right after clears the frame callback, so no more
                                                            // frames arrive until a reply restarts capture.
                                                            civil();
                                                            LogUtils.info("第四张图片");
                                                            releaseCamera();
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        isWanCheng = true;
                    }
                } catch (Exception e) {
                    // Any exception in a frame shows a toast and lets the next frame run. The
                    // counters, lists and gates keep their values.
                    isWanCheng = true;
                    ToastUtil.showToast("检测失败！");
                }
            }
        });
    }

    /**
     * Reopens the camera with the current Constans.front, resets the counters and the hint, and
     * starts the preview. It attaches no frame callback, so the caller must run startTakeFace
     * next; that call also clears the strings and scores. The light and angle gates are left as
     * they are.
     */
    private void kongs() {
        releaseCamera();
        mCamera = Camera.open(Constans.front);
        setParameter();
        isOne = false;
        count_heads = 0;
        open_count = 0;
        // If the flag stayed false from a frame interrupted by release, every frame on the new
        // camera would be skipped.
        isWanCheng = true;
        mSurfaceViewHint.setText("");
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder()); // 通过surfaceview显示取景画面
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCamera.setDisplayOrientation(CameraUtils.getPreviewDegree(Civil_facelive.this));
        mCamera.startPreview(); // 开始预览
    }

    /**
     * Leaving the screen ends the check for good: the camera is freed and the activity finishes.
     * onStop repeats both; the second release does nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
        finish();
    }

    /**
     * Closes the loading dialog if one was shown and frees the prompt sounds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myLoading != null) {
            myLoading.dismiss();
        }
        SoundPlayer.release();
    }

    /**
     * Opens and starts the preview once the surface exists, but leaves frame handling to
     * startTakeFace. A destroyed surface frees the camera, so later preview frames cannot target a
     * missing surface.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (mCamera == null) {
                try {
                    mCamera = Camera.open(Constans.front); // 打开摄像头
                    setParameter(); // 设置参数
                    mCamera.setPreviewDisplay(surfaceHolder); // 通过surfaceview显示取景画面
                    mCamera.setDisplayOrientation(CameraUtils.getPreviewDegree(Civil_facelive.this));
                    mCamera.startPreview(); // 开始预览
                    if (isFirstInit) {
                        isFirstInit = false;
                        new InitCameraAsyncTask().execute("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            releaseCamera();
        }
    }


    /**
     * Base64 text of the bitmap's JPEG bytes; this is the form sent in the request.
     */
    private String getString(Bitmap bitmap) {
        return Base64.encode(getBitmapByte(bitmap));
    }

    /**
     * Quality 100 JPEG. Closing a ByteArrayOutputStream has no effect, so toByteArray still
     * returns the full data.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {//将Bitmap压缩为JPEG字节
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
     * Builds the engine off the main thread (arguments 0.7, aliveScroe and 80) and loads it from
     * the assets. onPostExecute runs back on the main thread, hides the preparing hint, shows the
     * switch button and starts capture.
     */
    class InitCameraAsyncTask extends AsyncTask<String, Void, String>   //后台初始化活体检测引擎
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            if (silentDaceDet == null) {
                silentDaceDet = new EngineWrapper(0.7f, aliveScroe,80);
                silentDaceDet.init(assetManager);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            mReadyLiveTestHint.setVisibility(View.GONE);
            mSwitchCamera.setVisibility(View.VISIBLE);
            // A screen left while the engine loaded has released its camera and is finishing, so
            // the camera is not opened again.
            if (!isFinishing()) {
                startTakeFace();
            }
        }
    }

    /**
     * Orders scores from highest to lowest, comparing at 1/1000 steps by truncation. For example
     * 0.5 against 0.3 gives 300 - 500 = -200, so 0.5 comes first, while 0.1234 and 0.1239 both
     * become 123 and count as equal.
     */
    public class ValComparator implements Comparator<ScroeBean> {
        @Override
        public int compare(ScroeBean p1, ScroeBean p2) {
            Double val1 = p1.getaDouble();
            Double val2 = p2.getaDouble();
            Double vals1 = val1 * 1000;
            Double vals2 = val2 * 1000;
            return vals2.intValue() - vals1.intValue();
        }
    }

    /**
     * Encrypts the phone number with AES, or sends an empty string when there is none; if
     * encryption throws, encrypt keeps its earlier value. Each score is paired with the string at
     * the same index, the pairs are sorted and split back into two parallel lists, so the strings
     * and scores reach the server in the same order.
     */
    private void civil() {
        try {
            String tel = Constans.recorduser.getTel();
            if (OtherUtils.isEmpty(tel)) {
                encrypt = "";
            } else {
                encrypt = AES.Encrypt(tel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ScroeBean> scroebean_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ScroeBean scroeBean = new ScroeBean();
            scroeBean.setaDouble(scroe.get(i));
            scroeBean.setStr(list.get(i));
            scroebean_list.add(scroeBean);
        }
        Collections.sort(scroebean_list, new ValComparator());
        ArrayList<Double> d = new ArrayList<>();
        ArrayList<String> s = new ArrayList<>();
        for (int i = 0; i < scroebean_list.size(); i++) {
            d.add(scroebean_list.get(i).getaDouble());
            s.add(scroebean_list.get(i).getStr());
        }
        if (OtherUtils.isEmpty(Constans.recorduser.getSmallBitmap())) {
            idCardFacePhoto = "";
        } else {
            idCardFacePhoto = Constans.recorduser.getSmallBitmap();
        }
        // Retrofit runs these callbacks on the Android main thread, so they can start activities
        // and show toasts directly.
        NetWorkManager.getRequestLiu().commitData(addrelation, 1, Constans.recorduser.getCivil_idnum(), idCardFacePhoto, local, Constans.recorduser.getCivil_libid(), address1, encrypt, Constans.recorduser.getCivil_typecode(), Constans.TOKEN, s, d).enqueue(new Callback<FaceLiveSuccessBean>() {
            @Override
            public void onResponse(Call<FaceLiveSuccessBean> call, Response<FaceLiveSuccessBean> response) {
                myLoading.dismiss();
                // state 700 sends the user to login, and any other state shows the body's describe
                // text. With state 200 the result code chooses: 200100 opens Civil_Success, 200200
                // opens Civil_Error, 200300 may route to an ID photo step, 200001 restarts
                // capture, and anything else shows the describe text.
                if (response.isSuccessful() && response != null) {
                    final FaceLiveSuccessBean body = response.body();
                    int state = body.getState();
                    if (state == 200) {
                        FaceLiveSuccessBean.ResultBean result = body.getResult();
                        int code = result.getCode();  //状态码
                        String desc = result.getDesc();
                        Constans.recorduser.setCivil_recordDsec(desc);
                        if (code == 200100) {
                            Long aLong = body.getResult().getData().getRecordId();
                            String dePhoto = result.getData().getDefaultPhoto();
                            Intent intent = new Intent(Civil_facelive.this, Civil_Success.class);
                            // The record id goes as a string extra. The default photo, the code
                            // and the saved third-frame path are kept on the shared record for the
                            // next screen.
                            intent.putExtra("recordId", "" + aLong);
                            Constans.recorduser.setCivil_recordDefultPhoto(dePhoto);
                            Constans.recorduser.setCivil_recordCode(code);
                            Constans.recorduser.setCivil_recordOpenpath(open_path);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else if (code == 200200) {  //审核失败

                            Intent intent = new Intent(Civil_facelive.this, Civil_Error.class);
                            startActivity(intent);
                            finish();
                        } else if (code == 200300) {   //审核中
                            // Only when isIdcardPic is true does the flow move on; otherwise the
                            // screen stays with a toast and the camera stays released.
                            if (body.getResult().getData().isIdcardPic()){
                                Long aLong = body.getResult().getData().getRecordId();
                                // A missing record id stops here, and the screen stays as it is.
                                if (aLong == null) {
                                    ToastUtil.showToast("审核状态异常，请重新认证");
                                    return;
                                }
                                // The ID number is decrypted with Constans.AES_key and the age
                                // taken from it. If this throws, ageByIdCard keeps its field
                                // value, 0 unless set earlier, and the under-17 branch is taken.
                                String idnumAES = socail_civil_bean.getCivil_idnum();
                                String idnum;
                                try {
                                    idnum = AES.Decrypt(idnumAES, Constans.AES_key);
                                    ageByIdCard = IdcardUtil.getAgeByIdCard(idnum);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Under 17 goes to KidsRecordActivty, otherwise to
                                // IdcardPhotoActivity. Both receive the bean with the record id
                                // added.
                                if (ageByIdCard < 17) {
                                    //未成年人页面
                                    Intent intent = new Intent(Civil_facelive.this, KidsRecordActivty.class);
                                    socail_civil_bean.setCivil_recordid(aLong);
                                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                                    startActivity(intent);
                                } else {
                                    //成年页面
                                    Intent intent = new Intent(Civil_facelive.this, IdcardPhotoActivity.class);
                                    socail_civil_bean.setCivil_recordid(aLong);
                                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                ToastUtil.showToast("认证审核中，请耐心等待审核结果");
                            }
                        } else if (code == 200001) { // 人脸检测不通过
                            // The camera is reopened first, because it was released after the
                            // fourth frame; not on a screen left while the reply was pending.
                            if (!isFinishing()) {
                                kongs();
                                startTakeFace();
                            }
                            ToastUtil.showToast("人脸检测不合格，请重新识别");
                        } else {
                            ToastUtil.showToast(body.getDescribe());
                        }
                    } else if (state == 700) {
                        OtherUtils.notLogin(getApplicationContext());
                    } else {
                        ToastUtil.showToast(body.getDescribe());
                    }
                } else {
                    try {
                        ToastUtil.showToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<FaceLiveSuccessBean> call, Throwable t) {
                // The dialog is dismissed so the user is not left blocked. The camera stays
                // released, so capture does not resume from here.
                ToastUtil.showToast(t.getMessage());
                myLoading.dismiss();

            }
        });
    }

    /**
     * A tap anywhere not used by a child view starts one focus pass, cancelled when it reports,
     * whenever a camera is open.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!OtherUtils.isEmpty(mCamera)) {
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    camera.cancelAutoFocus();
                }
            });
        }
        return super.onTouchEvent(event);
    }
}
