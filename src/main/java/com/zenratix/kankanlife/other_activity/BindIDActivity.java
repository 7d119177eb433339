/*
 * Lets the user check, correct and bind one ID card to the logged-in account. init fills the
 * number, name and photo path from the launching intent. A retake goes through the OCR camera
 * under request 600, whose result refills the fields and replaces path. Confirming validates the
 * number, compresses the photo at path to JPEG and uploads it with the number, name, the value 1
 * and the user id through SheBaoService. On success the activity returns result code 666 and
 * closes. cc holds the latest capture or saved image path, and path holds the file that will be
 * uploaded.
 */
package com.zenratix.kankanlife.other_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.service.SheBaoService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.VerifyID;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class BindIDActivity extends BaseActivity {
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.bind_id)
    EditText bindId;
    @BindView(R.id.bind_name)
    EditText bindName;
    private Intent intent;
    private MyProgressDialog please_wait_dialog;
    private MyProgressDialog please_wait_dialog2;
    /**
     * Latest image path: set by useCamera to the capture target, replaced by the saved OCR bitmap
     * path under request 600, or cleared when no bitmap came back.
     */
    private String cc = "";
    /**
     * Photo uploaded on bind; starts as the intent's "path" extra and is replaced only after a
     * successful recognition. If the intent carried no path it is null, and new File(path) throws,
     * which the catch in onClick turns into the failure toast.
     */
    private String path="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_id);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it writes the extras into the bound EditTexts; it
     * also creates the service that sure_bind uses.
     */
    void init(){
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
        please_wait_dialog2 = new MyProgressDialog(this, "正在绑定中 ……");
        titlebarName.setText("证件绑定");
        sheBaoService = RetrofitManager.getInstance().create(SheBaoService.class);
        intent = getIntent();
        bindId.setText(intent.getStringExtra("id"));
        bindName.setText(intent.getStringExtra("name"));
        path = intent.getStringExtra("path");
        OtherTools.longToast("请检查无误后绑定！");
    }

    @OnClick({R.id.about_return, R.id.go_paishe, R.id.sure_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
               finish();
                break;
            case R.id.go_paishe:
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                // Request code 600 routes the OCR camera's result to the matching branch of
                // onActivityResult.
                OCRUtils.takePic(this, 600);
                break;
            case R.id.sure_bind:
                try{
                // Proceeds only when OtherTools.isNull returns true for both fields; otherwise the
                // error_null string is shown.
                if(OtherTools.isNull(bindId)&& OtherTools.isNull(bindName)){
                    String result = VerifyID.IDCardValidate(bindId.getText().toString());
                    // IDCardValidate returns "0" for an accepted number and a message otherwise,
                    // which is shown as is; it can also throw ParseException, caught below.
                    if (!"0".equals(result)) {
                        OtherTools.longToast(result);
                    } else {
                        // dialog2 is passed to BaseTask along with the call; the catch below
                        // dismisses it when anything before that point throws.
                        please_wait_dialog2.show();
                        File file = new File(path);
                        // Re-encodes the photo as JPEG at quality 90 and uploads the file
                        // Compressor returns rather than the original at path.
                        Compressor compressor = new Compressor(BindIDActivity.this);
                      String imgPath =  compressor.setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(file).getPath();
                        // The photo goes as a multipart part named "ocrPhoto"; KKConfig.user must
                        // be set, or getId() throws NullPointerException inside the try.
                        call = sheBaoService.bindIdCards(OtherTools.getMultipartBodyPart(imgPath,"ocrPhoto"), bindId.getText().toString(),
                                bindName.getText().toString(),1, KKConfig.user.getId());
                        new BaseTask<>(call).handleResponse(new BaseTask.ResponseListener<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                OtherTools.longToast("绑定成功！");
                                Intent intent = new Intent();
                                // Result code 666 is what BindIDListActivity checks to reload its
                                // list; the empty intent carries no data.
                                setResult(666,intent);
                                finish();
                            }
                        },please_wait_dialog2);
                    }
                } else{
                    OtherTools.longToast(MyApplication.res.getString(R.string.error_null));
                }
                }catch(Exception e){
                    e.printStackTrace();
                    please_wait_dialog2.dismiss();
                    OtherTools.shortToast("绑定失败,请重试!");
                }
                break;
        }
    }

    private Call<ClassInfo<String>> call;
    private SheBaoService sheBaoService;
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用照相机
// 指定调用相机拍照后照片的储存路径

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date()) + ".jpg";
        File mediaImage = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        assert mediaImage != null;
        cc = mediaImage.getAbsolutePath() + "/" + filename;


        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(),
                        "com.zenratix.kankanlife.fileprovider", new File(cc))
                        : Uri.fromFile(new File(cc)));
        return intent;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    new OCRAsyncTask(cc).execute();
                }
                break;
            case 600:
                // Without result data nothing changes.
                if (data != null) {
                    InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");
                    String name = infoCollection.getFieldString(TFieldID.NAME);
                    String num = infoCollection.getFieldString(TFieldID.NUM);
                    // Starts at "0" so that a ParseException from IDCardValidate lets the number
                    // through, just as an accepted number does.
                    String result = "0";
                    try {
                        result = VerifyID.IDCardValidate(num);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!result.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                        return;
                    }
                    // The image comes from CameraActivity's static takeBitmap, not from the
                    // intent; if it is null, cc is cleared and the fields stay untouched.
                    if (CameraActivity.takeBitmap == null) {
                        OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                        cc = "";
                        return;
                    }
                    cc = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info("图片路径:" + cc);
                    bindId.setText(num);
                    bindName.setText(name);
                    OtherTools.longToast("请检查无误后绑定！");
                    // Only here does the upload switch to the newly saved image.
                    path = cc;
                }
                break;
        }

    }

    /**
     * Runs OCRFORPATH on the path captured at construction rather than on the execute()
     * parameters; the wait dialog is shown before it starts.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String ss;

        public OCRAsyncTask(String s) {
            this.ss = s;
        }

        @Override
        protected People doInBackground(String... params) {
          return   OtherTools.OCRFORPATH(ss,BindIDActivity.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }

        @Override
        protected void onPostExecute(People result) {
            super.onPostExecute(result);
            try{
            if(result == null){

                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));
                return;
            }
            // A result with an empty name counts as failed recognition; a null name would throw
            // here and land in the catch.
            if (!result.getName().equals("")) {
                bindId.setText(result.getID());
                bindName.setText(result.getName());
                OtherTools.longToast("请检查无误后绑定！");
                // path takes cc, not ss, so it follows cc as it stands when the task finishes.
                path=cc;
            } else
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
        }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
