/*
 * Captures a hand-held ID photo with the camera and uploads it. Tapping the image starts the
 * camera through useCamera, which stores the target file path in handImage. onActivityResult then
 * shows a preview on success or clears the path on cancel. Once a path is set, tapping the button
 * runs InitAsyncTask, which compresses the file and Base64-encodes it into mHandImage_64 off the
 * UI thread, then calls upLoadImage; its Retrofit callback opens ReadyPhotoActivity when the state
 * is 200. The progress dialog stays up across both the background work and the network call.
 */
package com.zenratix.kankanlife.card_collection;

import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手持证件照
 */
public class HandByCardActivity extends BaseActivity {

    /**
     * Absolute path of the file the camera writes to. An empty string means there is no usable
     * capture yet, and that is what the upload button checks.
     */
    private String handImage = "";
    private CardCollet mCollet;
    /**
     * Base64 text of the compressed photo, written in doInBackground and read by upLoadImage after
     * the task finishes.
     */
    private String mHandImage_64;
    private MyProgressDialog mDialog;
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.hand_by_button)
    Button mHandByButton;
    @BindView(R.id.hand_by_image)
    ImageView mHandByImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_by_card);
        ButterKnife.bind(this);
        setWindows();
        if (MIUIUtils.isMIUI())
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        else
            setAndroidNativeLightStatusBar(this, true);
        // Retrofit service for the upload, created once here and reused on every tap.
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        mDialog = new MyProgressDialog(this,"请稍后...");
    }

    @OnClick({R.id.id_card_return, R.id.hand_by_button, R.id.hand_by_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hand_by_button:
                // The upload is refused until a capture has returned RESULT_OK, because a
                // cancelled capture resets the path to empty.
                if (!handImage.equals("")) {
                    new InitAsyncTask().execute();
                } else {
                    OtherTools.shortToast("请点击上图拍摄手持证件照!");
                }
                break;
            case R.id.hand_by_image:
                handImage = "";
                // Request code 0 is the value onActivityResult matches to handle this capture.
                startActivityForResult(useCamera(), 0);
                break;
            case R.id.id_card_return:
                finish();
                break;
        }
    }

    private void upLoadImage() {
        // Sends the photo with the fixed type "HAND_CARD" plus the token and ids held statically
        // by RetrofitCollect; the argument after the Base64 text is passed as null.
        Call<ResultBean> call = mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id,
                "HAND_CARD", mHandImage_64, null, "" + RetrofitCollect.uesr_id);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.errorBody() == null && response.isSuccessful()) {
                    ResultBean body = response.body();
                    // State 200 moves on to ReadyPhotoActivity. State 500 shows the server's
                    // message alone, and any other state shows it after an upload-failed prefix.
                    if (body.getState() == 200) {
                        nextActivity(ReadyPhotoActivity.class, false, null);
                    } else if (body.getState() == 500) {
                        OtherTools.shortToast(body.getDescribe());
                    } else {
                        OtherTools.shortToast("照片上传失败:" + body.getDescribe());
                    }
                } else {
                    try {
                        // On an HTTP error the error body is logged with a ":手持" tag before the
                        // generic network toast is shown.
                        LogUtils.info(response.errorBody().string()+":手持");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    OtherTools.shortToast("网络请求失败!");
                }
                // The dialog is dismissed on every response branch and also in onFailure, so the
                // dialog shown in onPreExecute closes once the call settles either way.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                mDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled or failed capture clears the path, so the button will not upload a
                // file the camera may not have written.
                if (resultCode != RESULT_OK) {
                    handImage = "";
                } else {
                    // Glide loads straight from the stored path, because EXTRA_OUTPUT made the
                    // camera write the full image to that file.
                    Glide.with(this).load(handImage).into(mHandByImage);
                }
                break;
        }
    }

    // 手持证件照
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in the form yyyyMMdd_HHmmss.jpg, so two captures
        // within the same second reuse one name and the later overwrites the earlier.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date())
                + ".jpg";
        // getExternalFilesDir returns null when shared storage is unavailable; requireNonNull
        // turns that into an immediate NullPointerException instead of building a bad path.
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        Objects.requireNonNull(file);
        // The path is recorded before the camera starts because the capture result carries no file
        // location; onActivityResult and InitAsyncTask both read this field.
        handImage = file.getAbsolutePath() + "/" + imageName;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.zenratix.kankanlife.fileprovider", new File(handImage));
        } else {
            uri = Uri.fromFile(new File(handImage));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    class InitAsyncTask extends AsyncTask<String, Void, String> {
        //该方法不运行在UI线程中，主要用于异步操作
        @Override
        protected String doInBackground(String... params) {
            Bitmap convert = OtherTools.YaSuoBitmap(handImage); // 压缩图片
            // handImage keeps the original photo, so tapping the button again compresses it afresh.
            String compressed = OtherTools.saveMyBitmap(convert); // 重新保存压缩后的图片
            // The result goes into the field rather than the return value. onPostExecute runs
            // after this on the UI thread, so upLoadImage sees the finished text.
            mHandImage_64 = Base64.fileToBase64(compressed);
            return null;
        }

        //在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用，doInBackground的返回值将作为参数传递到此方法中
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            upLoadImage();
        }

        //onPreExecute 方法用于在执行后台任务前做一些UI操作
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog goes up before compression starts and stays until the upload callback
            // dismisses it.
            mDialog.show();
        }
    }
}
