/*
 * Submits a manual identity review. The user photographs an ID card, a background task runs OCR on
 * the photo, and only a photo whose recognized name is non-empty becomes the one to submit. On
 * submit, the face photo from the intent and the accepted ID photo are each compressed once, the
 * intent's ID, name and record extras are encrypted, and both images go to the review endpoint as
 * multipart parts. A zero result code sends the user to ActivityGroup and closes this screen.
 */
package com.zenratix.kankanlife.auth;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SoundPlayer;

import java.io.File;

import retrofit2.Call;

public class PeopleVerifyActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.id_photo)
    ImageView idPhoto;
    private MyProgressDialog please_wait_dialog;
    private MyProgressDialog please_wait_dialog_05;
    private Intent intent;
    /**
     * Face photo path from the intent; after the first submit attempt it points at the compressed
     * copy instead.
     */
    private String verify_photo_filepath;
    private KanKanService kanKanService;
    private Call<ClassInfo<String>> call_audit;
    /**
     * id_photo is the path of the latest capture, while submit_id_photo changes only after OCR
     * accepts a capture, so a failed retake leaves the last accepted photo in place.
     */
    private String id_photo = "";
    private String submit_id_photo = "";
    /**
     * These flags let each photo be compressed once. is_first_compress goes back to true whenever
     * a new ID photo is accepted, so the new one is compressed too.
     */
    private boolean is_first_compress = true;
    private boolean is_frist_compress_face = true;

    /**
     * Cleared on the first onResume, so the prompt sound plays once per activity instance and not
     * on every return to the screen.
     */
    private boolean audio = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_verify);
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audio) {
            audio = false;
            SystemClock.sleep(500);
            SoundPlayer.play(this, R.raw.up_load_idcard);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are created in init, which onCreate calls.
        please_wait_dialog.dismiss();
        please_wait_dialog_05.dismiss();
        SoundPlayer.release();
    }

    void init() {
        titlebarName.setText("人工审核");
        intent = getIntent();
        verify_photo_filepath = intent.getStringExtra("verify_photo_filepath");
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);

        please_wait_dialog_05 = new MyProgressDialog(this, "正在提交人工审核！");
        please_wait_dialog = new MyProgressDialog(this, "请稍候...");
    }

    @OnClick({R.id.about_return, R.id.id_photo, R.id.start_people_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.id_photo:
                // The camera opens only after CAMERA permission is granted; request code 0 is the
                // one onActivityResult checks for.
                AppPermissionRequest.getInstanse().checkPermission(PeopleVerifyActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.shortToast("请拍摄证件照！");
                        startActivityForResult(useCamera(), 0);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.start_people_verify:
                try {
                    // Stays empty until a capture passes OCR, so submit is blocked until then.
                    if (submit_id_photo == null || submit_id_photo.equals("")) {
                        OtherTools.longToast("身份证正面照片不能为空，请先提交身份证照片");
                        return;
                    }


                    File verify_photo = new File(verify_photo_filepath);
                    File id_photo_file = new File(submit_id_photo);
                    please_wait_dialog_05.show();
                    // Compression replaces each path with the saved copy's path, so a submit
                    // retried after a failed request uploads the already compressed files.
                    if (is_frist_compress_face) {
                        Bitmap bitmap = OtherTools.YaSuoBitmap(verify_photo_filepath);
                        verify_photo_filepath = OtherTools.saveMyBitmap(bitmap);
                        is_frist_compress_face = false;
                    }
                    if (is_first_compress) {
                        Bitmap bitmap = OtherTools.YaSuoBitmap(submit_id_photo);
                        submit_id_photo = OtherTools.saveMyBitmap(bitmap);
                        is_first_compress = false;
                    }
                    // ID number and name are AES-encrypted and the record id is DES-encrypted
                    // before upload.
                    String authId = AES.Encrypt(intent.getStringExtra("auth_id"));
                    String authName = AES.Encrypt(intent.getStringExtra("auth_name"));
                    String recordId = DES.encrypt(intent.getStringExtra("auth_sq"));
                    CensusUtils.eventGs("auth_sh_push_VB");
                    // The face photo goes as part photo and the ID photo as ocrTotalPhoto, with
                    // the constant 1 and the three encrypted values.
                    call_audit = kanKanService.manualVerification(OtherTools.getMultipartBodyPart(verify_photo_filepath, "photo")
                            , OtherTools.getMultipartBodyPart(submit_id_photo, "ocrTotalPhoto")
                            , 1, recordId, authId, authName);
                    OkhttpPost<String> stringOkhttpPost = new OkhttpPost<>(call_audit, please_wait_dialog_05);
                    stringOkhttpPost.postRequest(o -> {
                        // Only code 0 counts as success. Any other code leaves the user here with
                        // the photos kept, so the submit can be retried.
                        if (((ClassInfo) o).getCode() == 0) {
                            OtherTools.longToast("提交成功，请随时关注我的认证列表！");
                            CensusUtils.eventGs("AuthSb_green_audit_A");
                            startActivity(new Intent(PeopleVerifyActivity.this, ActivityGroup.class));
                            finish();
                        } else {
                            OtherTools.longToast("提交失败!");
                        }
                    }, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    please_wait_dialog_05.dismiss();
                    OtherTools.longToast("提交失败!");
                }

                break;
            default:
                break;
        }
    }


    public Intent useCamera() {
        // 启动系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A fresh path is stored before the capture, so onActivityResult and the OCR task know
        // where the camera wrote the image.
        id_photo = OtherTools.getNewFilePath();

        // From API 24 the camera gets a FileProvider content URI, whose authority is the package
        // name plus .fileprovider and must match a declared provider; older versions get a plain
        // file URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(id_photo)) : Uri.fromFile(new File(id_photo)));
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture skips OCR, and submit_id_photo still holds the last accepted photo.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            new OCRAsyncTask(id_photo).execute();
        }
    }

    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        /**
         * The path is captured when the task is built; execute passes no params.
         */
        String ss = null;

        public OCRAsyncTask(String ss) {
            this.ss = ss;
        }

        @Override
        protected People doInBackground(String... params) {
            // OCR runs off the main thread, and the progress dialog covers it from onPreExecute to
            // onPostExecute.
            return OtherTools.OCRFORPATH(ss, PeopleVerifyActivity.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }

        @Override
        protected void onPostExecute(People retval) {
            super.onPostExecute(retval);
            please_wait_dialog.dismiss();
            try {
                if (retval != null) {
                    // A non-empty recognized name is the only test for accepting the capture. An
                    // exception here, such as from a null name, also clears id_photo.
                    if (!retval.getName().equals("")) {
                        GlideUtil.loadNormal(PeopleVerifyActivity.this, id_photo, idPhoto);
                        submit_id_photo = id_photo;
                        is_first_compress = true;
                    } else {
                        id_photo = "";
                        OtherTools.shortToast("拍摄失败!");
                    }
                } else {
                    id_photo = "";
                    OtherTools.shortToast("拍摄识别失败!");
                }

            } catch (Exception e) {
                e.printStackTrace();
                id_photo = "";
            }
        }
    }
}
