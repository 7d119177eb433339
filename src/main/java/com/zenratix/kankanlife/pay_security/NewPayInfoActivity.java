/*
 * Collects a new insured person's identity data by photographing both sides of an identity card
 * and reading its fields with the recognition engine, then uploads images and details and opens
 * ConfirmSecurityActivity. Each photo tap sets style (1 front, 2 back), requests the camera
 * permission and calls takePic. takePic starts CameraActivity with request code 600, and
 * onActivityResult uses style to fill the matching fields and mFront or mBack. The confirm button
 * checks the phone, both image paths and an age range by gender, then runs InitAsyncTask, which
 * chains three requests through securityInterface.
 */
package com.zenratix.kankanlife.pay_security;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.bumptech.glide.Glide;
import com.getui.gs.sdk.GsManager;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.pay_security.bean.SbResult;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewPayInfoActivity extends BaseActivity {

    @BindView(R.id.pay_name)
    TextView mPayName;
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
    @BindView(R.id.comfirm_bank_num)
    EditText mComfirmBankNum;
    @BindView(R.id.comfirm_phone)
    EditText mComfirmPhone;

    /**
     * One engine instance is reused for every capture. takePic reconfigures it each time and
     * passes it inside EngineConfig to CameraActivity.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();

    /**
     * An empty string means nothing has been captured yet. mFront and mBack hold the value
     * returned by OtherTools.saveIdCard for each side and stay empty until a capture succeeds,
     * which is what the confirm button checks.
     */
    private String mAddress = "";
    private String mName = "";
    private String mNum = "";
    private String mPeriod = "";
    private String mNation = "";
    private String mFront = "";
    private String mBack = "";

    private MyProgressDialog dialog;
    private String postUrl = "http://app.example/upload/card/v1";

    /**
     * frontBase64 and backBase64 are filled in the background by InitAsyncTask. id_card_img and
     * id_card_img1 hold the data returned by the front and back uploads and are sent with
     * upIdInfo.
     */
    private String frontBase64, backBase64;
    private String id_card_img, id_card_img1;

    /**
     * Taken from the launching intent's bundle and passed on unchanged to ConfirmSecurityActivity.
     * It stays 0 when no bundle is supplied.
     */
    private int huKou_type;
    private SecurityInterface securityInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_info);
        ButterKnife.bind(this);
        GsManager.getInstance().onEvent("wodeshebao_1_01");
        initView();
        initData();
    }

    /**
     * The "bundle" extra is optional, and only huKou_type is read from it. The progress dialog is
     * created here and shown by InitAsyncTask.
     */
    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            huKou_type = bundle.getInt("huKou_type");
        }
        dialog = new MyProgressDialog(this, "信息上传中...");
    }

    private void initView() {
        mPayName.setText("新增参保人");
        // securityInterface must be set here before any upload runs in InitAsyncTask.
        securityInterface = RequestManage.creat(this);
    }

    private String phone;

    @OnClick({R.id.pay_return, R.id.info_img_01, R.id.info_img_02, R.id.comfirm_info_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_return:
                finish();
                break;
            case R.id.info_img_01:
                // Clears the front-side text fields before a new capture so that a failed
                // recognition does not leave older values behind. mFront itself is reset only in
                // onActivityResult.
                mAddress = "";
                mName = "";
                mNum = "";
                mNation = "";
                style = 1;
                // Denial is ignored, so nothing happens when the camera permission is refused.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄证件正面照!");
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.info_img_02:
                mPeriod = "";
                // Only mPeriod is cleared for the back side. style 2 routes the next camera result
                // to the back-side branch.
                style = 2;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄证件照!");
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.comfirm_info_button:
                // An invalid phone ends the click here, before the image and age checks.
                phone = mComfirmPhone.getText().toString().trim();
                if (!OtherTools.isChinaPhoneLegal(phone)) {
                    return;
                }
                if (mFront.equals("")) {
                    OtherTools.shortToast("请重新拍摄证件正面照!");
                } else if (mBack.equals("")) {
                    OtherTools.shortToast("请重新拍摄证件背面照!");
                } else {
                    // Age comes from the number recognised on the front photo. Allowed ranges are
                    // inclusive: 18 to 58 for 男 and 18 to 48 for 女. So a 59-year-old man or any
                    // 17-year-old is stopped, and any other gender value skips the age check.
                    int age_by_id_card = IdcardUtil.getAgeByIdCard(mNum, new Date());
                    if (gender.equals("男")) {
                        if (age_by_id_card > 58 || age_by_id_card < 18) {
                            OtherTools.shortToast("很抱歉,当前参保人年龄不能购买!");
                            return;
                        }
                    } else if (gender.equals("女")) {
                        if (age_by_id_card > 48 || age_by_id_card < 18) {
                            OtherTools.shortToast("很抱歉,当前参保人年龄不能购买!");
                            return;
                        }
                    }
                    new InitAsyncTask().execute();
                }

                break;
        }
    }

    /**
     * Set by the front-side recognition and stays empty until a front capture returns.
     */
    private String gender = "";

    /**
     * Maps the recognised gender to the code sent with upIdInfo. 男 gives 1, 女 gives 2, and
     * anything else, including an empty string, gives 3.
     */
    private int genderChoose() {
        switch (gender) {
            default:
                return 3;
            case "男":
                return 1;
            case "女":
                return 2;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the camera request started in takePic, code 600, are handled.
        if (requestCode != 600) {
            return;
        }
        if (data != null) {
            // style, set by the tapped image, says whether this result is the front or the back of
            // the card.
            InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");

            if (style == 1) {
                mAddress = info.getFieldString(TFieldID.ADDRESS);
                mName = info.getFieldString(TFieldID.NAME);
                gender = info.getFieldString(TFieldID.SEX);
                mNum = info.getFieldString(TFieldID.NUM);
                mNation = info.getFieldString(TFieldID.FOLK);

                // s starts at "0", so a ParseException from the validator leaves it at the value
                // the next check accepts. Any other result rejects the capture and keeps the
                // previous mFront.
                String s = "0";
                try {
                    s = VerifyID.IDCardValidate(mNum);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!s.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                } else {
                    // Address, name and number must all be non-empty, but nation is not checked.
                    // The nation is shown with 族 appended, so a recognised value X appears as X族.
                    if (mAddress != null && !mAddress.equals("") && mName != null && !mName.equals("") && mNum != null && !mNum.equals("")) {
                        mComfirmAddress.setText(mAddress);
                        mComfirmId.setText(mNum);
                        // The number field is locked once filled from the photo, so the number
                        // read later for the uploads is the recognised one.
                        mComfirmId.setEnabled(false);
                        mComfirmNation.setText(mNation + "族");
                        mComfirmName.setText(mName);
                        // CameraActivity.takeBitmap is a static field read after the camera
                        // returns. The bitmap is encoded to PNG bytes for Glide's preview and also
                        // saved through OtherTools.saveIdCard, whose result becomes mFront.
                        if (CameraActivity.takeBitmap != null) {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            byte[] data1 = outputStream.toByteArray();
                            Glide.with(this).load(data1).into(mInfoImg01);
                            mFront = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                        } else {
                            OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                            mFront = "";
                        }
                    } else {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        mFront = "";
                    }
                }
            } else if (style == 2) {
                // The back side needs only a non-empty validity period to be accepted.
                mPeriod = info.getFieldString(TFieldID.PERIOD);
                if (mPeriod != null && !mPeriod.equals("")) {
                    if (CameraActivity.takeBitmap != null) {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        byte[] data1 = outputStream.toByteArray();
                        Glide.with(this).load(data1).into(mInfoImg02);
                        mBack = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    } else {
                        OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                        mBack = "";
                    }
                } else {
                    OtherTools.shortToast("请重新拍摄身份证背面照");
                    mBack = "";
                }
            }
        } else {
            // A null result counts as a failed capture and clears the path for whichever side was
            // being taken.
            OtherTools.shortToast("识别失败,请重试!");
            if (style == 1) {
                mFront = "";
            } else if (style == 2) {
                mBack = "";
            }
        }
    }

    private int style;

    /**
     * Configures the engine for the given card type with recognition mode 0, starts it with the
     * engine's time key, and launches CameraActivity in take mode. The startup status is taken
     * before the support check below. When startup fails, only a log line and a toast follow.
     */
    void takePic(TengineID id) {
        mEngine.TR_SetSupportEngine(id);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        TStatus st = mEngine.TR_StartUP(this, mEngine.TR_GetEngineTimeKey());

        // The support call is repeated here, and its status decides whether this card type is
        // rejected.
        if (mEngine.TR_SetSupportEngine(id) == TStatus.TR_FAIL) {
            Toast.makeText(this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (st == TStatus.TR_OK) {
            Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
            EngineConfig cfg = new EngineConfig(mEngine, id);
            cfg.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            cfg.setShowModeChange(true);
            cfg.setbMattingOfIdcard(false);
            cfg.setCheckCopyOfIdcard(false);
            cfg.setDecodeInRectOfTakeMode(false);
            cfg.setSaveToData(false);
            cfg.setResultCode(601);
            intent.putExtra("EngineConfig", cfg);
            // Request code 600 is the value onActivityResult filters on.
            startActivityForResult(intent, 600);
        } else {
            LogUtils.info(st.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    /**
     * Runs the upload. onPreExecute shows the progress dialog, doInBackground encodes both saved
     * images to Base64 off the main thread, and onPostExecute starts the request chain on the main
     * thread.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            //正面照片
            frontBase64 = Base64.fileToBase64(mFront);
            //背面照片
            backBase64 = Base64.fileToBase64(mBack);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Requests are nested. The front upload (side 0) must return code 200 before the back
            // upload (side 1) starts. The back upload must also return 200 before upIdInfo sends
            // the text fields, gender code, phone and both returned image values. Any other code
            // shows the server message and stops the chain.
            Call<SbResult> call = securityInterface.upIdCard(payConfig.key, mComfirmId.getText().toString().trim(), 0, OtherTools.getMultipartBodyPart(mFront, "file1"));
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse<SbResult>() {
                @Override
                public void success(SbResult result) {
                    int code = result.getCode();
                    LogUtils.info("正面:" + result.toString());
                    if (code == 200) {
                        id_card_img = (String) result.getData();
                        Call<SbResult> call1 = securityInterface.upIdCard(payConfig.key, mComfirmId.getText().toString().trim(), 1, OtherTools.getMultipartBodyPart(mBack, "file1"));
                        new OkhttpPost<>(call1).postRequest(new OkhttpPost.successResponse<SbResult>() {
                            @Override
                            public void success(SbResult result) {
                                int code = result.getCode();
                                LogUtils.info("背面:" + result.toString());
                                if (code == 200) {
                                    id_card_img1 = (String) result.getData();
                                    int gender = genderChoose();
                                    Call<SbResult> call2 = securityInterface.upIdInfo(payConfig.key, null, mComfirmId.getText().toString().trim(),
                                            mComfirmName.getText().toString(), mComfirmNation.getText().toString(),
                                            gender, phone, id_card_img, id_card_img1);
                                    new OkhttpPost<>(call2).postRequest(new OkhttpPost.successResponse<SbResult>() {
                                        @Override
                                        public void success(SbResult result) {
                                            int code = result.getCode();
                                            if (code == 200) {
                                                // The returned data is parsed as a JSON object whose
                                                // id becomes payConfig.canbaoId. A JSONException is
                                                // only printed, and the next screen is not opened.
                                                Object data = result.getData();
                                                try {
                                                    JSONObject canbaoid = new JSONObject(data.toString());
                                                    payConfig.canbaoId = canbaoid.getInt("id");
                                                    // The next screen receives the household type, the
                                                    // ID number and the name.
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("huKou_type", huKou_type);
                                                    bundle.putString("id", mComfirmId.getText().toString().trim());
                                                    bundle.putString("name", mComfirmName.getText().toString().trim());
                                                    nextActivity(ConfirmSecurityActivity.class, false, bundle);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                OtherTools.shortToast("错误信息:" + result.getMsg());
                                            }
                                        }
                                    }, true);
                                } else {
                                    OtherTools.shortToast("错误信息:" + result.getMsg());
                                }
                            }
                        }, true);
                    } else {
                        OtherTools.shortToast("错误信息:" + result.getMsg());
                    }
                }
            }, true);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }
    }
}
