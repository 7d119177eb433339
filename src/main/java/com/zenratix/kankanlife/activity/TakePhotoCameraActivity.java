/*
 * Runs a full-screen portrait camera screen on the legacy android.hardware.Camera API. onResume
 * registers a surface callback that opens camera 0, sizes the preview from the surface's measured
 * size and starts the preview. onPause, onStop, onDestroy, surface destruction and the back key
 * each release the camera. Tapping the preview sets a focus and metering area around the touch
 * point. Tapping the shutter takes one JPEG, whose bytes pass through the data field to a
 * background Task that saves them and returns the file path as the "ocrUrl" extra with result code
 * 990. mCamera doubles as the open/closed flag: reopening code checks it for null, and
 * releaseCamera sets it back to null.
 */
package com.zenratix.kankanlife.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.BackgroundTask;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoCameraActivity extends Activity {

    private Camera mCamera;
    private Camera.Parameters mParameters;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private TextView mTakePic;
    private ImageView closeView;
    private MyProgressDialog dialog;
    /**
     * Camera id passed both to Camera.open and to the JPEG save; it stays 0 throughout this class.
     */
    private int front = 0;
    /**
     * JPEG bytes from the last capture, handed to Task.doInBackground through this field.
     */
    private byte[] data = null;
    /**
     * my_width and my_height are refreshed by the pre-draw listener and read by setParameter to
     * choose a preview size; before the first pre-draw they are 0.
     */
    private int my_width;
    private int my_height;
    private String mPath;
    /**
     * True only while a preview is running and no capture has started; it gates the shutter so
     * that repeated taps take one picture.
     */
    private boolean first;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);  //强制为竖屏
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_custom);
        findView();
        dialog = new MyProgressDialog(this,"请稍候...");
    }


    private void findView() {
        mSurfaceView = findViewById(R.id.camera_sv);
        mTakePic = findViewById(R.id.take_pic);
        closeView = findViewById(R.id.close_view);
        // The listener is never removed, so the size is read again before every frame; returning
        // true lets each draw proceed.
        mSurfaceView.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener(){

            @Override
            public boolean onPreDraw() {
                // 获取高度
                my_height = mSurfaceView.getMeasuredHeight();
                // 获取宽度
                my_width = mSurfaceView.getMeasuredWidth();
                return true;
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before takePicture, so taps during the capture are ignored;
                // it becomes true again only when surfaceCreated opens a new camera.
                if (first) {
                    first = false;
                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            first = false;
                            TakePhotoCameraActivity.this.data = data;
                            // Task saves the bytes off the UI thread and finishes the activity
                            // when done, so no second capture follows.
                            new Task(TakePhotoCameraActivity.this).startTask();

                        }
                    });
                }
            }

        });
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 在这里触发实现点击屏幕对焦的功能。
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Maps the touch point into the camera's -1000..1000 area space. On a 1080-wide
                // view, a tap at x=540 gives 540/1080*2000-1000 = 0, and x=0 gives -1000. getX
                // returns a float, so the division is not truncated.
                int x = (int) (event.getX() / mSurfaceView.getWidth() * 2000) - 1000;
                int y = (int) (event.getY() / mSurfaceView.getHeight() * 2000) - 1000;
                Rect rect = new Rect();
                // Builds a 200-unit square centred on the point and clamped to the area bounds:
                // for x=-1000, the left edge is max(-1100,-1000) = -1000 and the right edge is
                // -900.
                rect.left = Math.max(x - 100, -1000);
                rect.top = Math.max(y - 100, -1000);
                rect.right = Math.min(x + 100, 1000);
                rect.bottom = Math.min(y + 100, 1000);
                Camera.Area meteringArea = new Camera.Area(rect, 1000);
                List<Camera.Area> meteringAreas = new ArrayList<>();
                List<Camera.Area> focusAreas = new ArrayList<>();
                // The same area serves for both focus and metering, and it is added only if the
                // device reports metering-area support; otherwise both lists stay empty.
                if (mParameters.getMaxNumMeteringAreas() > 0) {
                    meteringAreas.add(meteringArea);
                    focusAreas.add(meteringArea);
                }
                mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mParameters.setFocusAreas(focusAreas);
                mParameters.setMeteringAreas(meteringAreas);
                try {
                    // Any running focus is cancelled first so the new areas apply before autoFocus
                    // restarts. Exceptions from these camera calls are logged, and the touch still
                    // returns false.
                    mCamera.cancelAutoFocus();
                    mCamera.setParameters(mParameters);
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                        }
                    });

                } catch (Exception e) {
                    Log.d("TAG=",e.getMessage());
                }
                return false;
            }
        });

    }

    /**
     * Requires mCamera to be open. It fetches fresh parameters into mParameters, which the
     * touch-focus handler later edits and pushes back.
     */
    void setParameter() {
        mParameters = mCamera.getParameters(); // 获取各项参数
        // Picks a supported preview size close to the surface size that the pre-draw listener
        // measured.
        Camera.Size size = OtherTools.getCloselyPreSize(true, my_width, my_height, mParameters.getSupportedPreviewSizes());
        mParameters.setPreviewSize(size.width,size.height);
        mParameters.setPictureFormat(ImageFormat.JPEG);  //设置照片为jpeg格式
        mCamera.setParameters(mParameters);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume because onPause released the camera; it adds the surface
        // callback again and reopens the camera.
        init();
    }

    private void init() {
        mSurfaceHolder = mSurfaceView.getHolder();
        // 设置Surface不需要维护的缓冲区
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.setKeepScreenOn(true);
        // 设置Surface生命周期回调
        final SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 当SurfaceView中的Surface被创建的时候被调用
                // 在这里我们指定摄像头的哪一个用于实时预览
                if (mCamera == null) {
                    try {
                        mCamera = Camera.open(front);
                        setParameter();
                        mCamera.setPreviewDisplay(holder); // 设置用于显示拍照影像的SurfaceHolder对象
                        // The rotation comes from Utils.getPreviewDegree so the preview matches
                        // the portrait display.
                        mCamera.setDisplayOrientation(Utils.getPreviewDegree(TakePhotoCameraActivity.this));
                        mCamera.startPreview();// 开始预览
                        // The shutter is enabled only once the preview is running.
                        first = true;
                        // Runs an initial focus; on success cancelAutoFocus is called so later
                        // touch-focus calls start from a fresh state.
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    camera.cancelAutoFocus();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // 当Surface被摧毁的时候被调用
                holder.removeCallback(this); // 移除CallBack给定的对象
                releaseCamera();
            }
        };
        mSurfaceHolder.addCallback(callback);
        // The system does not report creation for a surface that was already valid when the
        // callback was added, so surfaceCreated is invoked directly in that case.
        if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            callback.surfaceCreated(mSurfaceHolder);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the camera before finishing; the repeat-count check ignores auto-repeat
        // events from a held key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            releaseCamera();
            finish();
        }
        return false;
    }

    /**
     * Called from several lifecycle callbacks in a row: after the first call mCamera is null, and
     * later calls do nothing.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped and the display detached before release; nulling mCamera
            // afterwards lets surfaceCreated open it again.
            mCamera.stopPreview();
            try {
                mCamera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Saves the captured bytes off the main thread with the progress dialog shown around the save,
     * then hands the path back to the caller.
     */
    class Task extends BackgroundTask<String> {

        public Task(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            mPath =  Utils.saveByte2Jpg(data,front);
            return mPath;
        }

        @Override
        protected void onPostExecute(String s) {
            if (dialog != null) {
                dialog.dismiss();
            }
            Intent intent = new Intent();
            intent.putExtra("ocrUrl",s);
            // The caller receives the saved file path under "ocrUrl" with result code 990 rather
            // than RESULT_OK.
            setResult(990, intent);
            finish();
        }
    }

}
