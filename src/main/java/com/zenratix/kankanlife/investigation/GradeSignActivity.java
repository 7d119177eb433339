/*
 * Captures a signature and submits it, together with the new grade and the scanned card image, to
 * complete the survey. Pressing confirm runs InitAsyncTask, which saves the drawing as a JPEG and
 * Base64-encodes it along with the card image at GradeInfoActivity.card_url. It then calls
 * upLoadImage on the main thread. upLoadImage sends the encrypted GradeInfoActivity.card_id, the
 * grade from the "check" extra, both images and the user id; on code 200, a dialog leads back to
 * ActivityGroup.
 */
package com.zenratix.kankanlife.investigation;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.MyAutograph;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更新身份证信息签名
 */
public class GradeSignActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.grade_sign)
    MyAutograph mGradeSign;
    @BindView(R.id.sign_again)
    TextView mSignAgain;
    @BindView(R.id.comfirm_sign_button)
    Button mComfirmSignButton;
    private GradeInterface gradeInterface;
    private MyProgressDialog mDialog;
    /**
     * card_64 starts empty, so the upload sends an empty image field when no card image path is
     * known; InitAsyncTask fills sign_64 before upLoadImage reads it.
     */
    private String sign_path, card_64 = "", sign_64;
    /**
     * Grade value taken from the "check" intent extra and sent as newGrade.
     */
    private String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_sign);
        ButterKnife.bind(this);
        initData();
        check = getIntent().getStringExtra("check");
    }

    private void initData() {
        mTitleName.setText("签名");
        mDialog = new MyProgressDialog(this, "请稍候...");
        gradeInterface = RetrofitManager.getInstance3().create(GradeInterface.class);

    }

    @OnClick({R.id.card_return, R.id.sign_again, R.id.comfirm_sign_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.sign_again:
                if (mGradeSign.getTouched()) {
                    mGradeSign.clear();
                }
                break;
            case R.id.comfirm_sign_button:
                // getTouched keeps an untouched pad from being saved and uploaded as a blank
                // signature.
                if (mGradeSign.getTouched()) {
                    new InitAsyncTask().execute();
                } else {
                    OtherTools.shortToast("请签名!");
                }
                break;
        }
    }


    private void upLoadImage() {
        try {
            // card_id comes from GradeInfoActivity's static field and is encrypted the same way as
            // in the lookup request; frommodel is always 1 here. Any exception from Encrypt or
            // enqueue lands in the catch below, which dismisses the dialog.
            gradeInterface.updateGradeAndImage(AES.Encrypt(GradeInfoActivity.card_id), check, card_64, sign_64, KKConfig.user.getId(), 1).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Non-2xx responses, or responses with an error body, show the error body text
                    // instead.
                    if (response.isSuccessful() && null == response.errorBody()) {
                        try {
                            String data = response.body().string();
                            GradeBean gradeBean = GsonUtil.parseJsonToBean(data, GradeBean.class);
                            LogUtils.info("" + gradeBean.toString());

                            int code = gradeBean.getCode();
                            // Both dialog buttons do the same thing: close this screen, call
                            // MyApplication.closeActivity and open ActivityGroup.
                            if (code == 200) {
                                Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(GradeSignActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                        GradeSignActivity.this.finish();
                                        MyApplication.closeActivity();
                                        GradeSignActivity.this.startActivity(new Intent(GradeSignActivity.this, ActivityGroup.class));
                                    }

                                    @Override
                                    public void cancle() {
                                        GradeSignActivity.this.finish();
                                        MyApplication.closeActivity();
                                        GradeSignActivity.this.startActivity(new Intent(GradeSignActivity.this, ActivityGroup.class));
                                    }

                                    @Override
                                    public void sure(int index) {

                                    }
                                }, "您已完成本次调查!", "确定");
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else {
                                // Any other code shows the server's result text and leaves the
                                // user here to try again.
                                OtherTools.shortToast(gradeBean.getResult().toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            String error = response.errorBody().string();
                            LogUtils.info("错误信息:" + error);
                            OtherTools.shortToast(error);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Dismissed after either branch, including when parsing throws.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    OtherTools.shortToast("网络错误!");
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mDialog.dismiss();
        }
    }

    /**
     * 保存签名图片并转为Base64后上传
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Names the file after the local time to the second, in yyyyMMdd_HHmmss form; two
            // saves within the same second get the same file name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                    .format(new Date());
            String fileName = timeStamp + ".jpg";
            // The signature is written under the app's external files directory named kankan.
            File path = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            sign_path = path.getAbsolutePath() + "/" + fileName;
            try {
                // A failed save stops the task before anything is encoded or uploaded.
                mGradeSign.save(sign_path);
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            }
            // Runs on the background thread, so reading and encoding whole files does not block
            // the UI; the results go into the activity fields that upLoadImage reads.
            sign_64 = Base64.fileToBase64(sign_path);
            // The card image is encoded only when GradeInfoActivity published a scan path;
            // otherwise card_64 keeps its previous value.
            if (!GradeInfoActivity.card_url.equals(""))
                card_64 = Base64.fileToBase64(GradeInfoActivity.card_url);
            // null signals success, and onPostExecute treats any non-null result as a failed save.
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread, so the upload is started from there only
            // after both encodings have finished.
            if (s != null) {
                mDialog.dismiss();
                OtherTools.shortToast("签名保存失败!");
                return;
            }
            upLoadImage();


        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown here and dismissed once the upload ends or cannot start.
            mDialog.show();
        }
    }
}
