/*
 * Collects photos of the front and back of an identity card, then either uploads them or passes
 * them on. Tapping a card image checks camera permission and starts capture. onActivityResult
 * reads the recognised fields, validates them, previews the picture and saves it to a file path.
 * The next button needs both paths. Then, depending on the action passed in the intent, it runs
 * Task to Base64-encode both files and post them to one of two services, or it forwards the paths
 * with the recognised name and number to BCInputCardActivity.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.IdCardBean;
import com.zenratix.kankanlife.piggybank.bicai.BCInputCardActivity;
import com.zenratix.kankanlife.piggybank.bicai.UpdateIdCardBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.HashMap;

public class OpeningAccountActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView aboutReturn;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.go_publish_img)
    ImageView goPublishImg;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.bangding_id)
    TextView bangdingId;
    @BindView(R.id.account_idcard_next)
    Button accountIdcardNext;
    @BindView(R.id.image_front)
    ImageView mImageFront;
    @BindView(R.id.image_back)
    ImageView mImageBack;
    /**
     * Service used for the OCR upload when no action was passed in the intent.
     */
    private BankInterface mBankInterface;
    private MyProgressDialog mDialog;
    private User mUser;
    /**
     * Validity period read from the back of the card; it is only checked for being non-empty and
     * is not sent anywhere.
     */
    private String mPeriod;
    /**
     * mName and mNum come from the front side and are forwarded only on the BCInputCardActivity
     * route.
     */
    private String mName;
    private String mNum;
    /**
     * Both photo buttons share this request code, so onActivityResult relies on imageStyle to know
     * which side came back.
     */
    private final int imageRequestCode = 1000;
    private final int permissionCode = 101;
    /**
     * Filled by Task.doInBackground and read by Task.onPostExecute, which runs after it.
     */
    private String base64Back;
    private String base64Front;
    /**
     * Null until a photo is accepted and reset to "" on any failed capture; the next button treats
     * null and "" alike as missing.
     */
    private String imageBackPath;
    private String imageFrontPath;
    private String mBirthday;
    private String mAddress;
    private SmsEnumAction mSmsEnumAction;
    private String mNation;
    /**
     * 0 means the front side and 1 the back; set on click before the camera starts and read when
     * the result arrives.
     */
    private int imageStyle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openaccountlayout);
        ButterKnife.bind(this);
        mBankInterface = RequestManager.creat();
        mDialog = new MyProgressDialog(this, "证件上传中...");
        mUser = SPUtil.getUserInfo(this);
        // A null action means plain piggy bank opening and BICAIBANK_updateIdCard means a card
        // update; both upload through Task, while any other value forwards the data to
        // BCInputCardActivity.
        mSmsEnumAction = (SmsEnumAction) getIntent().getSerializableExtra("bicai");
        if (mSmsEnumAction != null && mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_updateIdCard)) {
            titlebarName.setText("证件更新");
        } else {
            titlebarName.setText("存钱罐开户");
        }
    }

    @OnClick({R.id.about_return, R.id.account_idcard_next, R.id.image_front, R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.account_idcard_next:
                // The front is checked first, so with both photos missing only the front prompt
                // appears.
                if (imageFrontPath == null || imageFrontPath.equals("")) {
                    OtherTools.shortToast("请重新拍摄证件正面!");
                    return;
                }
                if (imageBackPath == null || imageBackPath.equals("")) {
                    OtherTools.shortToast("请重新拍摄证件背面!");
                    return;
                }
                // Null action and the update action both upload here; every other action takes the
                // else branch.
                if (mSmsEnumAction == null || mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_updateIdCard)) {
                    new Task().execute();
                } else {
                    Intent intent = new Intent(OpeningAccountActivity.this, BCInputCardActivity.class);
                    intent.putExtra("bicai", mSmsEnumAction);
                    intent.putExtra("imageFrontPath", imageFrontPath);
                    intent.putExtra("imageBackPath", imageBackPath);
                    intent.putExtra("name", mName);
                    intent.putExtra("id", mNum);
                    startActivity(intent);
                    // Finishing means the back key from the next screen skips this one.
                    finish();
                }
                break;
            case R.id.image_front:
                imageStyle = 0;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        // The captured data comes back through onActivityResult with
                        // imageRequestCode.
                        OCRUtils.takePic(OpeningAccountActivity.this, imageRequestCode);
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.CAMERA");

                break;
            case R.id.image_back:
                imageStyle = 1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄证件背面照!");
                        OCRUtils.takePic(OpeningAccountActivity.this, imageRequestCode);
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.CAMERA");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never checked; only a null data intent counts as a failed capture.
        if (requestCode == imageRequestCode) {
            if (null != data) {
                // The recogniser returns its fields as a serialized InfoCollection under the
                // "info" extra.
                InfoCollection takeInfo = (InfoCollection) data.getExtras().getSerializable("info");
                if (imageStyle == 0) {
                    mAddress = takeInfo.getFieldString(TFieldID.ADDRESS);
                    mName = takeInfo.getFieldString(TFieldID.NAME);
                    mNum = takeInfo.getFieldString(TFieldID.NUM);
                    mNation = takeInfo.getFieldString(TFieldID.FOLK);
                    mBirthday = takeInfo.getFieldString(TFieldID.BIRTHDAY);
                    String dataStatus = "";
                    try {
                        // The number is accepted only when the validator returns "0"; any other
                        // returned string rejects the photo.
                        dataStatus = VerifyID.IDCardValidate(mNum);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        dataStatus = "0";
                    }
                    if (!dataStatus.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                        // The path is cleared here, so an earlier accepted front photo no longer
                        // counts.
                        imageFrontPath = "";
                        return;
                    } else if (mAddress == null || mAddress.equals("") || mName == null || mName.equals("") || mNum == null || mNum.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        imageFrontPath = "";
                        return;
                    }
                    // The picture is read from the static CameraActivity.takeBitmap rather than
                    // from the intent; if it is null, the capture is rejected.
                    if (CameraActivity.takeBitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 has no effect; these
                        // bytes feed only the on-screen preview.
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bytes = baos.toByteArray();//将bitmap转为2进制数据
                        Glide.with(this).load(bytes).into(mImageFront);
                        // With no action, the full bitmap goes through saveIdCard. Otherwise the
                        // result of YaSuoBitmap is saved through saveMyBitmap. The returned path
                        // is what the next button checks and what Task or BCInputCardActivity
                        // receives.
                        if (mSmsEnumAction == null) {
                            imageFrontPath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                        } else {
                            imageFrontPath = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(CameraActivity.takeBitmap));
                        }
                        LogUtils.info(imageFrontPath);
                    } else {
                        OtherTools.longToast("未获取到证件图片,请重新拍摄!");
                        imageFrontPath = "";
                    }
                } else if (imageStyle == 1) {
                    // The back side needs only a non-empty period; no other field is read from it.
                    mPeriod = takeInfo.getFieldString(TFieldID.PERIOD);
                    if (mPeriod == null || mPeriod.equals("")) {
                        OtherTools.longToast("请重新拍摄身份证背面照");
                        imageBackPath = "";
                        return;
                    }
                    if (CameraActivity.takeBitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bytes = baos.toByteArray();//将bitmap转为2进制数据
                        Glide.with(this).load(bytes).into(mImageBack);
                        if (mSmsEnumAction == null) {
                            imageBackPath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                        } else {
                            imageBackPath = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(CameraActivity.takeBitmap));
                        }
                    } else {
                        OtherTools.longToast("未获取到证件图片,请重新拍摄!");
                        imageBackPath = "";
                    }
                }
            } else {
                // On failure, only the side being captured is reset to its placeholder drawable
                // and has its path cleared, so the next button stays blocked for that side.
                OtherTools.longToast("识别失败,请重试!");
                if (imageStyle == 0) {
                    Glide.with(this).load(R.drawable.wallet_card_front).into(mImageFront);
                    imageFrontPath = "";
                } else if (imageStyle == 1) {
                    Glide.with(this).load(R.drawable.wallet_card_back).into(mImageBack);
                    imageBackPath = "";
                }
            }
        }
    }

    /**
     * Reads the two image files off the UI thread; the returned String is always null, and the
     * real output is the two Base64 fields.
     */
    class Task extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            base64Front = Base64.fileToBase64(imageFrontPath);
            base64Back = Base64.fileToBase64(imageBackPath);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The same dialog is shown before the file reading and then handed to the request
            // helper for the upload.
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Repeats the routing check from the next button, so a null action falls through to
            // the OCR upload below.
            if (mSmsEnumAction != null && mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_updateIdCard)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("transcoding", "2");
                // The phone number is stored encrypted in the user record and decrypted before it
                // is sent.
                params.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                params.put("idcardFrontPhoto", base64Front);
                params.put("idcardBackPhoto", base64Back);
                RequestManager.requestBcPost(RequestManager.creatBC().updateIdCard(BCUtils.getBody(OpeningAccountActivity.this, params)), mDialog, new BCCallBackListener() {
                    @Override
                    public void callListener(Object bean) {
                        UpdateIdCardBean idCardBean = (UpdateIdCardBean) bean;
                        // A state of 200 means the update succeeded and closes the screen;
                        // otherwise the server's describe text is shown.
                        if (idCardBean.getState() == 200) {
                            OtherTools.longToast("证件修改成功!");
                            finish();
                        } else {
                            OtherTools.shortToast(idCardBean.getDescribe());
                        }
                    }
                });
            } else {
                String token_time = "";
                // The back image is passed before the front, and the numeric user id is converted
                // to a string.
                RequestManager.requestPost(mBankInterface.ocr(base64Back, base64Front, mUser.getId() + "", token_time), mDialog, new CallBackListener() {
                    @Override
                    public void callListener(String response) {
                        LogUtils.info("证件信息:" + response);
                        IdCardBean idCardBean = GsonUtil.parseJsonToBean(response, IdCardBean.class);
                        // A code of "0" opens EleAccountActivity with the parsed card bean; any
                        // other code shows the server message.
                        if (idCardBean.getCode().equals("0")) {
                            Intent intent = new Intent(OpeningAccountActivity.this, EleAccountActivity.class);
                            intent.putExtra("idcard", idCardBean);
                            startActivity(intent);
                        } else {
                            OtherTools.shortToast("错误信息:" + idCardBean.getMsg());
                        }
                    }
                });
            }
        }
    }
}
