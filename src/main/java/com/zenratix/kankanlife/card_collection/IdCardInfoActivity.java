/*
 * Collects a person's ID card details through a form filled by photo recognition. The user scans
 * the front and back through an OCR camera screen, and the recognized fields fill editable views
 * that the user can correct. On confirm, the form is validated and the ID number is encrypted into
 * the shared RetrofitCollect.id. A lookup call then decides whether to go on, and InitAsyncTask
 * compresses and Base64-encodes both saved photos off the main thread. upLoadImage then sends the
 * images and, only after they succeed, the personal fields. The field style tells onActivityResult
 * which side was scanned, and mFront and mBack hold saved photo paths.
 */
package com.zenratix.kankanlife.card_collection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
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
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdCardInfoActivity extends BaseActivity {
    private String tips = "社保卡信息采集目前仅支持辽宁省朝阳市";
    /**
     * Path from OtherTools.saveIdCard for the front photo; it is reset to empty whenever a front
     * scan fails, and confirm refuses to submit while it is empty.
     */
    private String mFront = "";
    private String mBack = "";
    /**
     * The validity dates picked by hand, as integers built by joining the picker's strings:
     * "2015", "03", "09" gives 20150309.
     */
    private int mEnd;
    private int mStart;
    private DatePicker mPicker;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.info_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.id_tips)
    TextView mIdTips;
    @BindView(R.id.name_tips)
    TextView mNameTips;
    @BindView(R.id.nation_tips)
    TextView mNationTips;
    @BindView(R.id.time_tips)
    TextView mTimeTips;
    @BindView(R.id.address_tips)
    TextView mAddressTips;
    @BindView(R.id.info_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.comfirm_id)
    EditText mComfirmId;
    @BindView(R.id.comfirm_name)
    EditText mComfirmName;
    @BindView(R.id.comfirm_nation)
    EditText mComfirmNation;
    @BindView(R.id.comfirm_birth)
    EditText mComfirmBirth;
    @BindView(R.id.comfirm_sex)
    EditText mComfirmSex;
    @BindView(R.id.comfirm_address)
    EditText mComfirmAddress;
    @BindView(R.id.comfirm_jiguan)
    TextView mComfirmJiguan;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.comfirm_info_button)
    Button mComfirmInfoButton;
    /**
     * One recognition engine, reused for every capture; takePic reconfigures and restarts it
     * before each camera launch.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();
    private String mAddress = "";
    /**
     * 1 while the front is being scanned, 2 for the back; it is set before the camera opens and
     * read when the result returns. At its initial 0, a returning result updates nothing.
     */
    private int style;
    /**
     * Raw recognition results; the front-side values are cleared before each new front scan, but
     * the form views keep their text until a good result overwrites them.
     */
    private String mName = "";
    private String mNum = "";
    private String mPeriod = "";
    private String mNation = "";
    private String mBirth = "";
    private String mSex = "";
    private String mJiguan = "";
    private CardCollet mCollet;
    /**
     * Values captured at confirm time and read again by the chained upload calls; name holds the
     * AES-encrypted form once encryption succeeds.
     */
    private String name;
    private String nation;
    private String birthday;
    private String address;
    /**
     * Sex code sent to the server: 1, 2 or 9, chosen from the sex label.
     */
    private Integer iSex;
    private String time;
    private String jiguan;
    private MyProgressDialog mDialog;
    /**
     * Base64 of the compressed photos, written by InitAsyncTask in the background before
     * upLoadImage reads them.
     */
    private String mFrontString;
    private String mBackString;
    private LeftMenu mNationList;
    private LeftMenu mSexList;
    private List<String> nation_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_info);
        // Binding must come before initData, which hands the bound nation and sex views to the
        // LeftMenu pickers.
        ButterKnife.bind(this);
        initView();
        initData();
        // The ID and sex views can't be focused or long-pressed, so the ID number comes only from
        // a scan and sex only from the picker menu that a tap opens.
        mComfirmId.setFocusableInTouchMode(false);
        mComfirmSex.setFocusableInTouchMode(false);
        mComfirmId.setLongClickable(false);
        mComfirmSex.setLongClickable(false);
    }

    private void initData() {
        // One picker serves both validity fields; each tap replaces its listener, so a pick goes
        // to whichever field opened it last.
        mPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        mPicker.setRangeStart(1900, 1, 1);
        mPicker.setRangeEnd(2099, 12, 31);
        mPicker.setTextColor(Color.parseColor("#aaaaaa"));
        mPicker.setTextSize(20);
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        String[] nation = MyApplication.res.getStringArray(R.array.nation);
        mDialog = new MyProgressDialog(this, "请稍候...");
        nation_list = Arrays.asList(nation);
        mNationList = new LeftMenu(this, nation_list, mComfirmNation, "民族");
        // The order of these labels matches the three values accepted by the sex switch in the
        // confirm step.
        mSexList = new LeftMenu(this, new ArrayList<String>() {{
            add("男");
            add("女");
            add("其他");
        }}, mComfirmSex, "性别");
    }

    private void initView() {
        setWindows();
        // MIUI needs its own call for dark status-bar icons; other systems use the View flags in
        // setAndroidNativeLightStatusBar.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
    }

    @OnClick({R.id.id_card_return, R.id.info_img_01, R.id.info_img_02, R.id.start_time, R.id.end_time, R.id.comfirm_sex, R.id.comfirm_nation, R.id.comfirm_info_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.info_img_01:
                mAddress = "";
                mName = "";
                mNum = "";
                mNation = "";
                style = 1;
                mBirth = "";
                mSex = "";
                // The camera opens only after the permission is granted; onFail does nothing, so a
                // denial leaves the screen unchanged.
                AppPermissionRequest.getInstanse().checkPermission(IdCardInfoActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请扫描证件照!");
                        // Both sides use the same engine type; only style tells the result handler
                        // which fields to read.
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.info_img_02:
                mPeriod = "";
                style = 2;
                AppPermissionRequest.getInstanse().checkPermission(IdCardInfoActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请扫描证件照!");
                        takePic(TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.start_time:
                mPicker.show();
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // An empty year means nothing was picked, so the field and mStart keep
                        // their old values.
                        if (!year.equals("")) {
                            mStartTime.setText(year + "." + month + "." + day);
                            mStart = Integer.parseInt(year + month + day);
                        }
                    }
                });
                break;
            case R.id.end_time:
                mPicker.show();
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        if (!year.equals("")) {
                            mEndTime.setText(year + "." + month + "." + day);
                            mEnd = Integer.parseInt(year + month + day);
                            // Equal dates are also rejected. mStart stays 0 when the start date
                            // came from a scan, so this check passes then; the confirm step checks
                            // again using the text of both fields.
                            if (mStart >= mEnd) {
                                OtherTools.shortToast("截止时间不能早于起始时间!");
                                mEndTime.setText("");
                            }
                        }
                    }
                });
                break;
            case R.id.comfirm_sex:
                mSexList.show();
                break;
            case R.id.comfirm_nation:
                mNationList.show();
                break;
            case R.id.comfirm_info_button:
                name = mComfirmName.getText().toString().trim();
                // The ID text is not trimmed, unlike the other fields, and is validated exactly as
                // shown.
                String mId = mComfirmId.getText().toString();
                nation = mComfirmNation.getText().toString().trim();
                String sex = mComfirmSex.getText().toString().trim();
                birthday = mComfirmBirth.getText().toString().trim();
                address = mComfirmAddress.getText().toString().trim();
                jiguan = mComfirmJiguan.getText().toString().trim();
                if (name.equals("")) {
                    OtherTools.shortToast("姓名未填写!");
                    return;
                }
                try {
                    // If encryption throws, the exception is only logged and name keeps its plain
                    // text for the later upload.
                    name = AES.Encrypt(name);
                    LogUtils.info("加密后的name:" + name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A result of "0" means the number is valid; any other string is the message
                    // shown. A ParseException is only logged and confirmation carries on.
                    String result = VerifyID.IDCardValidate(mId);
                    if (!result.equals("0")) {
                        OtherTools.shortToast(result + "请重拍正面照");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    // RetrofitCollect.id is static and is sent by every later call from this
                    // screen: the lookup, the image upload and the data upload.
                    RetrofitCollect.id = AES.Encrypt(mId);
                    LogUtils.info("加密后的:" + RetrofitCollect.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Birthday is taken from the ID number, not the edit field: in an 18-digit number,
                // characters 6 to 13 hold the date, such as 19900307.
                birthday = mId.substring(6, 14);
                if (nation.equals("")) {
                    OtherTools.shortToast("请选择民族!");
                    return;
                }
                // Only one of the three labels passes, so an empty or unrecognised value is
                // rejected and every accepted value sets iSex in the switch below.
                if (!Arrays.asList("男", "女", "其他").contains(sex)) {
                    OtherTools.shortToast("请选择性别!");
                    return;
                } else {
                    switch (sex) {
                        case "男":
                            // These codes travel to upData through the snapshot taken in
                            // upLoadImage.
                            iSex = 1;
                            break;
                        case "女":
                            iSex = 2;
                            break;
                        case "其他":
                            iSex = 9;
                            break;
                    }
                }
                if (birthday.equals("")) {
                    OtherTools.shortToast("请填写合适的出生日期!");
                    return;
                }
                if (address.equals("")) {
                    OtherTools.shortToast("请填写家庭地址!");
                    return;
                }
                if (jiguan.equals("")) {
                    OtherTools.shortToast("请填写签发机关!");
                    return;
                }
                if (mStartTime.getText().toString().equals("") || mEndTime.getText().toString().equals("")) {
                    OtherTools.shortToast("请选择合适的有效期限!");
                    return;
                }
                // Dots are stripped before comparing, so "2015.03.09" becomes 20150309 and
                // "2099.12.31" becomes 20991231; an end that is equal or earlier is rejected.
                String start = mStartTime.getText().toString();
                int endInt = Integer.parseInt(mEndTime.getText().toString().replace(".", ""));
                int startInt = Integer.parseInt(start.replace(".", ""));
                if (endInt <= startInt) {
                    OtherTools.shortToast("起始时间大于截止时间,请选择正确的有限期!");
                    return;
                }
                // Sent as one range string, for example "2015.03.09-2035.03.09".
                time = mStartTime.getText().toString() + "-" + mEndTime.getText().toString();
                // The back photo is checked before the front one, so when both are missing the
                // back message shows.
                if (mBack.equals("")) {
                    OtherTools.shortToast("请重新拍摄证件反面!");
                    return;
                }
                if (mFront.equals("")) {
                    OtherTools.shortToast("请重新拍摄证件正面!");
                    return;
                }
                // The dialog stays open through the whole chain on success; each ending branch of
                // the callbacks dismisses it.
                mDialog.show();
                // Looks up the encrypted ID: state 200 goes straight to upload, 300 means the
                // person was already collected, and any other state shows the server's describe
                // text.
                mCollet.allInfo(RetrofitCollect.mAccessToken, RetrofitCollect.id, RetrofitCollect.uesr_id).enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 200) {
                                new InitAsyncTask().execute();
                            } else if (state == 300) {
                                LogUtils.info("当前信息:" + response.body().toString());
                                mDialog.dismiss();
                                // In the already-collected dialog, "continue" reruns the
                                // encode-and-upload path and the other button opens
                                // CollectOverActivity; the position-taking sure is left empty.
                                Dialog_Exit_Current_Account dialog_exit_current_account = new Dialog_Exit_Current_Account(IdCardInfoActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                    @Override
                                    public void sure(int position) {
                                    }

                                    @Override
                                    public void sure() {
                                        new InitAsyncTask().execute();
                                    }

                                    @Override
                                    public void cancle() {
                                        nextActivity(CollectOverActivity.class, true, null);
                                    }
                                }, "该用户已采集,是否继续?", "继续采集", "查看图片");
                                dialog_exit_current_account.show();
                            } else {
                                mDialog.dismiss();
                                OtherTools.shortToast("查询失败:" + response.body().getDescribe());
                            }
                        } else {
                            mDialog.dismiss();
                            OtherTools.shortToast("网络错误,请稍后再试!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        mDialog.dismiss();
                        OtherTools.shortToast("网络异常!");
                    }
                });
                break;
        }
    }

    /**
     * Uploads the two Base64 photos, then, only after state 200, the personal fields through
     * upData. A 500 shows the server text as is, and other states add a prefix.
     */
    private void upLoadImage() {
        try {
            // The document type is sent as "ID_CARD", and the user id is joined with "" to pass it
            // as a string.
            Call<ResultBean> call = mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "ID_CARD", mFrontString, mBackString, RetrofitCollect.uesr_id + "");
            // Snapshots iSex when the upload starts, so the inner callback sends that value even
            // if a later confirm changes the field.
            final Integer finalISex = iSex;
            call.enqueue(new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        int state = response.body().getState();
                        if (state == 200) {
                            try {
                                // Only encrypted name, sex, nation, issuing authority, validity
                                // range, address and user id are filled; every other parameter is
                                // passed as null.
                                mCollet.upData(RetrofitCollect.mAccessToken, RetrofitCollect.id, name, finalISex, nation, jiguan, time, null, address, null, null, null, null, null, null
                                        , null, null, null, RetrofitCollect.uesr_id, null, null, null, null, null, null, null, null, null).enqueue(new Callback<ResultBean>() {
                                    @Override
                                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                        mDialog.dismiss();
                                        if (response.isSuccessful() && response.errorBody() == null) {
                                            int state = response.body().getState();
                                            if (state == 200) {
                                                // Both uploads succeeded, so the flow moves on to
                                                // StyleCardActivity.
                                                nextActivity(StyleCardActivity.class, false, null);
                                            } else if (state == 500) {
                                                OtherTools.shortToast(response.body().getDescribe());
                                            } else {
                                                OtherTools.shortToast("个人信息:" + response.body().getDescribe());
                                            }
                                        } else {
                                            OtherTools.shortToast("网络错误,稍后再试!");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResultBean> call, Throwable t) {
                                        mDialog.dismiss();
                                        OtherTools.shortToast("网络异常!");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (state == 500) {
                            mDialog.dismiss();
                            OtherTools.shortToast(response.body().getDescribe());
                        } else {
                            mDialog.dismiss();
                            OtherTools.shortToast("照片上传:" + response.body().getDescribe());
                        }
                    } else {
                        mDialog.dismiss();
                        OtherTools.shortToast("网络错误,稍后再试!");
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    mDialog.dismiss();
                    OtherTools.shortToast("网络异常!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the engine, sets recognition mode 0 and starts it with its time key. It then selects
     * the engine again and stops if that fails. The camera opens only if startup returned TR_OK.
     */
    void takePic(TengineID tengineID) {
        mEngine.TR_SetSupportEngine(tengineID);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        TStatus initRes = mEngine.TR_StartUP(IdCardInfoActivity.this, mEngine.TR_GetEngineTimeKey());
        if (mEngine.TR_SetSupportEngine(tengineID) == TStatus.TR_FAIL) {
            Toast.makeText(IdCardInfoActivity.this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (initRes == TStatus.TR_OK) {
            Intent takeIntent = new Intent(getApplicationContext(), com.turui.android.activity.CameraActivity.class);
            EngineConfig config = new EngineConfig(mEngine, tengineID);
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            config.setShowModeChange(true);
            config.setbMattingOfIdcard(false);//设置图片是否抠图
            config.setCheckCopyOfIdcard(false);
            config.setDecodeInRectOfTakeMode(false);//True表示只识别扫描框中的内容
            config.setSaveToData(false);
            // Request code 600 below is the one onActivityResult matches on; the camera screen is
            // configured to reply with result code 601.
            config.setResultCode(601);
            takeIntent.putExtra("EngineConfig", config);
            startActivityForResult(takeIntent, 600);
        } else {
            LogUtils.info(initRes.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 600) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The recognized fields arrive as a serialized InfoCollection under the "info"
                // extra.
                InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                if (style == 1) {
                    mAddress = info.getFieldString(TFieldID.ADDRESS);
                    mName = info.getFieldString(TFieldID.NAME);
                    mNum = info.getFieldString(TFieldID.NUM);
                    mNation = info.getFieldString(TFieldID.FOLK);
                    mBirth = info.getFieldString(TFieldID.BIRTHDAY);
                    mSex = info.getFieldString(TFieldID.SEX);
                    // Address, name and number are required for an accepted front side; nation,
                    // birthday and sex may be missing and are shown as they came.
                    if (mAddress == null || mAddress.equals("") || mName == null || mName.equals("") || mNum == null || mNum.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        mFront = "";
                    } else {
                        mComfirmAddress.setText(mAddress);
                        mComfirmId.setText(mNum);
                        // The recognized nation gets the 族 character appended unless it is empty.
                        mComfirmNation.setText(mNation == null || mNation.equals("") ? "" : mNation + "族");
                        mComfirmName.setText(mName);
                        mComfirmBirth.setText(mBirth);
                        mComfirmSex.setText(mSex);
                        // CameraActivity.takeBitmap is a static field holding the last captured
                        // frame; it is encoded as PNG bytes for Glide to show, and saved to a file
                        // whose path becomes mFront.
                        if (CameraActivity.takeBitmap != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] bytes = baos.toByteArray();
                            Glide.with(this).load(bytes).into(mInfoImg01);
                            mFront = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                        } else {
                            OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                            mFront = "";
                        }
                    }
                } else if (style == 2) {
                    mPeriod = info.getFieldString(TFieldID.PERIOD);
                    mJiguan = info.getFieldString(TFieldID.ISSUE);
                    if (mPeriod == null || mPeriod.equals("") || mJiguan == null || mJiguan.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证背面照");
                        mBack = "";
                    } else {
                        // A period such as "2015.03.09-2035.03.09" is split into start and end.
                        // Text without both "-" and "." leaves the date fields as they were, for
                        // the user to pick.
                        if (mPeriod.contains("-") && mPeriod.contains(".")) {
                            String[] split = mPeriod.split("-");
                            mStartTime.setText(split[0]);
                            mEndTime.setText(split[1]);
                            // A permanent card's end is set to 2099.12.31, the last day the picker
                            // allows.
                            if (split[1].contains("长期")) {
                                mEndTime.setText("2099.12.31");
                            }
                        }
                        mComfirmJiguan.setText(mJiguan);
                        if (CameraActivity.takeBitmap != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] bytes = baos.toByteArray();
                            Glide.with(this).load(bytes).into(mInfoImg02);
                            // The back photo's file path; confirm needs it along with mFront.
                            mBack = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                        } else {
                            OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                            mBack = "";
                        }
                    }
                }
            } else {
                // No data came back, so the side being scanned is marked for a retake.
                OtherTools.shortToast("识别失败,请重试!");
                if (style == 1) {
                    mFront = "";
                } else if (style == 2) {
                    mBack = "";
                }
            }
        }
    }

    @Override
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // With dark true, the flags give dark status-bar icons over a layout drawn behind the
        // status bar; false keeps the full-screen layout with stable insets instead.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Runs the photo encoding off the main thread, then starts upLoadImage on the main thread.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Compresses copies of mFront and mBack and keeps the originals' paths, so running the
            // task again starts from the original files.
            String front = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(mFront));
            String back = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(mBack));
            // Each compressed file is read back as Base64 for the upload call.
            mFrontString = Base64.fileToBase64(front);
            mBackString = Base64.fileToBase64(back);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress dialog again; on the confirm path it is already visible.
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs after doInBackground finishes, so both Base64 strings are set
            // before the upload reads them.
            upLoadImage();
        }
    }
}
