/*
 * Lets the user fill in identity details by photographing an ID card and reading it with OCR. Once
 * the CAMERA permission is granted, useCamera2 builds a capture intent that writes to a path it
 * records in photo_url, and the activity starts it with request code 0. onActivityResult passes
 * that path to OCRAsyncTask, which runs OtherTools.OCRFORPATH off the main thread and copies the
 * recognised fields into the EditTexts. A confirm dialog built in init offers the same
 * permission-then-camera path.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Pesonal_Collect_Activity extends BaseActivity {
    @BindView(R.id.personal_collect_return)
    TextView personalCollectReturn;
    @BindView(R.id.personal_collect_titleble)
    RelativeLayout personalCollectTitleble;
    @BindView(R.id.personal_collect_go)
    Button personalCollectGo;
    @BindView(R.id.xxx)
    ImageView xxx;
    @BindView(R.id.personal_ocr)
    Button personalOcr;
    @BindView(R.id.xxx2)
    ImageView xxx2;
    @BindView(R.id.ocr_hint_img)
    LinearLayout ocrHintImg;
    @BindView(R.id.personal_collect_id)
    EditText personalCollectId;
    @BindView(R.id.input_id_layout)
    RelativeLayout inputIdLayout;
    @BindView(R.id.personal_collect_name)
    EditText personalCollectName;
    @BindView(R.id.personal_name_layout)
    RelativeLayout personalNameLayout;
    @BindView(R.id.input_addr_layout)
    RelativeLayout inputAddrLayout;
    @BindView(R.id.personalcollect_gender)
    EditText personalcollectGender;
    @BindView(R.id.input_gender_layout)
    RelativeLayout inputGenderLayout;
    @BindView(R.id.personalcollect_nation)
    EditText personalcollectNation;
    @BindView(R.id.input_nation_layout)
    RelativeLayout inputNationLayout;
    @BindView(R.id.ocr_hint)
    LinearLayout ocrHint;
    @BindView(R.id.personalcollect_addr)
    EditText personalcollectAddr;
    /**
     * Empty until an OCR pass returns a non-empty name; then it holds the path of that photo.
     */
    private String success_photo_url = "";
    private MyProgressDialog please_wait_dialog;
    private People people;
    /**
     * Set by each useCamera2 call and read in onActivityResult, so it must survive until the
     * camera returns.
     */
    private String photo_url = "";
    private Dialog_Exit_Current_Account openPicIDDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
        people = new People();
        // sure() repeats the camera launch from onViewClicked. The dialog text asks the user to
        // complete ID card collection first.
        openPicIDDialog = new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                // The camera starts only in onSuccess; a denied permission leaves the screen as it
                // is.
                AppPermissionRequest.getInstanse().checkPermission(Pesonal_Collect_Activity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        startActivityForResult(useCamera2(), 0);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
            }

            @Override
            public void cancle() {

            }

            @Override
            public void sure(int i) {

            }
        }, "请先进行身份证采集！", "确认", "取消");


    }


    @OnClick({R.id.personal_collect_return, R.id.personal_ocr, R.id.personal_collect_id, R.id.personal_collect_name, R.id.personalcollect_addr})
    public void onViewClicked(View view) {
        // Of the five bound ids, only return and personal_ocr have cases. Clicks on the ID, name
        // and address fields match none here.
        switch (view.getId()) {
            case R.id.personal_collect_return:
                finish();
                break;
            case R.id.personal_ocr:
                AppPermissionRequest.getInstanse().checkPermission(Pesonal_Collect_Activity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        // Request code 0 is the one onActivityResult checks, so both launch points
                        // lead to the same OCR step.
                        startActivityForResult(useCamera2(), 0);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
        }
    }

    /**
     * 启动相机，并将图片存储到我们指定的路径，并返回Intent
     */
    public Intent useCamera2() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android自带的照相机
        // Names follow yyyyMMdd_HHmmss, so they sort by capture time; two captures within one
        // second share a name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File pathName = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        photo_url = pathName.getAbsolutePath() + "/" + fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(photo_url));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(photo_url)));
        }
        return intent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns something other than RESULT_OK and starts no OCR.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            new OCRAsyncTask(photo_url).execute();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, so the dialog and EditTexts are
     * touched there; only the OCR call runs in the background.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        /**
         * Fixed at construction, so a later useCamera2 call that changes photo_url does not
         * redirect a task already running.
         */
        String photoPath;

        @Override
        protected People doInBackground(String... strings) {
            People people = OtherTools.OCRFORPATH(photoPath, Pesonal_Collect_Activity.this);
            return people;
        }

        public OCRAsyncTask(String photoPath) {
            this.photoPath = photoPath;
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            // Dismissed before any branch, so the wait dialog closes on success and failure alike.
            please_wait_dialog.dismiss();
            if (people != null) {
                // A null result and an empty name show different messages: ocr_error_null versus
                // ocr_error.
                if (people.getName().equals("")) {
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
                } else {
                    personalCollectName.setText(people.getName());
                    personalCollectId.setText(people.getID());
                    personalcollectAddr.setText(people.getAddress());
                    personalcollectGender.setText(people.getSex());
                    personalcollectNation.setText(people.getNation());
                    // Only the head image goes into the activity's People object; the text fields
                    // go straight to the EditTexts.
                    Pesonal_Collect_Activity.this.people.setHead_img(people.getHead_img());
                    success_photo_url = photo_url;
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    // After a successful read, the name, ID and address fields lose their click
                    // listeners.
                    personalCollectName.setOnClickListener(null);
                    personalCollectId.setOnClickListener(null);
                    personalcollectAddr.setOnClickListener(null);
                    // Each requestFocus moves focus in turn, so the address field holds it once
                    // all three calls have run.
                    personalCollectId.requestFocus();
                    personalCollectName.requestFocus();
                    personalcollectAddr.requestFocus();
                }
            } else {
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }
}
