/*
 * Drives the provider application screen. The user photographs both sides of an ID card with an
 * OCR camera, and the recognised fields fill the form. A confirm tap checks the form and then asks
 * for a recent photo of the applicant. The field style records which card side the pending OCR
 * result belongs to. mFront and mBack hold the local paths of the saved card images, where ""
 * means that side still needs a usable shot. When the applicant photo returns, Task Base64-encodes
 * the three images off the main thread, uploads them one after another, and passes the server
 * paths and form values to NewProviderDetailActivity.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.service_provides.bean.NewProviderUpFileBean;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;

public class NewProviderActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.provider_name)
    EditText mProviderName;
    @BindView(R.id.provider_id)
    EditText mProviderId;
    @BindView(R.id.provider_birthday)
    EditText mProviderBirthday;
    @BindView(R.id.provider_address)
    EditText mProviderAddress;
    @BindView(R.id.provider_validity)
    EditText mProviderValidity;
    @BindView(R.id.info_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.info_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.your_card_li)
    LinearLayout mYourCardLi;
    @BindView(R.id.comfirm_info_button)
    Button mComfirmInfoButton;
    private String mName;
    private String mNum;
    private String mAddress;
    private String mBirthday;
    private String mPeriod;
    /**
     * 1 means the next OCR result is the card front and 2 the back. It is set before the camera
     * opens and read in onActivityResult.
     */
    private int style = 1;
    /**
     * mFrontValue, mBackValue and mLiveValue hold the Base64 contents of the three images.
     * Task.doInBackground fills them, and onPostExecute uploads them.
     */
    private String mFrontValue;
    private String mBackValue;
    private NewProvider mNewProvider;
    private MyProgressDialog mProgressDialog;
    private String mLiveValue;
    /**
     * The server-side paths returned by the three uploads, forwarded to the next screen in the
     * bundle.
     */
    private String mFrontPath;
    private String mBackPath;
    private String mLivePath;
    /**
     * The two request codes let onActivityResult tell the OCR card capture (600) apart from the
     * applicant photo (700).
     */
    private final int requestCode = 600;
    private final int localCamareRequestCode = 700;
    /**
     * The output path obtained when the applicant photo camera opens. Task reads the photo from it
     * once the camera returns.
     */
    private String mOpenLocalCameraPath;
    private Dialog_Exit_Current_Account mDialog;
    private final int requestCamarePermission=100;
    /**
     * Local paths of the compressed card images. Both must be non-empty before confirm goes on to
     * the photo prompt.
     */
    private String mFront = "";
    private String mBack = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_provider);
        ButterKnife.bind(this);
        mTitlebarName.setText("申请服务商");
        // RequestManager.creatPro supplies the NewProvider service that Task's uploads call.
        mNewProvider = RequestManager.creatPro();
        mProgressDialog=new MyProgressDialog(this,"请稍候...");
        // The dialog's sure() is the only way the applicant photo camera is opened. Cancel does
        // nothing, so the form stays filled and can be confirmed again.
        mDialog=new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                mOpenLocalCameraPath=OCRUtils.openLocalCamera(NewProviderActivity.this, localCamareRequestCode);
            }

            @Override
            public void cancle() {

            }

            @Override
            public void sure(int bezierBackCall) {

            }
        },"请拍摄当前申请人的近照","确定","取消");
    }

    @OnClick({R.id.about_return, R.id.info_img_01, R.id.info_img_02, R.id.comfirm_info_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.info_img_01:
                // style is set before the permission check, so the result handler applies the OCR
                // data to the right side. If permission is refused, onFail does nothing and no
                // camera opens.
                style = 1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄证件正面照!");
                        OCRUtils.takePic(NewProviderActivity.this,requestCode);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.info_img_02:
                style = 2;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄证件背面照!");
                        OCRUtils.takePic(NewProviderActivity.this,requestCode);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.comfirm_info_button:
                // Values are read back from the fields here, so manual edits replace what OCR
                // filled in. The checks run in order and stop at the first failure with a toast.
                mName = mProviderName.getText().toString();
                if (mName.equals("")) {
                    OtherTools.shortToast("请输入正确的姓名!");
                    return;
                }
                mBirthday = mProviderBirthday.getText().toString();
                if (mBirthday.equals("")) {
                    OtherTools.shortToast("请输入正确的出生日期!");
                    return;
                }
                mAddress = mProviderAddress.getText().toString();
                if (mAddress.equals("")) {
                    OtherTools.shortToast("请输入正确的户籍地址!");
                    return;
                }
                if (mBack.equals("")||mFront.equals("")) {
                    OtherTools.shortToast("请重拍证件照");
                    return;
                }
                mPeriod = mProviderValidity.getText().toString();
                if (mPeriod.equals("")) {
                    OtherTools.shortToast("请输入证件有效期");
                    return;
                }
                // Passing every check only shows the photo prompt. The upload starts only after
                // the applicant photo comes back.
                mDialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode1, int resultCode, Intent data) {
        super.onActivityResult(requestCode1, resultCode, data);
        // The OCR result is handled whatever resultCode is. A null Intent counts as a failed
        // recognition and clears the path for the current side.
        if(requestCode1==requestCode){
            if (data!=null){
                // The recognised fields arrive as a serialized InfoCollection under the "info"
                // extra.
                InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");
                if(style==1){
                    //正面
                    mAddress = infoCollection.getFieldString(TFieldID.ADDRESS);
                    mName = infoCollection.getFieldString(TFieldID.NAME);
                    mNum = infoCollection.getFieldString(TFieldID.NUM);
                    mBirthday = infoCollection.getFieldString(TFieldID.BIRTHDAY);
                    // The code treats "0" from VerifyID.IDCardValidate as a valid number. If the
                    // call throws ParseException, the default "0" stands and the number passes.
                    String iDCardValidate="0";
                    try {
                        iDCardValidate = VerifyID.IDCardValidate(mNum);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A rejected number returns here, before the form or any image is touched.
                    if (!iDCardValidate.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                        return;
                    }
                    // Address, name and number are all required from the front side; the birthday
                    // is not checked.
                    if (mAddress == null || mAddress.equals("") || mName == null || mName.equals("") || mNum == null || mNum.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        mFront = "";
                        return;
                    }
                    mProviderAddress.setText(mAddress);
                    mProviderId.setText(mNum);
                    // After OCR fills the number, the ID field is disabled, so the id forwarded
                    // later is the recognised one.
                    mProviderId.setEnabled(false);
                    mProviderBirthday.setText(mBirthday);
                    mProviderName.setText(mName);
                    // The captured bitmap is shared through CameraActivity's static takeBitmap. It
                    // is encoded to PNG bytes only for the preview. A separately compressed copy
                    // is saved, and its path is kept in mFront.
                    if (CameraActivity.takeBitmap!=null){
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        byte[] data2 = out.toByteArray();
                        Glide.with(this).load(data2).into(mInfoImg01);
                        mFront = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(CameraActivity.takeBitmap));
                        LogUtils.info(mFront);
                    }else {
                        OtherTools.longToast("未获取到证件图片,请重新拍摄!");
                        mFront="";
                    }
                }else if(style==2){
                    //背面
                    mPeriod = infoCollection.getFieldString(TFieldID.PERIOD);
                    if (mPeriod == null || mPeriod.equals("")) {
                        OtherTools.longToast("请重新拍摄身份证背面照");
                        mBack="";
                        return;
                    }
                    mProviderValidity.setText(mPeriod);
                    if (CameraActivity.takeBitmap!=null){
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        byte[] data2 = out.toByteArray();
                        Glide.with(this).load(data2).into(mInfoImg02);
                        mBack = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(CameraActivity.takeBitmap));
                    }else {
                        OtherTools.longToast("未获取到证件图片,请重新拍摄!");
                        mBack="";
                    }

                }
            }else {
                // With no data, the side being shot is cleared, which forces a retake before
                // confirm can pass.
                OtherTools.longToast("识别失败,请重试!");
                if(style==1){
                    mFront="";
                }else if(style==2){
                    mBack="";
                }
            }
        }else if(requestCode1==localCamareRequestCode && resultCode==RESULT_OK){
          new Task().execute();
        }
    }

    /**
     * Encodes the three images in the background, then chains the uploads on the main thread. The
     * String parameter and result are unused.
     */
    class Task extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            // The applicant photo is compressed from the camera's output path and saved again. The
            // saved copy, not the raw capture, is what gets encoded.
            String path = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(mOpenLocalCameraPath));
            mLiveValue = Base64.fileToBase64(path);
            mFrontValue = Base64.fileToBase64(mFront);
            mBackValue = Base64.fileToBase64(mBack);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work. The dialog stays up while the
            // upload chain runs.
            mProgressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Uploads run strictly in order: applicant photo, then front, then back. Each starts
            // only from the previous callback, after state 200. The first two calls pass null for
            // the dialog and dismiss it themselves on failure; the last one passes mProgressDialog
            // to requestBcPost.
            RequestManager.requestBcPost(mNewProvider.providerUpFile(mLiveValue), null, new BCCallBackListener() {
                @Override
                public void callListener(Object obj) {
                    NewProviderUpFileBean    liveBean = (NewProviderUpFileBean) obj;
                    if (liveBean.getState() == 200) {
                        mLivePath = liveBean.getResult();
                        RequestManager.requestBcPost(mNewProvider.providerUpFile(mFrontValue), null, new BCCallBackListener() {
                            @Override
                            public void callListener(Object obj) {
                                NewProviderUpFileBean  frontBean = (NewProviderUpFileBean) obj;
                                if (frontBean.getState() == 200) {
                                    mFrontPath = frontBean.getResult();
                                    RequestManager.requestBcPost(mNewProvider.providerUpFile(mBackValue), mProgressDialog, new BCCallBackListener() {
                                        @Override
                                        public void callListener(Object obj) {
                                            NewProviderUpFileBean   backBean = (NewProviderUpFileBean) obj;
                                            if (backBean.getState() == 200) {
                                                mBackPath = backBean.getResult();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("name", mName);
                                                // The id is read from the disabled ID field rather
                                                // than from mNum, and the birthday is not included
                                                // in the bundle.
                                                bundle.putString("id", mProviderId.getText().toString());
                                                bundle.putString("address", mAddress);
                                                bundle.putString("period", mPeriod);
                                                bundle.putString("livepath", mLivePath);
                                                bundle.putString("frontpath", mFrontPath);
                                                bundle.putString("backpath", mBackPath);
                                                nextActivity(NewProviderDetailActivity.class, false, bundle);
                                            }else {
                                                OtherTools.shortToast(backBean.getDescribe());
                                            }
                                        }
                                    });
                                }else {
                                    mProgressDialog.dismiss();
                                    OtherTools.shortToast(frontBean.getDescribe());
                                }
                            }
                        });
                    }else {
                        mProgressDialog.dismiss();
                        OtherTools.shortToast(liveBean.getDescribe());
                    }
                }
            });
        }
    }
}
