/*
 * Runs a camera-based face liveness check and returns the path of a cropped JPEG to the caller.
 * onResume checks the camera permission and registers a surface callback that opens the camera; on
 * the first surface, a background task initializes EngineWrapper, and a countdown runnable then
 * calls startDetection. startDetection installs a preview callback that passes each frame to
 * FaceAlign, reads scores from face_info, shows hints and stores qualifying frames in mFaceList.
 * Once enough frames qualify, InitAsyncTask crops one to a JPEG, sets the activity result and
 * finishes. The choice of camera is shared through the static KKConfig.front, and releaseCamera is
 * reached from several lifecycle paths.
 */
package com.zenratix.kankanlife.activity;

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
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.DetectFaceBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SoundPlayer;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DetectFaceActivity extends BaseActivity {
    private AssetManager assetManager;
    public int mark = 0;
    private Camera camera;
    private Camera.Parameters cameraParameters;
    @BindView(R.id.ready_live_test_hint)
    TextView readyLiveTestHint;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    /**
     * Lets only the first surfaceCreated start engine initialization and the countdown; later
     * surface creations go straight back to detection.
     */
    private boolean isFirstGo = true;
    private DisplayMetrics metrics;
    private boolean isWanCheng = true;
    @BindView(R.id.surfaceView_hint)
    TextView surfaceViewHint;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Number of frames stored by the open-close mouth sequence; the switch near the end of the
     * frame callback uses it to tell the third capture from the fourth.
     */
    private int count_heads = 0;
    private MyProgressDialog please_wait_dialog_02;
    /**
     * Both are in whole seconds. start_time marks the start of the attempt for the 90 s limit,
     * while start_time02 is moved forward on every frame with a detected face and drives the 15 s
     * prompt.
     */
    private long start_time;
    private long start_time02;
    /**
     * Set after the first frame with a detected face has shown the opening instruction, so that
     * frame does no angle or capture checks; restartCamera clears it.
     */
    private boolean isOne = false;
    private final Handler handler = new Handler();
    private int my_height;
    private int my_width;
    /**
     * Counts down from 3 in the runnable below; a value below zero means the countdown has
     * finished and detection may be restarted directly.
     */
    private int ready_count = 3;
    private WindowManager windowManager;
    private int orientation;
    /**
     * Output buffers that FaceAlign fills for each processed frame. The checks read face_info at
     * fixed indices, and InitAsyncTask passes face_info to the crop, so the crop uses whatever the
     * most recently aligned frame left there.
     */
    float[] face_feat = new float[424];
    float[] face_info = new float[256];
    private Camera.Size previewSize;
    /**
     * Countdown started 850 ms after engine initialization: the runs at 850, 1700 and 2550 ms show
     * 3, 2 and 1, the run at 3400 ms shows the start text, and the run at 4250 ms hides the hint,
     * shows the switch button and calls startDetection without posting again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (ready_count >= 0) {
                if (ready_count == 0) {
                    readyLiveTestHint.setText(MyApplication.sMyApplication.getString(R.string.start_live_test));
                } else {
                    readyLiveTestHint.setText("" + ready_count);
                }

                ready_count--;
                handler.postDelayed(this, 850);
            } else {
                readyLiveTestHint.setVisibility(View.GONE);
                switchCamera.setVisibility(View.VISIBLE);
                startDetection();
            }
        }
    };
    /**
     * Step in the mouth sequence: 0 waits for a high ratio, 1 for a low one, 2 for a high one
     * again, and 3 allows the last two captures.
     */
    private int open_count = 0;
    /**
     * Becomes true once any frame's ratio falls between 0.2 and 1.2; the last two captures are
     * only taken after such a frame.
     */
    private boolean middleMouse = false;
    @BindView(R.id.switch_camera)
    ImageView switchCamera;
    private Intent intent;
    private Long testTime;
    /**
     * Lets the 15 s prompt sound at most once per activity instance, because nothing sets it back
     * to true.
     */
    private boolean one = true;
    private AudioManager audio;
    /**
     * Written by the orientation listener and read on every frame; while it is false no frame is
     * captured.
     */
    private boolean isVertical = true;
    private EngineWrapper mEngineWrapper;
    /**
     * Until one aligned frame passes the face_info[105] check, FaceAlign is called with 7 as its
     * last argument; afterwards with 5.
     */
    private boolean isLight = false;
    /**
     * Frames captured during one attempt. startDetection clears it; static mode adds one frame and
     * the mouth sequence adds up to four, and InitAsyncTask reads index 0 or 1.
     */
    private List<byte[]> mFaceList = new ArrayList<>();
    private String path03;
    private MyProgressDialog dialog_photo;
    /**
     * Per-frame thresholds: the value read as pitch must not exceed positiveFace, and the value
     * read as yaw must be at least liveFace. init may replace both, together with staticState.
     */
    private float positiveFace = 0.2f;
    private float liveFace = 0.05f;
    private boolean staticState = false;
    private OrientationEventListener mOrientationListener;
    private final SurfaceCallback surfaceCallback = new SurfaceCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_b_31);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the optional thresholds from the launching intent, records the display metrics, tracks
     * the surface size and device tilt, and creates the two progress dialogs that the async tasks
     * show and dismiss.
     */
    void init() {
        mFaceList.clear();

        titlebarName.setText(MyApplication.sMyApplication.getString(R.string.live_test));
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        please_wait_dialog_02 = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.camera_init));
        dialog_photo = new MyProgressDialog(this, "正在上传照片中...");
        KKConfig.front_m = 1;
        assetManager = getAssets();
        intent = getIntent();

        String faceJson = intent.getStringExtra("startDetectFaceJson");
        if (faceJson != null && !faceJson.equals(""))  {
            LogUtils.info("faceJson:"+faceJson);
            DetectFaceBean bean = GsonUtil.parseJsonToBean(faceJson, DetectFaceBean.class);
            if (bean != null)  {
                float positiveFace = bean.getPositiveFace();
                // A positiveFace of 0 is taken as no configuration, so all three defaults stay;
                // otherwise liveFace and staticState are copied with it, even if they are 0 or
                // false.
                if (positiveFace != 0)  {
                    this.positiveFace = positiveFace;
                    this.liveFace = bean.getLiveFace();
                    this.staticState = bean.isStaticState();
                }
            }
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        ViewTreeObserver vto = surfaceView.getViewTreeObserver();
        // Re-reads the measured surface size before every draw; setParameter uses these values to
        // pick a preview size, so until the first measurement they are 0.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                my_height = surfaceView.getMeasuredHeight();
                my_width = surfaceView.getMeasuredWidth();
                return true;
            }
        });

        try {
            mOrientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int rotation) {
                    // Tilts in the range 46 to 315 degrees count as not vertical. For example 90
                    // gives false, while 10, 350 and the listener's unknown value of -1 give true.
                    if (rotation <= 315 && rotation > 45) {
                        isVertical = false;
                    } else {
                        isVertical = true;
                    }
                }
            };
            mOrientationListener.enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initCamera() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        // Removing before adding keeps a single registration even though onResume calls initCamera
        // on every resume.
        surfaceHolder.removeCallback(surfaceCallback);
        surfaceHolder.addCallback(surfaceCallback);
        // Warns when the music stream volume is low, because the prompts are played as sounds.
        initSpeech();
    }

    @OnClick({R.id.about_return, R.id.switch_camera})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_return:
                releaseCamera();
                finish();
                break;

            case R.id.switch_camera://切换摄像头
                // Toggles between camera ids 0 and 1 and mirrors the choice in front_m.
                // previewSize is cleared so the next frame reads the size from the newly opened
                // camera.
                if (KKConfig.front == 0) {//原来后置
                    KKConfig.front = 1;
                    KKConfig.front_m = 1;
                } else {//原来前置
                    KKConfig.front = 0;
                    KKConfig.front_m = 0;
                }
                previewSize = null;
                restartCamera();
                startDetection();
                break;
        }
    }

    /**
     * Maps the display rotation to the angle passed to setDisplayOrientation, for example
     * ROTATION_0 gives 90 and ROTATION_270 gives 180; any other value leaves 0.
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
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
        }
        return degree;
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Opens the camera only if none is held, so a second surfaceCreated while a camera is
            // open does nothing.
            if (camera == null) {
                try {
                    camera = Camera.open(KKConfig.front);
                    setParameter();
                    camera.setPreviewDisplay(holder);
                    camera.setDisplayOrientation(getPreviewDegree(DetectFaceActivity.this));
                    camera.startPreview();
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                        }
                    });
                    // The first surface starts engine initialization, which ends with the
                    // countdown. Later surfaces, such as after onStop released the camera, restart
                    // detection directly, but only once the countdown is over.
                    if (isFirstGo) {
                        isFirstGo = false;
                        new InitCameraAsyncTask().execute("");
                    } else if (ready_count < 0) {
                        startDetection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing here stops preview frames from arriving after the surface is gone.
            releaseCamera();
        }
    }

    class InitCameraAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The liveScore extra, defaulting to 0.05, becomes the second constructor argument. An
            // existing engine is kept and only initialized again with the asset manager.
            float liveScore = intent.getFloatExtra("liveScore", 0.05f);
            LogUtils.info("" + liveScore);
            if (mEngineWrapper == null)
                mEngineWrapper = new EngineWrapper(0.7f, liveScore, 80);
            mEngineWrapper.init(assetManager);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            please_wait_dialog_02.dismiss();
            // Starts the countdown only once the engine is initialized, because the frame callback
            // calls into mEngineWrapper.
            handler.postDelayed(runnable, 850);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_02.show();
        }

    }

    void startDetection() {
        try {
            // Resets the mouth sequence and both timers so each call begins a fresh attempt; the
            // new preview callback replaces any earlier one on the current camera.
            open_count = 0;
            count_heads = 0;
            middleMouse = false;
            mFaceList.clear();
            start_time = new Date().getTime() / 1000;
            start_time02 = new Date().getTime() / 1000;
            testTime = new Date().getTime();

            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // Read lazily from the running camera because setParameter may choose a
                    // different size; callers that switch cameras clear it first.
                    if (previewSize == null)
                        previewSize = camera.getParameters().getPreviewSize();
                    try {
                        // Frames are dropped while one is still being worked on. The flag goes
                        // back to true when a frame finishes or fails, or in restartCamera.
                        if (isWanCheng) {
                            isWanCheng = false;
                            // 60 * 1.5 is 90, so after more than 90 s the camera is restarted.
                            // restartCamera installs no preview callback, so frames only reach a
                            // callback again where startDetection is called.
                            if (new Date().getTime() / 1000 - start_time > 60 * 1.5)//测试超过90s
                            {
                                surfaceViewHint.setText("超时");
                                restartCamera();
                            }
                            // Fires once if no face has been detected for more than 15 s, since
                            // start_time02 moves forward on each detected face.
                            if (new Date().getTime() / 1000 - start_time02 > 15 && one)//15s未通过
                            {
                                one = false;
                                SoundPlayer.play(DetectFaceActivity.this, R.raw.please_fit);
                                surfaceViewHint.setText("请配合检测");
                            }

                            // 7 is used for camera id 1 and 6 for any other id; the same value is
                            // later passed to the crop in InitAsyncTask.
                            orientation = 7;
                            if (KKConfig.front != 1){
                                orientation = 6;
                            }

                            if (!isLight) {
                                mEngineWrapper.FaceAlign(data, face_feat, face_info, previewSize.width, previewSize.height, orientation, 7);
                                if (face_info[105] < 70) {
                                    surfaceViewHint.setText("请注意周围光线强度!");
                                } else {
                                    isLight = true;
                                }
                            } else {
                                mEngineWrapper.FaceAlign(data, face_feat, face_info, previewSize.width, previewSize.height, orientation, 5);
                            }

                            // A frame only counts as containing a face when face_info[10] exceeds
                            // 0.7; frames without one fall through and change nothing but the hint
                            // and light state.
                            boolean isFaceOpened = face_info[10] > 0.7;

                            float left_open_eye_score = face_info[20];
                            float right_open_eye_score = face_info[21];
                            if (isFaceOpened) {
                                start_time02 = new Date().getTime() / 1000;
                                // Ratio of the two values at face_info[21] and face_info[20]. The
                                // mouth sequence below compares it with 0.2, 0.35 and 1.2.
                                float BiLian = right_open_eye_score / left_open_eye_score;

                                if (!isOne) {
                                    if (staticState) {
                                        surfaceViewHint.setText("人脸检测中...");
                                    } else {
                                        SoundPlayer.play(DetectFaceActivity.this, R.raw.open_mouth);
                                        surfaceViewHint.setText("请连续张合3次！");
                                    }
                                    isOne = true;
                                } else {
                                    float pitch = face_info[50];
                                    float yaw = face_info[40];
                                    // Checks run in this order, so only the first failing
                                    // condition sets the hint: angle, then device orientation,
                                    // then the yaw threshold.
                                    if (pitch > positiveFace) {//判断角度
                                        surfaceViewHint.setText("请将脸正对屏幕识别！");
                                    } else {
                                        if (!isVertical) {
                                            surfaceViewHint.setText("请使用手机竖屏操作！");
                                        } else {
                                            if (yaw < liveFace) {
                                                surfaceViewHint.setText("请拍摄本人人脸!");
                                            } else {
                                                // Static mode takes the first frame that passes
                                                // every check as the only capture and stops the
                                                // camera so no further frames arrive.
                                                if (staticState) {
                                                    mFaceList.add(data);
                                                    verifyPhoto();
                                                    releaseCamera();
                                                } else {
                                                    surfaceViewHint.setText("请连续张合3次！");
                                                    // Second capture: a low ratio right after the first
                                                    // capture moves open_count from 1 to 2.
                                                    if (BiLian < 0.2f && open_count == 1) {
                                                        LogUtils.info("第二张图片");
                                                        mFaceList.add(data);
                                                        count_heads++;
                                                        open_count++;
                                                    }

                                                    // Any frame in this band sets the flag, and nothing
                                                    // in startDetection's callback clears it until the
                                                    // next startDetection.
                                                    if (BiLian >= 0.2f && BiLian < 1.2f) {
                                                        middleMouse = true;
                                                    }

                                                    // A high ratio gives the first capture at step 0, or
                                                    // only advances from step 2 to 3 without storing a
                                                    // frame.
                                                    if (BiLian >= 0.35f) {
                                                        if (open_count == 0) {
                                                            LogUtils.info("第一张图片");
                                                            mFaceList.add(data);
                                                            count_heads++;
                                                            open_count++;
                                                        }

                                                        if (open_count == 2) {
                                                            open_count++;
                                                        }
                                                    }

                                                    // Example sequence: ratio 0.5 stores frame one, 0.1
                                                    // stores frame two, 0.5 moves to step 3, and with a
                                                    // 0.2 to 1.2 frame seen along the way, the next two
                                                    // frames below 0.2 store frames three and four and
                                                    // start verification.
                                                    if (open_count == 3 && middleMouse) {
                                                        switch (count_heads) {
                                                            case 2:
                                                                if (BiLian < 0.2f) {
                                                                    LogUtils.info("第三张图片");
                                                                    mFaceList.add(data);
                                                                    count_heads++;
                                                                }
                                                                break;

                                                            case 3:
                                                                if (BiLian < 0.2f) {
                                                                    LogUtils.info("第四张图片");
                                                                    mFaceList.add(data);
                                                                    verifyPhoto();
                                                                    releaseCamera();
                                                                }
                                                                // Printed on every frame that reaches this case,
                                                                // whether or not the fourth frame was captured.
                                                                System.out.println("所耗时间为：" + (new Date().getTime() - testTime) + " ms");
                                                                break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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
        } catch (Exception e) {
            OtherTools.longToast("失败！");
            finish();
        }
    }

    private void verifyPhoto() {
        new InitAsyncTask().execute();
    }

    class InitAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Static mode crops its single frame; the mouth sequence crops the second stored
            // frame, the one taken at a low ratio.
            if (staticState) {
                byte[] mData = mFaceList.get(0);
                // Output buffer of four bytes per pixel, for example 640 x 480 gives 1,228,800
                // bytes; the returned ret is passed on as the length to save.
                byte[] processed = new byte[previewSize.height * previewSize.width * 4];
                int ret = 0;
                ret = ImageProcess.CompressYuv2JpegWithCrop(mData, face_info, processed, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                path03 = OtherTools.saveByte2Jpg(processed, ret);
            } else {
                byte[] mData = mFaceList.get(1);
                byte[] processed = new byte[previewSize.height * previewSize.width * 4];
                int ret = 0;
                ret = ImageProcess.CompressYuv2JpegWithCrop(mData, face_info, processed, 95, previewSize.width, previewSize.height, orientation, 600, 800);
                path03 = OtherTools.saveByte2Jpg(processed, ret);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog_photo.dismiss();
            // The caller picks the result code through the startDetectFace extra (1 gives 993,
            // anything else 991), and the saved path is returned as faceUrl.
            int resultCode = (intent.getIntExtra("startDetectFace", 0) == 1) ? 993 : 991;
            DetectFaceActivity.this.setResult(resultCode, new Intent().putExtra("faceUrl", path03));
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog_photo.show();
        }
    }

    void initSpeech() {
        // The cast comes before the division so the ratio is not truncated to an integer; for
        // example a volume of 6 out of 15 gives 0.4, which triggers the toast.
        float volume = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volume < 0.60) {
            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.current_sound_to_small));
        }
    }

    void restartCamera() {
        // Opens a fresh camera with the current KKConfig.front and clears the per-attempt state,
        // including the frame-busy flag, so the next callback starts clean.
        releaseCamera();
        camera = Camera.open(KKConfig.front);
        setParameter();
        isOne = false;
        count_heads = 0;
        open_count = 0;
        isWanCheng = true;
        surfaceViewHint.setText("");
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.setDisplayOrientation(getPreviewDegree(DetectFaceActivity.this));
        camera.startPreview();
    }

    /**
     * Chooses the supported preview size closest to the measured surface size, which the frame
     * callback later reads back as previewSize.
     */
    void setParameter() {
        cameraParameters = camera.getParameters();
        Camera.Size previewSizes = OtherTools.getCloselyPreSize(true, my_width, my_height,
                cameraParameters.getSupportedPreviewSizes());
        cameraParameters.setPreviewSize(previewSizes.width, previewSizes.height);
        cameraParameters.setPictureFormat(ImageFormat.JPEG);
        camera.setParameters(cameraParameters);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key releases the camera and finishes; the method
        // returns false for every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            releaseCamera();
            finish();
        }
        return false;
    }

    void releaseCamera() {
        // The null check lets the several lifecycle paths call this repeatedly; after the first
        // call the rest do nothing.
        if (camera != null) {
            camera.stopPreview();
            // The callback is cleared before release so no further frames are delivered to the
            // detection code.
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
        if (mOrientationListener != null)
            mOrientationListener.disable();
        // Resets the shared camera choice to id 1 for the next launch, and destroys the engine so
        // a new instance creates it again.
        KKConfig.front = 1;

        if (mEngineWrapper != null) {
            mEngineWrapper.destroy();
            mEngineWrapper = null;
        }

        if (dialog_photo != null)
            dialog_photo.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the 1001 request returns 1002, the camera is restarted one second later; the timer
        // runs on its own thread, so the restart is handed to ThreadUtil.runOnUIThread.
        if (resultCode == 1002 && requestCode == 1001) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            previewSize = null;
                            restartCamera();
                            startDetection();
                        }
                    });
                }
            }, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released whenever the activity leaves the screen; surfaceCreated or a
        // later restart opens it again.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume; only with the camera permission is the surface callback registered,
        // otherwise the activity finishes.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                initCamera();
            }

            @Override
            public void onFail() {
                finish();
                onDestroy();
            }
        }, Manifest.permission.CAMERA);
    }
}
