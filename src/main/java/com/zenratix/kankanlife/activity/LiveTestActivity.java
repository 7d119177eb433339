/*
 * Counts down, then watches the camera preview for a mouth open-close-open-close sequence and
 * saves the four matching frames as photos. onResume requests the camera permission and hooks the
 * surface; surface creation opens the camera and, only the first time, loads the face engine,
 * whose completion starts the countdown, which then starts detection. Each preview frame goes
 * through EngineWrapper.FaceAlign, and an accepted frame is kept with a copy of its face data
 * until four exist. The camera is released on stop, on surface loss and after the fourth frame,
 * and reopened by the surface callback, the camera switch or a failed real-name check.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.LiveTestActivityModel;
import com.zenratix.kankanlife.inter_face.LiveTestActivityModelImp;
import com.zenratix.kankanlife.inter_face.LiveTestActivityPath;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.SoundPlayer;
import com.zenratix.silentliveface.EngineWrapper;

import java.util.HashMap;

/**
 * The liveness camera of the old authentication, the collection and the real-name flows. The
 * caller's addFlags value picks what happens with the four captured faces: 999 verifies the real
 * name, 1003 hands them to the collection, 1001 and 1002 to the authentication (LiveTestAfterActivity).
 */
public class LiveTestActivity extends BaseActivity {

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

    /**
     * Mode values compared against the masked addFlags value; any other mode takes the
     * authentication path in photosSaved.
     */
    private static final int REAL_NAME = 999, COLLECT = 1003;
    private Camera camera;
    private Camera.Size previewSize;
    private EngineWrapper mEngineWrapper;
    private final LiveTestActivityModel mModel = new LiveTestActivityModelImp();
    private final Handler handler = new Handler();
    private MyProgressDialog please_wait_dialog, dialog_photo;
    private Intent intent;
    /**
     * ready_count drives the countdown and ends at -1, which surfaceCreated reads as finished;
     * step counts accepted frames from 0 to 4.
     */
    private int mode, ready_count = 3, step = 0, orientation;
    /**
     * isFirstGo makes engine loading happen once, isWanCheng is false while a frame is being
     * processed, and the orientation listener keeps isVertical current.
     */
    private boolean isFirstGo = true, isWanCheng = true, isVertical = true;
    /**
     * Output buffers that FaceAlign fills again on every frame.
     */
    private float[] face_feat = new float[424];
    private float[] face_info = new float[256];
    /**
     * One slot per accepted frame, in capture order: even indexes hold open-mouth frames and odd
     * ones closed-mouth frames.
     */
    private final byte[][] frames = new byte[4][];
    private final float[][] infos = new float[4][];
    private final String[] paths = new String[4];
    /**
     * Count of photo paths received; the fourth one triggers photosSaved.
     */
    private int saved;
    private OrientationEventListener orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_b_31);
        ButterKnife.bind(this);
        intent = getIntent();
        // The callers pass the mode through addFlags; the values sit below 0x400.
        mode = intent.getFlags() & 0x3FF;
        titlebarName.setText(getString(R.string.live_test));
        please_wait_dialog = new MyProgressDialog(this, getString(R.string.camera_init));
        dialog_photo = new MyProgressDialog(this, "正在处理照片中...");
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Portrait when the reading is above 315 or at most 45 degrees: 90 gives false and
                // 30 gives true. The unknown-orientation value -1 also counts as portrait.
                isVertical = !(rotation <= 315 && rotation > 45);
            }
        };
        orientationListener.enable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check runs on every resume; the surface is hooked only after it passes,
        // and a refusal closes the screen.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                SurfaceHolder holder = surfaceView.getHolder();
                holder.setKeepScreenOn(true);
                holder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        openCamera();
                        // The engine is loaded once per activity; later surface creations reopen
                        // the camera and, if the countdown is over, detect again.
                        if (isFirstGo) {
                            isFirstGo = false;
                            new InitEngineTask().execute();
                        } else if (ready_count < 0) {
                            // Back after the countdown (onStop released the camera): detect again.
                            startDetection();
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        releaseCamera();
                    }
                });
            }

            @Override
            public void onFail() {
                finish();
            }
        }, Manifest.permission.CAMERA);
    }

    @OnClick({R.id.switch_camera, R.id.about_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_camera:
                // Toggles between camera ids 0 and 1 and mirrors the choice into front_m;
                // onDestroy resets front to 1.
                KKConfig.front = KKConfig.front == 0 ? 1 : 0;
                KKConfig.front_m = KKConfig.front;
                releaseCamera();
                openCamera();
                // Detection restarts because the new camera has no preview callback;
                // startDetection does nothing while the engine is still null.
                startDetection();
                break;
            case R.id.about_return:
                releaseCamera();
                finish();
                break;
        }
    }

    void openCamera() {
        // Does nothing while a camera is held, so calls from surfaceCreated, the switch and the
        // retry path never open a second one.
        if (camera != null) return;
        try {
            camera = Camera.open(KKConfig.front);
            Camera.Parameters parameters = camera.getParameters();
            // The surface's current width and height are passed in, so the surface must already be
            // laid out when this runs.
            Camera.Size size = OtherTools.getCloselyPreSize(true, surfaceView.getWidth(), surfaceView.getHeight(),
                    parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(size.width, size.height);
            parameters.setPictureFormat(ImageFormat.JPEG);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setDisplayOrientation(DetectFaceActivity.getPreviewDegree(this));
            camera.startPreview();
            // Cleared so the first frame rereads the size now set on the camera, which FaceAlign
            // and the saved photos use.
            previewSize = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class InitEngineTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            please_wait_dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Built and initialised off the main thread; the second argument comes from the
            // caller's liveScore extra, or 0.05 if it is absent.
            mEngineWrapper = new EngineWrapper(0.7f, intent.getFloatExtra("liveScore", 0.05f), 80);
            mEngineWrapper.init(getAssets());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            please_wait_dialog.dismiss();
            // The countdown starts only after the engine exists, so automatic detection never
            // begins without it.
            handler.postDelayed(countDown, 850);
        }
    }

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // With ready_count at 3 the hint shows 3, 2, 1 and then the start text, one step every
            // 850 ms. The fifth run, at -1, starts detection about 4.25 s after the engine is
            // ready.
            if (ready_count >= 0) {
                readyLiveTestHint.setText(ready_count == 0 ? getString(R.string.start_live_test) : "" + ready_count);
                ready_count--;
                handler.postDelayed(this, 850);
            } else {
                readyLiveTestHint.setVisibility(View.GONE);
                switchCamera.setVisibility(View.VISIBLE);
                SoundPlayer.play(LiveTestActivity.this, R.raw.open_mouth);
                startDetection();
            }
        }
    };

    /**
     * Takes four frames while the mouth opens, closes, opens and closes again. The ratio of
     * face_info[21] to face_info[20] counts as open from 0.35 and as closed below 0.2.
     */
    void startDetection() {
        if (camera == null || mEngineWrapper == null) return;
        // Resetting step discards frames accepted earlier, so a switch or a retry starts the
        // sequence over.
        step = 0;
        isWanCheng = true;
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // Frames are skipped while one is in progress and after the fourth is taken.
                if (!isWanCheng || step > 3) return;
                isWanCheng = false;
                try {
                    // Read only once per opened camera, because openCamera clears it.
                    if (previewSize == null) previewSize = camera.getParameters().getPreviewSize();
                    // The same orientation value goes to FaceAlign and later to dealFaceInfo for
                    // the saved photos.
                    orientation = KKConfig.front == 1 ? 7 : 6;
                    mEngineWrapper.FaceAlign(data, face_feat, face_info, previewSize.width, previewSize.height, orientation, 5);
                    // The checks run in order, and only the first failing one sets the hint; a
                    // frame counts only when all of them pass.
                    if (face_info[10] > 0.7) {
                        float ratio = face_info[21] / face_info[20];
                        if (face_info[50] > 0.2) {
                            surfaceViewHint.setText("请将脸正对屏幕识别！");
                        } else if (!isVertical) {
                            surfaceViewHint.setText("请使用手机竖屏操作！");
                        } else if (face_info[40] < 0.05f) {
                            surfaceViewHint.setText("请拍摄本人人脸!");
                        } else {
                            surfaceViewHint.setText("请连续张嘴3次！");
                            // Even steps wait for an open mouth and odd ones for a closed mouth;
                            // ratios between 0.2 and 0.35 never count. For example, ratios 0.4,
                            // 0.3, 0.15, 0.36, 0.1 accept the first, third, fourth and fifth
                            // frames and reach step 4.
                            boolean open = step % 2 == 0;
                            if (open ? ratio >= 0.35f : ratio < 0.2f) {
                                // The frame array itself is kept, while face_info is cloned
                                // because FaceAlign overwrites it on the next frame.
                                frames[step] = data;
                                infos[step] = face_info.clone();
                                step++;
                                if (step == 4) {
                                    // Releasing first stops further frames; previewSize stays set
                                    // for savePhotos.
                                    releaseCamera();
                                    savePhotos();
                                }
                            }
                        }
                    } else {
                        surfaceViewHint.setText("请将脸移入框内");
                    }
                } catch (Exception e) {
                    // A failing frame is only printed; isWanCheng is still restored below so the
                    // next frame is examined.
                    e.printStackTrace();
                }
                isWanCheng = true;
            }
        });
    }

    private void savePhotos() {
        dialog_photo.show();
        saved = 0;
        for (int i = 0; i < 4; i++) {
            final int index = i;
            // All four saves are started at once and may finish in any order; index keeps each
            // path in its own frame's slot.
            mModel.dealFaceInfo(frames[i], infos[i], orientation, previewSize, new LiveTestActivityPath() {
                @Override
                public void getImagePath(String path) {
                    // The paths and the counter are touched only on the UI thread, so updates from
                    // any callback thread are serialized.
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            paths[index] = path;
                            if (++saved == 4) photosSaved();
                        }
                    });
                }
            });
        }
    }

    private void photosSaved() {
        // The real-name path keeps dialog_photo open and hands it to the request in
        // realNameVerify.
        if (mode == REAL_NAME) {
            realNameVerify();
            return;
        }
        dialog_photo.dismiss();
        Intent next = new Intent(this, LiveTestAfterActivity.class);
        // paths[1], the first closed-mouth frame, becomes the verification photo, and the other
        // three go out as the extra images.
        next.putExtra("verify_photo_filepath", paths[1]);
        next.putExtra("mImagePath01", paths[0]);
        next.putExtra("mImagePath02", paths[2]);
        next.putExtra("mImagePath03", paths[3]);
        next.putExtra("isLvSeTongDao", intent.getIntExtra("isLvSeTongDao", 0));
        // Collection mode also forwards the caller's collection extras unchanged.
        if (mode == COLLECT) {
            next.putExtra("isCollectImg", true);
            next.putExtra("collect_type", intent.getIntExtra("collect_type", 0));
            next.putExtra("photo_url", intent.getStringExtra("photo_url"));
            next.putExtra("people", intent.getSerializableExtra("people"));
            next.putExtra("testInputInformation", intent.getSerializableExtra("testInputInformation"));
        }
        startActivity(next);
        finish();
    }

    /**
     * Sends the entered name and ID number with the face to the real-name check; a pass opens the
     * result screen, anything else lets the user try again.
     */
    private void realNameVerify() {
        final String realName = intent.getStringExtra("realName");
        final String realId = intent.getStringExtra("realId");
        User user = SPUtil.getUserInfo(this);
        HashMap<String, Object> map = new HashMap<>();
        // An encryption failure is only printed, and the request still goes out with the entries
        // added before it.
        try {
            map.put("name", AES.Encrypt(realName));
            map.put("idcard", AES.Encrypt(realId));
            if (user != null) {
                map.put("userId", user.getId());
                map.put("tel", DES.decrypt(user.getTelphone()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The photo sent is the first closed-mouth frame, the same one photosSaved uses.
        map.put("image", Base64.fileToBase64(paths[1]));
        new OkhttpPost<TestHe>(RequestManager.creat().authRealName(OtherTools.getRequestBody(map)), dialog_photo)
                .postRequest(new OkhttpPost.successResponse<TestHe>() {
                    @Override
                    public void success(TestHe testHe) {
                        if (testHe.getState() == 200) {
                            // On a pass, iscert is stored as 2 in preferences before the result
                            // screen opens.
                            SPUtil.setParam(LiveTestActivity.this, "iscert", "2");
                            Intent result = new Intent(LiveTestActivity.this, RealNameResultActivity.class);
                            result.putExtra("id", realId);
                            result.putExtra("name", realName);
                            startActivity(result);
                            finish();
                        } else {
                            OtherTools.shortToast(testHe.getDescript());
                            // A screen left meanwhile has released its camera; coming back
                            // (surfaceCreated) opens it and detects again.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                openCamera();
                                startDetection();
                            }
                        }
                    }
                }, true);
    }

    void releaseCamera() {
        // Does nothing when no camera is held. The preview callback is detached before release,
        // and nulling the field lets openCamera open again.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; repeated events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            releaseCamera();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the camera while the screen is hidden; surfaceCreated reopens it on return.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending countdown step so it cannot touch views after destruction.
        handler.removeCallbacks(countDown);
        orientationListener.disable();
        releaseCamera();
        please_wait_dialog.dismiss();
        dialog_photo.dismiss();
        // Resets the shared camera choice, so the next screen starts with camera 1.
        KKConfig.front = 1;
        if (mEngineWrapper != null) {
            mEngineWrapper.destroy();
            mEngineWrapper = null;
        }
    }
}
