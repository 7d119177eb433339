/*
 * Lets the user photograph two pictures with the system camera, preview them and upload both as
 * Base64 text. Tapping either image sets position to pick the slot, then paishe asks for the
 * camera permission and useCamera records the target file path in cc or cc2 before the camera
 * writes to it. onActivityResult previews the shot, or clears that slot's path when the shot is
 * cancelled. Submitting runs InitAsyncTask, which compresses and encodes both files off the main
 * thread and then uploads them in a fixed order, the FACE image before the SIGN image. cc, cc2 and
 * position survive activity recreation through the saved instance state.
 */
package com.zenratix.kankanlife.card_collection;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwoPicTakeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.lv_img_01)
    ImageView mLvImg01;
    @BindView(R.id.lv_img_02)
    ImageView mLvImg02;
    @BindView(R.id.channel_lin)
    LinearLayout mChannelLin;
    /**
     * File paths of the first and second photo; each is set before the camera runs and reset to ""
     * when that shot is cancelled.
     */
    private String cc2 = "", cc = "";
    /**
     * Base64 text of the compressed photos, written by doInBackground and read by onPostExecute.
     */
    private String image_01, image_02;
    private MyProgressDialog mDialog;
    /**
     * Which slot the current camera request fills: 0 for the first image, 1 for the second.
     */
    private int position;
    private CardCollet mCollet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_pic_take);
        ButterKnife.bind(this);
        initView();
        initData();
        // Restored after initView and initData, so a camera result that arrives after the activity
        // was recreated still finds the path and the slot it belongs to.
        if (savedInstanceState != null) {
            cc = savedInstanceState.getString("cc", "");
            cc2 = savedInstanceState.getString("cc2", "");
            position = savedInstanceState.getInt("position", 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cc", cc);
        outState.putString("cc2", cc2);
        outState.putInt("position", position);
    }

    private void initData() {
        mDialog = new MyProgressDialog(this, "正在提交...");
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
    }

    private void initView() {
        setWindows("#ffffff");
        mTitleName.setText("照片提交");

        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = mChannelLin.getLayoutParams();
        // Integer division first, then multiply: a 1920-pixel-tall screen gives 1920 / 45 = 42,
        // and 42 * 16 = 672 pixels for the image row.
        layoutParams.height = (height / 45) * 16;
        mChannelLin.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.id_card_return, R.id.lv_img_01, R.id.lv_img_02, R.id.two_pic_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.lv_img_01:
                LogUtils.info("拍摄");
                position = 0;
                paishe();
                break;
            case R.id.lv_img_02:
                position = 1;
                paishe();
                break;
            case R.id.two_pic_button:
                // A file that is missing or empty reports length 0, so submission is blocked until
                // both photos exist on disk; the first photo is checked before the second.
                if (new File(cc).length() == 0) {
                    OtherTools.shortToast("请重拍第一张图片");
                } else if (new File(cc2).length() == 0) {
                    OtherTools.shortToast("请重拍第二张图片");
                } else {
                    new InitAsyncTask().execute();
                }
                break;
        }
    }

    void paishe() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast("请拍摄人脸照！");
                // Request code 0 is the code onActivityResult matches; useCamera runs here, so cc
                // or cc2 is already set when the camera opens.
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 通过隐式意图激活相机的拍照功能
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name has one-second resolution, so each shot taken in a different second gets its
        // own file in the app's external "kankan" directory.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String stamp = sdf.format(new Date());
        File file;

        String stamps = stamp + ".jpg";


        // Both branches build the same file; they differ only in which path field they store it
        // in.
        if (position == 0) {
            file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            file = new File(file.getAbsolutePath() + "/" + stamps);
            cc = file.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", file));
            } else {//否则使用Uri.fromFile(file)方法获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
        } else {
            file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            file = new File(file.getAbsolutePath() + "/" + stamps);
            cc2 = file.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", file));
            } else {//否则使用Uri.fromFile(file)方法获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // A cancelled or failed shot clears that slot's path, so the submit check asks for a
            // retake instead of uploading an old or missing file.
            if (resultCode != RESULT_OK) {
                if (position == 0) {
                    OtherTools.shortToast("请重拍第一张照片!");
                    cc = "";
                } else {
                    OtherTools.shortToast("请重拍第二张照片!");
                    cc2 = "";
                }
            } else {
                if (position == 0) {
                    // Glide reads the image back from the path that useCamera chose, because the
                    // camera saved the full photo there.
                    Glide.with(this).load(cc).into(mLvImg01);
                } else {
                    Glide.with(this).load(cc2).into(mLvImg02);
                }
            }
        }
    }

    /**
     * Shows the progress dialog, prepares both images off the main thread, then on the main thread
     * chains the two uploads; every path that ends the upload chain dismisses the dialog.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // cc and cc2 keep the camera originals; the compressed copies are encoded, so a later
            // submit starts from the originals again.
            String face = OtherTools.saveMyBitmap(OtherTools.YaSuoGSBitmap(cc));
            // Each file is compressed and saved again, and the returned path of the saved copy is
            // then read as Base64.
            String sign = OtherTools.saveMyBitmap(OtherTools.YaSuoGSBitmap(cc2));
            image_01 = Base64.fileToBase64(face);
            image_02 = Base64.fileToBase64(sign);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // First upload: the FACE image. The SIGN image is sent only if this call returns state
            // 200.
            mCollet.upImage(RetrofitCollect.mAccessToken,
                    RetrofitCollect.id, "FACE", image_01, null,
                    RetrofitCollect.uesr_id + "")
                    .enqueue(new Callback<ResultBean>() {
                        @Override

                        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                            if (response.errorBody() == null && response.isSuccessful()) {
                                ResultBean resultBean = response.body();
                                // State 200 means success; 500 shows the server's description as
                                // it stands, and any other state shows it with an error prefix.
                                if (resultBean.getState() == 200) {
                                    mCollet.upImage(RetrofitCollect.mAccessToken,
                                            RetrofitCollect.id, "SIGN", image_02, null,
                                            RetrofitCollect.uesr_id + "")
                                            .enqueue(new Callback<ResultBean>() {
                                                @Override
                                                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                                    // Second upload outcome; the dialog dismiss after
                                                    // these branches covers success and every error
                                                    // case.
                                                    if (response.errorBody() == null && response.isSuccessful()) {
                                                        ResultBean resultBean = response.body();
                                                        if (resultBean.getState() == 200) {
                                                            // Success dialog with two choices: one closes the
                                                            // activities through MyApplication and starts
                                                            // ActivityGroup; the other closes them and opens
                                                            // CollectOverActivity.
                                                            Dialog_Exit_Current_Account dialog_get_speed = new Dialog_Exit_Current_Account(TwoPicTakeActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                                                @Override
                                                                public void sure() {
                                                                    //返回首页
                                                                    MyApplication.closeActivity();
                                                                    System.gc();
                                                                    startActivity(new Intent(TwoPicTakeActivity.this, ActivityGroup.class));
                                                                    finish();
                                                                }

                                                                @Override
                                                                public void cancle() {
                                                                    MyApplication.closeActivity();
                                                                    nextActivity(CollectOverActivity.class, false, null);
                                                                }

                                                                @Override
                                                                public void sure(int num) {

                                                                }

                                                            }, "该用户已经采集成功!", "返回首页", "查看图片");
                                                            // Touching outside does not close the dialog, so the
                                                            // user must pick one of its two buttons.
                                                            dialog_get_speed.setCanceledOnTouchOutside(false);
                                                            dialog_get_speed.show();
                                                        } else if (resultBean.getState() == 500) {
                                                            OtherTools.shortToast(resultBean.getDescribe());
                                                        } else {
                                                            OtherTools.shortToast("错误:" + resultBean.getDescribe());
                                                        }
                                                    } else {
                                                        OtherTools.shortToast("网络请求失败!");
                                                    }
                                                    mDialog.dismiss();
                                                }

                                                @Override
                                                public void onFailure(Call<ResultBean> call, Throwable t) {
                                                    OtherTools.shortToast("网络异常!");
                                                    mDialog.dismiss();
                                                }
                                            });

                                } else if (resultBean.getState() == 500) {
                                    mDialog.dismiss();
                                    OtherTools.shortToast(resultBean.getDescribe());
                                } else {
                                    OtherTools.shortToast("错误:" + resultBean.getDescribe());
                                    mDialog.dismiss();
                                }
                            } else {
                                // errorBody().string() reads the response body and can throw
                                // IOException, so it is caught here.
                                try {
                                    LogUtils.info(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                OtherTools.shortToast("网络请求失败!");
                                mDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultBean> call, Throwable t) {
                            OtherTools.shortToast("网络异常!");
                            mDialog.dismiss();
                        }
                    });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is visible for the
            // whole compress-and-upload sequence.
            mDialog.show();
        }
    }
}
