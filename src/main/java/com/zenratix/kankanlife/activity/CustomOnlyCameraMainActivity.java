/*
 * Camera screen like CustomCameraMainActivity but with no gallery button or progress dialog.
 * initBaseView places the front or back framing image from the "OpenOcrEventBeanFlag" extra and
 * wires only the scan/photo mode toggle. When onActivityResult receives a picked image for request
 * code openPhoto, PhotoTask resolves it to a path, runs OtherTools.OCRFORPATH in the background
 * and, on success, returns the People and path with result code openPhoto. The activity finishes
 * after every recognition attempt.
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
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.utils.ViewUtils;

public class CustomOnlyCameraMainActivity extends CameraActivity {
    private int       openOcrEventBeanFlag;
    private ImageView front_frame;
    private ImageView back_frame;
    /**
     * Request code matched in onActivityResult and reused as the success result code.
     */
    public   static final int openPhoto = 100;
    private TextView btnModeChange;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        openOcrEventBeanFlag = getIntent().getIntExtra("OpenOcrEventBeanFlag", 0);
        front_frame = (ImageView) findViewById(R.id.front_frame);
        back_frame = (ImageView) findViewById(R.id.back_frame);
        // Same units as CustomCameraMainActivity: height / 14 and width / 30, e.g. 1080x1920 gives
        // 137 and 36.
        int widthUnit = ScreenUtil.getScreenHeight(this) / 14;
        int heightUnit = ScreenUtil.getScreenWidth(this) / 30;
        // Flag 2 shows the back frame; any other value, including the default 0, shows the front
        // frame centred vertically.
        if (openOcrEventBeanFlag == 2) {
            back_frame.setVisibility(View.VISIBLE);
            ViewUtils.setViewMargin(back_frame, heightUnit * 7, widthUnit * 2, 0, 0);
        } else {
            front_frame.setVisibility(View.VISIBLE);
            int mFront_frameHeight = ScreenUtil.dp2px(this, 210);
            // Half the height left after the 210dp frame, e.g. (1918 - 630) / 2 = 644 if dp2px
            // returns 630.
            int imgHeight = (widthUnit * 14 - mFront_frameHeight) / 2;
            ViewUtils.setViewMargin(front_frame, heightUnit * 17, imgHeight, 0, 0);
        }
        btnModeChange = (TextView) findViewById(R.id.tv_custom_view_mode);
        btnModeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is chosen from the mode before changeModePrepare switches it.
                btnModeChange.setText(curMode == EngineConfig.EngingModeType.SCAN ? "扫描" : "拍照");
                changeModePrepare();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition starts only for a RESULT_OK reply to request openPhoto that carries data.
        if (data != null && resultCode == RESULT_OK && requestCode ==openPhoto) {
            String imagePath = ImageUtil.getRealPathFromUri(CustomOnlyCameraMainActivity.this, data.getData());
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
        return R.layout.activity_simple_customui2_only;
    }
    class PhotoTask extends AsyncTask<String, Void, People> {
        String mPath;

        public PhotoTask(String mPath) {
            this.mPath = mPath;
        }

        @Override
        protected People doInBackground(String... strings) {
            // Runs off the main thread; no progress indicator is shown while it works.
            return OtherTools.OCRFORPATH(mPath, CustomOnlyCameraMainActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            // A null People counts as failure: a toast, then the activity finishes without
            // setResult being called here.
            if (people == null) {
                OtherTools.shortToast("识别失败,请重试!");
            } else {
                Intent intent = new Intent(CustomOnlyCameraMainActivity.this, MainActivity.class);
                intent.putExtra("people", people);
                intent.putExtra("path", mPath);
                // Result code openPhoto (100) carries the People and the source path back to the
                // caller.
                setResult(openPhoto, intent);
            }
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
