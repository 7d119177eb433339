/*
 * Lets the user take three identity photos with the device camera (ID front, ID back and a
 * hand-held ID shot), shows each in its image view, and checks that all three exist when the
 * upload button is pressed. Tapping an image clears its path, builds a camera intent through
 * useCamera, which records the target file in mPendingPath, and starts the camera with request
 * code 101, 102 or 103. onActivityResult copies mPendingPath into the slot for that code and keeps
 * it only on RESULT_OK. All four paths are saved and restored across recreation, so a result that
 * arrives after the activity was rebuilt still finds its file.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ManageUpLoadImgActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.manage_load_img_button)
    Button mManageLoadImgButton;
    @BindView(R.id.manage_image01)
    ImageView mManageImage01;
    @BindView(R.id.manage_image02)
    ImageView mManageImage02;
    @BindView(R.id.manage_image03)
    ImageView mManageImage03;
    /**
     * Null means never taken and an empty string means no usable photo, and both fail the upload
     * check.
     */
    private String imgPath01;
    private String imgPath02;
    private String imgPath03;
    /**
     * File path handed to the camera for the capture in progress. There is one shared slot, and it
     * is read by whichever request code returns next.
     */
    private String mPendingPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are built, since the activity may be destroyed and recreated
        // while the camera app is in front.
        if (savedInstanceState != null) {
            imgPath01 = savedInstanceState.getString("imgPath01");
            imgPath02 = savedInstanceState.getString("imgPath02");
            imgPath03 = savedInstanceState.getString("imgPath03");
            mPendingPath = savedInstanceState.getString("pendingPath");
        }
        setContentView(R.layout.activity_manage_up_load_img);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath01", imgPath01);
        outState.putString("imgPath02", imgPath02);
        outState.putString("imgPath03", imgPath03);
        outState.putString("pendingPath", mPendingPath);
    }

    private void initView() {
        mTitleName.setText("上传证件照");
        setWindows("#f05326");
    }

    @OnClick({R.id.card_return, R.id.manage_load_img_button, R.id.manage_image01, R.id.manage_image02, R.id.manage_image03})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.manage_load_img_button:
                // Checks run front, back, then hand-held, so only the first missing photo is
                // reported per press.
                if (imgPath01 == null || imgPath01.equals("")) {
                    OtherTools.shortToast("请重拍身份证正面照!");
                }else if (imgPath02 == null || imgPath02.equals("")){
                    OtherTools.shortToast("请重拍身份证背面照!");
                }else if (imgPath03 == null || imgPath03.equals("")){
                    OtherTools.shortToast("请重拍手持证件照!");
                }
                break;
            case R.id.manage_image01:
                // Blanking the path first means the slot fails validation until the camera returns
                // RESULT_OK for this request.
                imgPath01 = "";
                startActivityForResult(useCamera(""), 101);
                break;
            case R.id.manage_image02:
                imgPath02 = "";
                startActivityForResult(useCamera(""), 102);
                break;
            case R.id.manage_image03:
                imgPath03 = "";
                startActivityForResult(useCamera(""), 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 101, 102 and 103 fall through with no change.
        switch (requestCode) {
            case 101:
                // Example: after tapping image 2, code 102 arrives and mPendingPath goes into
                // imgPath02; if the camera is cancelled, the slot is set back to "" so the button
                // asks for that photo again.
                imgPath01 = mPendingPath;
                LogUtils.info(imgPath01);
                if (resultCode == RESULT_OK) {
                    Glide.with(this).load(imgPath01).into(mManageImage01);
                } else {
                    LogUtils.info("ddddddd");
                    imgPath01 = "";
                }
                break;
            case 102:
                imgPath02 = mPendingPath;
                if (resultCode == RESULT_OK) {
                    Glide.with(this).load(imgPath02).into(mManageImage02);
                } else {
                    imgPath02 = "";
                }
                break;
            case 103:
                imgPath03 = mPendingPath;
                if (resultCode == RESULT_OK) {
                    Glide.with(this).load(imgPath03).into(mManageImage03);
                } else {
                    imgPath03 = "";
                }
                break;
        }
    }

    public Intent useCamera(String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //用时间来命名照相得到的图片
        String filename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        // Photos go in the app's external files directory under "kankan", named by capture time to
        // the second as 15 characters plus ".jpg".
        File dir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String iamgePath = dir.getAbsolutePath() + "/" + filename;
        // Recorded before returning, so onActivityResult knows where the photo was written, since
        // the result intent is not read for a path.
        mPendingPath = iamgePath;
        File imgFile = new File(iamgePath);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this.getApplicationContext(), "com.zenratix.kankanlife.fileprovider", imgFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // 每次录制的结果被填充到MediaStore.EXTRA_OUTPUT指定位置
            fileUri = Uri.fromFile(new File(iamgePath));
        }
        // With EXTRA_OUTPUT the camera writes the full-size image to this URI instead of returning
        // a thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        return intent;
    }
}
