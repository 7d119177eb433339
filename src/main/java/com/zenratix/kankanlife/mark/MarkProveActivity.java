/*
 * The second step of the marking flow: it receives the card-image path and AuthAddressBean from
 * the previous screen and lets the user photograph a proof document. paishe checks the CAMERA
 * permission and launches the system camera with the intent from useCamera. useCamera also fixes
 * photoPath, the file the camera writes to. onActivityResult shows that file, and photoPath is
 * kept across activity recreation through the saved-state bundle. Submit first requires that file
 * to exist and be non-empty.
 */
package com.zenratix.kankanlife.mark;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.entity.AuthAddressBean;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static java.util.Objects.requireNonNull;

public class MarkProveActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.mark_gps_text)
    TextView mMarkGpsText;
    @BindView(R.id.mark_prove_img)
    ImageView mMarkProveImg;

    /**
     * Copied from the incoming bundle in initData and only read there.
     */
    private String mark_photo = "";
    private AuthAddressBean authAddressBean;
    /**
     * The target file of the latest camera launch; it is set before the camera opens, so it can
     * point at a file that was never written.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are bound, so a result that arrives after recreation still
        // finds the path.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_mark_prove);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the activity may be destroyed while the external camera app is in front.
        outState.putString("photoPath", photoPath);
    }


    private void initData() {
        // Both values arrive under the "bundle" extra; a missing bundle leaves mark_photo as ""
        // and authAddressBean null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mark_photo = bundle.getString("mark_photo", "");
            authAddressBean = (AuthAddressBean) bundle.getSerializable("authAddressBean");
        }
        if (authAddressBean != null) {
            LogUtils.info(authAddressBean.toString());
        }
    }

    private void initView() {
        mTitleName.setText("上传证明");
    }


    @OnClick({R.id.card_return, R.id.mark_prove_img, R.id.take_again, R.id.mark_prove_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.mark_prove_img:
                // The image itself and the retake button both start a new capture.
                paishe();
                break;
            case R.id.take_again:
                paishe();
                break;
            case R.id.mark_prove_button:
                // File.length returns 0 for a file that does not exist, so a cancelled or failed
                // capture is rejected here too.
                if (photoPath == null || new File(photoPath).length() == 0) {
                    OtherTools.shortToast("请重新拍摄证明材料!");
                    return;
                }

                break;
        }
    }


    /**
     * 判断权限->调用系统相机
     */
    void paishe() {
        AppPermissionRequest appPermissionRequest = AppPermissionRequest.getInstanse();
        appPermissionRequest.checkPermission(this, new PermissionResult() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess() {
                OtherTools.longToast("请拍摄人脸照！");
                // Request code 0 is the value onActivityResult matches on.
                startActivityForResult(useCamera(), 0);
            }
        }, Manifest.permission.CAMERA);
    }


    /**
     * 调用系统相机
     */
    public Intent useCamera() {
        Intent pp;
        pp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name follows the pattern yyyyMMdd_HHmmss, so each capture gets its own
        // second-resolution timestamp.
        String nowTime = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        // requireNonNull throws if the app-specific external "kankan" directory is unavailable.
        File dir = requireNonNull(MyApplication.sMyApplication.getExternalFilesDir("kankan"));
        File file = dir;
        photoPath = dir.getAbsolutePath() + "/" + nowTime + ".jpg";
        pp.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(MarkProveActivity.this.getApplicationContext(),
                                "com.zenratix.kankanlife.fileprovider",
                                new File(photoPath)) :
                        Uri.fromFile(new File(photoPath)));
        return pp;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed capture is loaded into the image view; cancelling leaves the previous
        // image.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            Glide.with(MarkProveActivity.this)
                    .load(photoPath)
                    .into(mMarkProveImg);
        }
    }
}
