/*
 * Collects a person's name and ID number, optionally fills them by photographing an ID card and
 * running OCR, then passes them with a province list to InputInformationActivity. onCreate binds
 * the views and runs init, which reads the province list from the launching intent.
 * afterTextChanged keeps the next button and the two clear icons in step with the field contents.
 * The photo path flows from useCamera through the photo_url field to onActivityResult, which
 * starts OCRAsyncTask; the task shows please_wait_dialog while it works and writes the recognized
 * name and ID back into the fields.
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
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InputPersonInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_id)
    EditText inputId;
    @BindView(R.id.go_step)
    Button goStep;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.edit_id_layout)
    RelativeLayout editIdLayout;
    @BindView(R.id.xxx)
    ImageView xxx;
    @BindView(R.id.xxx2)
    ImageView xxx2;

    /**
     * Created in init, shown and dismissed by OCRAsyncTask, and dismissed again in onDestroy.
     */
    private MyProgressDialog please_wait_dialog;
    /**
     * Province list received from the launching intent and forwarded unchanged to the next screen;
     * null when that extra is absent.
     */
    private List<Area_Province> provinces;
    /**
     * Absolute path the camera is told to write to; useCamera sets it and onActivityResult reads
     * it later, so it must hold between the two calls.
     */
    private String photo_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_person_info);
        ButterKnife.bind(this);
        // init runs after binding because it writes to titlebarName and configures the bound edit
        // fields.
        init();
    }

    @OnClick(R.id.about_return)
    public void onClick(View view) {
        // Branches on the id of the clicked view, so one method serves several controls.
        switch (view.getId()) {
            case R.id.go_step:
                try {
                    // When OtherTools.isNull returns false for either field, the empty-field
                    // message and icon are shown and no validation or navigation happens.
                    if (!OtherTools.isNull(inputName) || !OtherTools.isNull(inputId)) {
                        errorHint.setText(MyApplication.res.getString(R.string.error_null));
                        errorHintImg.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        // IDCardValidate returns the string "0" for a valid number; any other
                        // return value is shown to the user as the error text.
                        String reamsg = VerifyID.IDCardValidate(inputId.getText().toString());
                        if ("0".equals(reamsg)) {
                            Intent intent = new Intent(this, InputInformationActivity.class);
                            intent.putExtra("inputName", inputName.getText().toString());
                            intent.putExtra("inputId", inputId.getText().toString());
                            // The cast selects the Serializable overload of putExtra; the list is
                            // the same object received in init.
                            intent.putExtra("list_provinces", (Serializable) provinces);
                            startActivity(intent);
                        } else {
                            // On a failed check both input backgrounds switch to the error style
                            // and the validator's message replaces the hint text.
                            editNameLayout.setBackgroundResource(R.drawable.main_edit_name_bg_error);
                            editIdLayout.setBackgroundResource(R.drawable.main_edit_id_bg_error);
                            errorHint.setText(reamsg);
                            errorHintImg.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.xxx2:
                inputId.setText("");
                // falls through to the OCR case
            case R.id.input_btn_ocr:
                // Asks for the CAMERA permission first; only onSuccess launches the camera, with
                // request code 0, which onActivityResult checks for.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        // 申请App所需要的相关权限成功，此处可以编写App需要的逻辑代码
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        // useCamera also sets photo_url as a side effect, before the camera
                        // activity starts.
                        startActivityForResult(useCamera(), 0);
                    }

                    @Override
                    public void onFail() {
                        // 拒绝权限申请，此处当用户拒绝了您的权限申请，您可以编写一些友好提示界面展现给用户
                    }
                }, Manifest.permission.CAMERA);
                break;

            case R.id.about_return:
                // Closes this screen and returns to the previous one.
                finish();
                break;

            case R.id.xxx:
                inputName.setText("");
                break;

            default:
                break;
        }
    }

    void init() {
        titlebarName.setText(MyApplication.res.getString(R.string.socialsecurity_collect));
        OtherTools.setEditTextInhibitInputSpace(inputName, inputId);
        please_wait_dialog = new MyProgressDialog(InputPersonInfoActivity.this, MyApplication.res.getString(R.string.please_wait));
        // Unchecked cast of the serialized extra; provinces stays null if the caller did not
        // supply the list.
        provinces = (List<Area_Province>) getIntent().getSerializableExtra("list_provinces");
    }

    @OnTextChanged(value = {R.id.input_name, R.id.input_id}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (!inputName.getText().toString().equals("") && !inputId.getText().toString().equals("")) {
            goStep.setEnabled(true);
            goStep.setBackgroundResource(R.drawable.btn_mainactivity);
        } else {
            goStep.setEnabled(false);
            goStep.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
        }
        if (inputName.getText().toString().equals("")) {
            xxx.setVisibility(View.GONE);
        } else {
            xxx.setVisibility(View.VISIBLE);
        }
        if (inputId.getText().toString().equals("")) {
            xxx2.setVisibility(View.GONE);
        } else {
            xxx2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs OCR on a photo file off the main thread, while onPreExecute and onPostExecute run on
     * the main thread around it.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        /**
         * Path of the image to recognize, copied from photo_url when the task is created.
         */
        String ss;

        public OCRAsyncTask(String ss) {
            this.ss = ss;
        }

        @Override
        protected People doInBackground(String... strings) {
            return OtherTools.OCRFORPATH(ss, InputPersonInfoActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            // The dialog is dismissed first, so it closes whatever the outcome.
            please_wait_dialog.dismiss();
            if (people != null) {
                // A result with an empty name counts as a failed recognition, and a null result
                // has its own message. Setting the fields fires afterTextChanged, which enables
                // the next button.
                if (!people.getName().equals("")) {
                    inputName.setText(people.getName());
                    inputId.setText(people.getID());
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                } else {
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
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

    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Names the photo by the current local time to the second in the pattern yyyyMMdd_HHmmss
        // plus .jpg, inside the app's external files subfolder kankan.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = sdf.format(new Date()) + ".jpg";
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");

        photo_url = file.getAbsolutePath() + "/" + filename;
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(photo_url));
        } else {
            imageUri = Uri.fromFile(new File(photo_url));
        }
        // With EXTRA_OUTPUT the camera writes the full image to this location, which is why
        // onActivityResult works from photo_url and ignores the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed capture for request code 0 starts OCR; a cancelled capture leaves the
        // fields unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            new OCRAsyncTask(photo_url).execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to the destroyed window.
        please_wait_dialog.dismiss();
    }

}
