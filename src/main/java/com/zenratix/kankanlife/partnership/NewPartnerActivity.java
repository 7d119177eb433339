/*
 * Each image tap sets style to 1 or 2, asks for camera permission, and opens the OCR camera with
 * partnerFlag. onActivityResult reads style to decide which side came back: a valid front fills
 * the form, and each accepted side is saved to a file whose path goes into mFront or mBack.
 * Submitting checks both paths and the text fields, then UploadTask Base64-encodes the files off
 * the main thread and uploads front and then back through PartnerModel. The application is sent
 * with the two returned values joined by a comma, and a 200 reply opens ApplyResultActivity in
 * state 202 and closes this screen.
 */
package com.zenratix.kankanlife.partnership;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.text.ParseException;

/**
 * Partner application: both sides of the ID card are photographed and read, the details can be
 * corrected, then the two images are uploaded and the application sent with their paths.
 */
public class NewPartnerActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.info_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.info_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.comfirm_name)
    EditText mComfirmName;
    @BindView(R.id.comfirm_nation)
    EditText mComfirmNation;
    @BindView(R.id.comfirm_id)
    EditText mComfirmId;
    @BindView(R.id.comfirm_address)
    EditText mComfirmAddress;

    /**
     * Built once with this activity; it carries out both image uploads and the application
     * request.
     */
    private PartnerModel mPartnerModel;
    private MyProgressDialog mDialog;
    /**
     * 1 while the front is being photographed, 2 for the back.
     */
    private int style = 1;
    /**
     * "" means that side has not been accepted yet; submission is blocked until both hold a saved
     * path.
     */
    private String mFront = "", mBack = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_partner);
        ButterKnife.bind(this);
        mTitlebarName.setText("申请合伙人");
        mPartnerModel = new PartnerModelImp(this);
        mDialog = new MyProgressDialog(this, "正在提交申请...");
    }

    @OnClick({R.id.about_return, R.id.info_img_01, R.id.info_img_02, R.id.comfirm_info_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.info_img_01:
            case R.id.info_img_02:
                // style is set before the permission request, because the callback's toast and
                // onActivityResult both read it.
                style = view.getId() == R.id.info_img_01 ? 1 : 2;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(style == 1 ? "请拍摄证件正面照!" : "请拍摄证件背面照!");
                        // Both sides use the same request code, so style is the only thing that
                        // tells them apart.
                        OCRUtils.takePic(NewPartnerActivity.this, PartnerModelImp.partnerFlag);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.comfirm_info_button:
                // Checks run front, back, then fields. The ID field is not checked, because it is
                // filled and locked in the same step that sets mFront.
                if (mFront.equals("")) {
                    OtherTools.shortToast("请拍摄证件正面照!");
                } else if (mBack.equals("")) {
                    OtherTools.shortToast("请拍摄证件背面照!");
                } else if (text(mComfirmName).equals("") || text(mComfirmNation).equals("")
                        || text(mComfirmAddress).equals("")) {
                    OtherTools.shortToast("请填写完整的个人信息!");
                } else {
                    // A new task each time, since an AsyncTask instance can be executed only once.
                    new UploadTask().execute();
                }
                break;
        }
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PartnerModelImp.partnerFlag) return;
        // takeBitmap is a static from the camera library; a null value, or no data, means nothing
        // was captured.
        if (data == null || CameraActivity.takeBitmap == null) {
            OtherTools.shortToast("识别失败,请重试!");
            return;
        }
        InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");
        if (style == 1) {
            String num = info.getFieldString(TFieldID.NUM);
            String check = "0";
            // A null number becomes "", which fails the check below; only "0" from the validator
            // counts as a valid number.
            try {
                check = num == null ? "" : VerifyID.IDCardValidate(num);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!check.equals("0")) {
                OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                return;
            }
            mComfirmName.setText(info.getFieldString(TFieldID.NAME));
            mComfirmNation.setText(info.getFieldString(TFieldID.FOLK));
            mComfirmId.setText(num);
            // The number stays as read, so the application carries the number on the card.
            mComfirmId.setEnabled(false);
            mComfirmAddress.setText(info.getFieldString(TFieldID.ADDRESS));
            // Saved only after the number passes, so a non-empty mFront always comes with a
            // validated, locked ID field.
            mFront = OtherTools.saveIdCard(CameraActivity.takeBitmap);
            Glide.with(this).load(mFront).into(mInfoImg01);
        } else {
            // The back side is accepted only when a validity period was read; no other field from
            // it is used.
            String period = info.getFieldString(TFieldID.PERIOD);
            if (period == null || period.equals("")) {
                OtherTools.shortToast("请重新拍摄身份证背面照");
                return;
            }
            mBack = OtherTools.saveIdCard(CameraActivity.takeBitmap);
            Glide.with(this).load(mBack).into(mInfoImg02);
        }
    }

    /**
     * Encodes both images off the main thread, then uploads front and back in turn and sends the
     * application.
     */
    class UploadTask extends AsyncTask<String, Void, String[]> {
        @Override
        protected void onPreExecute() {
            mDialog.show();
        }

        @Override
        protected String[] doInBackground(String... strings) {
            // Both files are read and encoded here, off the main thread, because the files may be
            // large.
            return new String[]{Base64.fileToBase64(mFront), Base64.fileToBase64(mBack)};
        }

        @Override
        protected void onPostExecute(String[] images) {
            // onPostExecute runs on the main thread. The back upload is nested so it starts only
            // after the front returns a non-empty value, and "" from either upload means failure.
            mPartnerModel.upLoadImage(images[0], new UpImageDataResult() {
                @Override
                public void dataResult(String front) {
                    if (front.equals("")) {
                        uploadFailed();
                        return;
                    }
                    mPartnerModel.upLoadImage(images[1], new UpImageDataResult() {
                        @Override
                        public void dataResult(String back) {
                            if (back.equals("")) {
                                uploadFailed();
                                return;
                            }
                            // For returned values F and B the images argument is "F,B", front
                            // first.
                            addPartner(front + "," + back);
                        }
                    }, false);
                }
            }, false);
        }
    }

    /**
     * Closes the dialog; the form and captured images stay, so submit can be pressed again.
     */
    private void uploadFailed() {
        mDialog.dismiss();
        OtherTools.shortToast("证件照上传失败,请重试!");
    }

    private void addPartner(String images) {
        // The ID comes from the locked field, so it is the number read from the card.
        String name = text(mComfirmName), id = text(mComfirmId);
        try {
            name = AES.Encrypt(name);
            id = AES.Encrypt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // KKConfig.user must be set here; its phone is sent with the application.
        mPartnerModel.addPartner(name, text(mComfirmNation), id, text(mComfirmAddress), images,
                KKConfig.user.getTelphone(), "", "", "", new UpPartnerDataResult() {
                    @Override
                    public void addPartnerResult(int result) {
                        mDialog.dismiss();
                        // 200 from the request is shown as state 202, under review, on the result
                        // screen.
                        if (result == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("applyResult", 202);
                            Intent intent = new Intent(NewPartnerActivity.this, ApplyResultActivity.class);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            // Closing the form means back from the result screen does not return
                            // to it.
                            finish();
                        } else {
                            // The dialog is already closed and the form is kept for another try.
                            OtherTools.shortToast("申请提交失败,请稍后再试!");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still open when the screen goes away, for example after the
        // user leaves during an upload.
        mDialog.dismiss();
    }
}
