/*
 * Collects a handwritten signature on a MyAutograph view, saves it as an image file, encodes it to
 * Base64 and uploads it with the "SIGN" type. An upload tap needs a touched canvas; InitAsyncTask
 * then shows the progress dialog, saves and encodes in the background, and either reports a save
 * failure or calls upLoadImage, whose callback dismisses the dialog. On state 200 a dialog with
 * two choices either returns to ActivityGroup or opens CollectOverActivity.
 */
package com.zenratix.kankanlife.card_collection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.MyAutograph;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignNameActivity extends BaseActivity {

    @BindView(R.id.sign_clear)
    TextView mSignClear;
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.upload_sign_button)
    Button mUploadSignButton;
    @BindView(R.id.sign)
    MyAutograph mSign;
    /**
     * Written in doInBackground and read afterwards by upLoadImage, together with sign_64.
     */
    private String sign_path;
    private String sign_64;
    private CardCollet mCollet;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_name);
        ButterKnife.bind(this);
        setWindows();
        if(MIUIUtils.isMIUI()){
            //设置状态栏黑色字体图标
            MIUIUtils.MIUISetStatusBarLightMode(this,true);
        }else{
            //设置状态栏黑色字体图标
            setAndroidNativeLightStatusBar(this,true);
        }

        // Must exist before any upload, since upLoadImage calls it directly.
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);

        mDialog = new MyProgressDialog(this,"请稍候...");
    }

    @OnClick({R.id.id_card_return, R.id.sign_clear, R.id.upload_sign_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.sign_clear:
                // 清除画布
                if(mSign.getTouched())
                mSign.clear();
                break;
            case R.id.upload_sign_button:
                // An untouched canvas is neither saved nor uploaded; the user is asked to sign
                // instead.
                if (mSign.getTouched()) {
                    new SignNameActivity.InitAsyncTask().execute();
                }else {
                    OtherTools.shortToast("请签名!");
                }
                break;
        }
    }

    private void upLoadImage() {
        // Same upload call as the face photo, but with type "SIGN" and the encoded signature.
        Call<ResultBean> call = mCollet.upImage(RetrofitCollect.mAccessToken,RetrofitCollect.id,"SIGN",sign_64,null,""+RetrofitCollect.uesr_id);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.errorBody() == null&&response.isSuccessful()){
                    ResultBean resultBean = response.body();
                    if (resultBean.getState() == 200){
                        // The two-button dialog's sure() leads to ActivityGroup and cancle() to
                        // CollectOverActivity; its sure(int) callback does nothing here.
                        Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(SignNameActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                MyApplication.closeActivity();
                                System.gc();
                                startActivity(new Intent(SignNameActivity.this, ActivityGroup.class));
                                finish();
                            }

                            @Override
                            public void cancle() {
                                MyApplication.closeActivity();
                                nextActivity(CollectOverActivity.class,false,null);
                            }

                            @Override
                            public void sure(int index) {

                            }
                        },"该用户已经采集成功!","返回首页","查看图片");
                        // Tapping outside cannot dismiss it, so the user must pick one of the two
                        // buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    }else if (resultBean.getState() == 500){
                        // State 500 shows the server's message as it is; any other state adds an
                        // error prefix.
                        OtherTools.shortToast(resultBean.getDescribe());
                    }else{
                        OtherTools.shortToast("错误:"+resultBean.getDescribe());
                    }
                }else {
                    OtherTools.shortToast("网络请求失败!");
                }
                // Dismissed on every response branch and on failure, closing the dialog shown in
                // onPreExecute.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                mDialog.dismiss();
            }
        });
    }

    class InitAsyncTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... voids) {
            // Names have one-second resolution, so two saves in the same second write to one file.
            String desFilename= new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            File filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            sign_path = filesDir.getAbsolutePath() + "/" + desFilename;
            // If save throws, nothing is encoded or uploaded and the user is told.
            try {
                mSign.save(sign_path);
            } catch (IOException e) {
                e.printStackTrace();
                return "签名保存失败!";
            }

            // Reached only after a successful save, so the file being encoded exists.
            sign_64 = Base64.fileToBase64(sign_path);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A non-null result is the save failure message; the dialog must be dismissed here
            // because upLoadImage, which normally dismisses it, is skipped.
            if (s != null) {
                mDialog.dismiss();
                OtherTools.shortToast(s);
                return;
            }

            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before doInBackground starts, and closed either in onPostExecute on failure or
            // by the upload callback.
            mDialog.show();
        }
    }


}
