/*
 * Extends the CameraActivity camera screen with a framing image, a scan/photo mode toggle and a
 * button to pick an existing image from the gallery. initBaseView reads the "OpenOcrEventBeanFlag"
 * extra to choose the back or front frame and positions it from screen-size units. The gallery
 * button switches to TAKE mode if needed and launches ACTION_PICK. onActivityResult resolves the
 * picked URI to a path and runs PhotoTask, which shows a progress dialog, calls
 * OtherTools.OCRFORPATH in the background and, on success, returns the People and path with result
 * code openPhoto; the screen closes after every pick.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.utils.ViewUtils;

public class CustomCameraMainActivity extends CameraActivity {
    private ImageView       front_frame;
    private ImageView       back_frame;
    private MyProgressDialog mProgressDialog;
    private int             openOcrEventBeanFlag;
    /**
     * Used as the gallery request code and again as the result code set on success, so the caller
     * receives 100 as resultCode.
     */
    public  static final int openPhoto = 100;
    private TextView btnPhoto;
    private TextView btnModeChange;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        openOcrEventBeanFlag = getIntent().getIntExtra("OpenOcrEventBeanFlag", 0);
        btnPhoto = (TextView) findViewById(R.id.tv_custom_view_photo);
        front_frame = (ImageView) findViewById(R.id.front_frame);
        back_frame = (ImageView) findViewById(R.id.back_frame);
        // Despite the names, widthUnit is a fourteenth of the screen height and heightUnit a
        // thirtieth of the width, e.g. 1080x1920 gives 137 and 36.
        int widthUnit = ScreenUtil.getScreenHeight(this) / 14;
        int heightUnit = ScreenUtil.getScreenWidth(this) / 30;
        // Flag 2 shows the back frame; any other value, including the default 0 when the extra is
        // missing, shows the front frame.
        if (openOcrEventBeanFlag == 2) {
            back_frame.setVisibility(View.VISIBLE);
            ViewUtils.setViewMargin(back_frame, heightUnit * 7, widthUnit * 2, 0, 0);
        } else {
            front_frame.setVisibility(View.VISIBLE);
            int mFront_frameHeight = ScreenUtil.dp2px(this, 210);
            // Vertically centres the 210dp frame using half the leftover height, e.g. 137 * 14 =
            // 1918, minus 630 if dp2px returns 630, halved gives 644.
            int imgHeight = (widthUnit * 14 - mFront_frameHeight) / 2;
            ViewUtils.setViewMargin(front_frame, heightUnit * 17, imgHeight, 0, 0);
        }

        mProgressDialog = new MyProgressDialog(this, "请稍候...");
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to TAKE mode first whenever the current mode is anything else.
                if (curMode != EngineConfig.EngingModeType.TAKE) {
                    changeMode();
                }
                openPhotos(openPhoto);
            }
        });
        btnModeChange = (TextView) findViewById(R.id.tv_custom_view_mode);
        btnModeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is computed from the mode before changeModePrepare changes it.
                btnModeChange.setText(curMode == EngineConfig.EngingModeType.SCAN ? "扫描" : "拍照");
                changeModePrepare();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick that carries data starts recognition; every result still
        // reaches CameraActivity through super.
        if (data != null && resultCode == RESULT_OK && requestCode == openPhoto) {
            String imagePath = ImageUtil.getRealPathFromUri(CustomCameraMainActivity.this, data.getData());
            new PhotoTask(imagePath).execute();
        }
    }

    private void openPhotos(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getCustomContentView() {
        return R.layout.activity_simple_customui2_photo;
    }

    class PhotoTask extends AsyncTask<String, Void, People> {
        String mPath;

        public PhotoTask(String mPath) {
            this.mPath = mPath;
        }

        @Override
        protected People doInBackground(String... strings) {
            // Runs on a background thread; onPostExecute treats a null result as a failed
            // recognition.
            return OtherTools.OCRFORPATH(mPath, CustomCameraMainActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            // The dialog shown in onPreExecute is dismissed before either outcome is handled.
            mProgressDialog.dismiss();
            if (people == null) {
                OtherTools.shortToast("识别失败,请重试!");
            } else {
                Intent intent = new Intent(CustomCameraMainActivity.this, MainActivity.class);
                intent.putExtra("people", people);
                intent.putExtra("path", mPath);
                // Result code is openPhoto (100), not RESULT_OK.
                setResult(openPhoto, intent);
            }
            // Finishes on both outcomes; on failure only the toast is shown and setResult is not
            // called here.
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }
    }

}
