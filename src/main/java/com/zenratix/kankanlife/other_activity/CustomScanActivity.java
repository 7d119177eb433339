/*
 * Scans a QR code with a camera preview and returns the decoded text to the caller. onCreate asks
 * for the camera permission, and only once it is granted does init place a CaptureFragment in
 * my_container with the decode callback attached. Success and failure both end with RESULT_OK, so
 * the caller must read result_type (1 for decoded, 2 for failed) and result_string from the
 * extras. Without the permission, a dialog offers the app settings or closing the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.utils.AppUtil;

public class CustomScanActivity extends AppCompatActivity {


    /**
     * Every decode result, good or bad, finishes the activity, so one visit yields at most one
     * scan.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, Result result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result.getText());
            resultIntent.putExtras(bundle);
            CustomScanActivity.this.setResult(RESULT_OK, resultIntent);
            CustomScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            // The empty string means result_string is present even on failure.
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            CustomScanActivity.this.setResult(RESULT_OK, resultIntent);
            CustomScanActivity.this.finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        ButterKnife.bind(this);
        requestPermission();
    }


    private void requestPermission() {

        // The outcome decides whether the camera starts: onSuccess builds the scanner, while
        // onFail leaves the container empty and shows the dialog.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                init();
            }

            @Override
            public void onFail() {
                //没有相机权限
                new KKTipDialog(CustomScanActivity.this,
                        new KKTipDialog.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                // The screen stays open while the user is in settings;
                                // requestPermission runs again only if onCreate does.
                                AppUtil.openAppSetting(CustomScanActivity.this);
                            }

                            @Override
                            public void cancel() {
                                CustomScanActivity.this.finish();
                            }
                        }, "关闭", "去设置", "没有相机权限将无法扫描二维码")
                        .show();
            }
        }, Manifest.permission.CAMERA);
    }


    private void init() {
        CaptureFragment captureFragment = new CaptureFragment();
        // The scan area is 300 by 300, in the units the library uses.
        captureFragment.setScanHeight(300);
        captureFragment.setScanWidth(300);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        // Sets the fragment's layout argument before the transaction attaches it.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.custom_scan_fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.my_container, captureFragment).commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Leaves without setting a result, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }
}
