/*
 * Runs an SMS verification screen for several bank-account operations, chosen by the SmsEnumAction
 * passed in the "bc_sms" extra: real-name check, account opening, and the transactions withdrawal,
 * recharge, buy, sell and channel signing. onCreate picks the mode. For account opening and
 * transactions it sends an SMS request at once through AutoSms or TransactionSms, which store the
 * serial numbers the server returns in fields. When the user submits the six-digit code,
 * onViewClicked sends a confirm request that reuses those serials, then opens a result screen or a
 * follow-up step. The real-name path may ask for a recorded video, which Task compresses,
 * Base64-encodes and uploads before checkOpen picks the next screen. A 60-second countdown
 * runnable and the isClick flag work together to stop repeated sends.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.iceteck.silicompressorr.SiliCompressor;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.DealResultShowActivity;
import com.zenratix.kankanlife.piggybank.EleAccountActivity;
import com.zenratix.kankanlife.piggybank.InCreaseActivity;
import com.zenratix.kankanlife.piggybank.OpenSuccessAccountActivity;
import com.zenratix.kankanlife.piggybank.PiggyBankActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.thirdclass.AbstractTextWatcher;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose behaviour depends on the mode extra; every network step reads the logged-in
 * user's phone through DES.decrypt and builds its request body with BCUtils.getBody.
 */
public class BCSmsActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.sms_phone_number)
    TextView mSmsPhoneNumber;
    @BindView(R.id.sms_send_message)
    TextView mSmsSendMessage;
    @BindView(R.id.sms_vertical)
    ImageView mSmsVertical;
    @BindView(R.id.sms_code)
    EditText mSmsCode;
    @BindView(R.id.sms_button)
    Button mSmsButton;
    /**
     * Mode read from the "bc_sms" extra; onCreate, onViewClicked and the confirm callbacks all
     * branch on it.
     */
    private SmsEnumAction mBcSms;
    private BiCaiInterface mBiCaiInterface;
    private User mUser;
    /**
     * Launching intent, kept so the resend and confirm steps can read its extras again.
     */
    private Intent mIntent;
    /**
     * Dialog passed to the confirm, video and checkOpen requests; mSmsDialog is used only while an
     * SMS is being requested.
     */
    private MyProgressDialog mDialog;
    /**
     * Set only by TransactionSms from the "bc_bean" extra; the transaction confirm branch and the
     * signing redirect read it and its first card.
     */
    private BCEleAccountBean.ResultBean mBc_bean;
    /**
     * Serials returned by the SMS commit call and sent back unchanged with the confirm request,
     * which links the typed code to that SMS.
     */
    private String mReqSerial;
    private String mValidateCodeSerialNum;
    private String mPreBankAccountNo;
    /**
     * The "from" extra, default 0; the value 1000 sends a finished recharge to InCreaseActivity
     * with a toast instead of to DealResultShowActivity.
     */
    private int mFrom;
    private MyProgressDialog mSmsDialog;
    /**
     * Path returned by OCRUtils.openLocalVideo; Task compresses the file at this path once
     * onActivityResult reports success.
     */
    private String videoPath;
    private String mCompressVideo;
    /**
     * Request code used both to start video capture and to recognise its result in
     * onActivityResult.
     */
    private final int videoRequestCode = 1000;
    /**
     * Name and ID number filled by initUserInfo in real-name mode and sent with the video upload.
     */
    private String mRealName;
    private String mUserCardId;
    private BCInfoShowBackBean.ResultBean mResultBean;
    /**
     * Guards against duplicate SMS requests: cleared before a request starts and while the
     * countdown runs, and set back to true on a failed request or when the countdown reaches zero.
     */
    private boolean isClick = true;
    private Handler handler = new Handler();
    /**
     * Seconds left before a resend is allowed. It is pre-decremented before display, so the first
     * value shown after a send is 59.
     */
    private int verification_code_count_down = 60;
    /**
     * Countdown tick: a successful send shows 59 and posts this runnable; each run shows one less
     * and reposts after 1000 ms, until the value that was decremented to 0 is seen on the next
     * run.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // At zero the resend link is re-enabled and the counter is reset to 60 for the next
            // send.
            if (verification_code_count_down == 0) {
                mSmsSendMessage.setEnabled(true);
                isClick = true;
                mSmsSendMessage.setText("重新发送");
                mSmsSendMessage.setTextColor(Color.parseColor("#086cd6"));
                verification_code_count_down = 60;
            } else {
                isClick = false;
                mSmsSendMessage.setEnabled(false);
                mSmsSendMessage.setText(MyApplication.res.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.res.getString(R.string.count_down_hint_2));
                mSmsSendMessage.setTextColor(Color.parseColor("#808080"));
                // Reposting itself gives one tick per second; onDestroy removes any pending post.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcsms);
        ButterKnife.bind(this);
        mUser = SPUtil.getUserInfo(this);
        GsManager.getInstance().onEvent("wallet_bc_sms");
        mBiCaiInterface = RequestManager.creatBC();
        mIntent = getIntent();
        mDialog = new MyProgressDialog(this, "正在处理中...");
        mSmsDialog = new MyProgressDialog(this, "短信发送中...");
        // The "bc_sms" extra must be present, because the equals calls below dereference mBcSms.
        mBcSms = (SmsEnumAction) mIntent.getSerializableExtra("bc_sms");
        mFrom = mIntent.getIntExtra("from", 0);
        if (mBcSms.equals(SmsEnumAction.BICAIBANK_AuthNameSms)) {
            mTitlebarName.setText("实名短信验证");
            String bankCardPhone = mIntent.getStringExtra("bankCardPhone");
            // Masks the card phone to its first three and last four characters, e.g. "13812345678"
            // becomes "138****5678".
            mSmsPhoneNumber.setText(bankCardPhone.substring(0, 3) + "****"
                    + bankCardPhone.substring(bankCardPhone.length() - 4, bankCardPhone.length()));
            // Real-name mode sends no SMS from this screen, so the resend link and its divider are
            // hidden.
            mSmsSendMessage.setVisibility(View.GONE);
            mSmsVertical.setVisibility(View.GONE);
            // Prefetches the real name and ID number that the video upload needs later.
            initUserInfo();
        } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
            mTitlebarName.setText("开户短信验证");
            String bankCardPhone = mIntent.getStringExtra("bankCardPhone");
            mSmsPhoneNumber.setText(bankCardPhone.substring(0, 3) + "****"
                    + bankCardPhone.substring(bankCardPhone.length() - 4, bankCardPhone.length()));
            // isClick starts true, so this first send always runs; clearing it blocks the resend
            // link until the request settles.
            if (isClick) {
                isClick = false;
                AutoSms(mIntent);
            }
        } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Withdrawal)
                || mBcSms.equals(SmsEnumAction.BICAIBANK_Recharge)
                || mBcSms.equals(SmsEnumAction.BICAIBANK_Buy)
                || mBcSms.equals(SmsEnumAction.BICAIBANK_Sell)
                || mBcSms.equals(SmsEnumAction.BICAIBANK_SignApply)
        ) {
            if (isClick) {
                isClick = false;
                TransactionSms();
            }
        }
        // The submit button is enabled only while the field is non-empty; the exact six-character
        // rule is checked on click.
        mSmsCode.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    mSmsButton.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
                    mSmsButton.setEnabled(false);
                } else {
                    mSmsButton.setBackgroundResource(R.drawable.btn_click);
                    mSmsButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Requests the SMS for a transaction mode. It sends the user's phone, the account's orgId, the
     * first card's details and the amount from "bc_money" to the commit endpoint for that mode,
     * then stores the returned serials and starts the countdown.
     */
    private void TransactionSms() {
        mSmsDialog.show();
        //获取电子账户bean
        mBc_bean = (BCEleAccountBean.ResultBean) mIntent.getSerializableExtra("bc_bean");
        String bankCardPhone = mBc_bean.getBankCardPhone();
        mSmsPhoneNumber.setText(bankCardPhone.substring(0, 3) + "****"
                + bankCardPhone.substring(bankCardPhone.length() - 4, bankCardPhone.length()));
        String orderMoney = mIntent.getStringExtra("bc_money");
        // Only the first card of the list is used, so the list must not be empty.
        BCEleAccountBean.ResultBean.CardListBean cardListBean = mBc_bean.getCardList().get(0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        map.put("orgId", mBc_bean.getOrgId());
        map.put("bankCardNum", cardListBean.getBankCardNum());
        map.put("bankCardPhone", cardListBean.getBankCardPhone());
        map.put("bankName", cardListBean.getBankName());
        map.put("amount", orderMoney);
        // call stays null unless the mode is one of the five below; both callers reach this method
        // only for those five.
        Call<BCOpenCommitBean> call = null;
        if (mBcSms.equals(SmsEnumAction.BICAIBANK_Recharge)) {
            mTitlebarName.setText("充值短信验证");
            call = mBiCaiInterface.bcRechargeCommit(BCUtils.getBody(this, map));
        } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Withdrawal)) {
            mTitlebarName.setText("提现短信验证");
            call = mBiCaiInterface.bcWithdrawalCommit(BCUtils.getBody(this, map));
        } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Buy)) {
            mTitlebarName.setText("购买短信验证");
            call = mBiCaiInterface.bcPurchaseCommit(BCUtils.getBody(this, map));
        } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Sell)) {
            mTitlebarName.setText("赎回短信验证");
            // Redemption also needs the product index and the request serial from the launching
            // screen.
            map.put("prdIndexId", mIntent.getStringExtra("prdIndexId"));
            map.put("reqSerial", mIntent.getStringExtra("reqSerial"));
            call = mBiCaiInterface.bcRedemptionCommit(BCUtils.getBody(this, map));
        } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_SignApply)) {
            mTitlebarName.setText("通道签约验证");
            // Channel signing also sends the card phone again under the key phoneNum.
            map.put("phoneNum", cardListBean.getBankCardPhone());
            call = mBiCaiInterface.signAtiveApply(BCUtils.getBody(this, map));
        }

        // The response arrives as a BCOpenCommitBean; code 200 means the SMS was sent.
        RequestManager.requestBcPost(call, mSmsDialog, new BCCallBackListener() {
            @Override
            public void callListener(Object o) {
                BCOpenCommitBean bean = (BCOpenCommitBean) o;
                if (bean.getCode() == 200) {
                    BCOpenCommitBean.DataBean data = bean.getData();
                    // These three serials feed the confirm request; mPreBankAccountNo is read only
                    // in SignApply mode.
                    mReqSerial = data.getReqSerial();
                    mValidateCodeSerialNum = data.getValidateCodeSerialNum();
                    mPreBankAccountNo = data.getPreBankAccountNo();
                    OtherTools.longToast("短信发送成功");
                    // Shows 59 right away, then the runnable continues the countdown from there.
                    mSmsSendMessage.setText("剩余" + --verification_code_count_down + "秒");
                    mSmsSendMessage.setTextColor(Color.parseColor("#808080"));
                    handler.postDelayed(runnable, 1000);
                } else {
                    // A rejected send lets the user press the resend link again at once.
                    isClick = true;
                    OtherTools.shortToast("短信发送失败:" + bean.getMessage());
                }
            }

            @Override
            public void failed() {
                // A transport failure also re-enables resending.
                isClick = true;
            }
        });
    }

    /**
     * Requests the account-opening SMS, sending occupation, industry, card, bank and address
     * extras, and parses the raw JSON body rather than a typed bean.
     */
    private void AutoSms(Intent intent) {
        mSmsDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        map.put("orgId", BCUtils.getOrgId(this));
        map.put("userDuty", intent.getStringExtra("userDuty"));
        map.put("industry", intent.getStringExtra("industry"));
        map.put("bankCardNum", intent.getStringExtra("bankCardNum"));
        String bankCardPhone = intent.getStringExtra("bankCardPhone");
        mSmsPhoneNumber.setText(bankCardPhone.substring(0, 3) + "****"
                + bankCardPhone.substring(bankCardPhone.length() - 4, bankCardPhone.length()));
        map.put("bankCardPhone", bankCardPhone);
        map.put("bankName", intent.getStringExtra("bankName"));
        map.put("residentAddress", intent.getStringExtra("residentAddress"));
        mBiCaiInterface.BCOpenCommit(BCUtils.getBody(this, map))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Counts as success only when the HTTP status succeeded and there is no
                        // error body; the JSON "state" field then decides the outcome.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            try {
                                String result = response.body().string();
                                JSONObject jsonObject = new JSONObject(result);
                                int state = jsonObject.getInt("state");
                                if (state == 200) {
                                    JSONObject data = jsonObject.getJSONObject("result");
                                    // Each result key is optional; a missing key leaves the field
                                    // at its earlier value, and the two fields declared at the
                                    // bottom start as empty strings.
                                    if (data.has("validateCodeSerialNum")) {
                                        mValidateCodeSerialNum = data.getString("validateCodeSerialNum");
                                    }
                                    if (data.has("verifyIdentity")) {
                                        mVerifyIdentity = data.getString("verifyIdentity");
                                    }
                                    if (data.has("liveOrderNo")) {
                                        mLiveOrderNo = data.getString("liveOrderNo");
                                    }
                                    OtherTools.longToast("短信发送成功");
                                    mSmsSendMessage.setText("剩余" + --verification_code_count_down + "秒");
                                    mSmsSendMessage.setTextColor(Color.parseColor("#808080"));
                                    handler.postDelayed(runnable, 1000);
                                } else {
                                    // A non-200 state shows the server's "describe" text and
                                    // closes the screen, so the user goes back to the form that
                                    // launched it.
                                    OtherTools.longToast("短信发送失败:" + jsonObject.getString("describe") + ",请重试!");
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.info("开户短信:" + e.getMessage());
                            }
                        } else {
                            // HTTP-level failure: resending is allowed again and the error body
                            // text is shown.
                            isClick = true;
                            try {
                                String string = response.errorBody().string();
                                OtherTools.shortToast("网络出小差了:" + string);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached on every onResponse path, so the sending dialog always closes.
                        mSmsDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure: resending is allowed again and the dialog is closed.
                        isClick = true;
                        OtherTools.shortToast("网络出小差了!");
                        LogUtils.info(t.getMessage());
                        mSmsDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the user's stored real name and ID number with no progress dialog; nothing is stored
     * unless state is 200.
     */
    private void initUserInfo() {
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("orgId", BCUtils.getOrgId(this));
        mMap.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        RequestManager.requestBcPost(mBiCaiInterface.BCShowBack(BCUtils.getBody(this, mMap)), null, new BCCallBackListener() {
            @Override
            public void callListener(Object o) {
                BCInfoShowBackBean bean = (BCInfoShowBackBean) o;
                if (bean.getState() == 200) {
                    BCInfoShowBackBean.ResultBean result = bean.getResult();
                    mRealName = result.getRealName();
                    mUserCardId = result.getUserCardId();
                    // mResultBean is kept only when a non-empty name came back; the name and ID
                    // fields are set even when the name is empty.
                    if (mRealName != null && !mRealName.equals("")) {
                        mResultBean = result;
                    }
                }
            }
        });
    }

    @OnClick({R.id.about_return, R.id.sms_button, R.id.sms_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.sms_send_message:
                // Resend follows the same routing as onCreate; during the countdown isClick is
                // false and the link is disabled, so taps do nothing.
                if (mBcSms != null && mBcSms.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    if (isClick) {
                        isClick = false;
                        AutoSms(mIntent);
                    }
                } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Withdrawal)
                        || mBcSms.equals(SmsEnumAction.BICAIBANK_Recharge)
                        || mBcSms.equals(SmsEnumAction.BICAIBANK_Buy)
                        || mBcSms.equals(SmsEnumAction.BICAIBANK_Sell)
                        || mBcSms.equals(SmsEnumAction.BICAIBANK_SignApply)) {
                    if (isClick) {
                        isClick = false;
                        TransactionSms();
                    }
                }
                break;
            case R.id.sms_button:
                String smcCode = mSmsCode.getText().toString().trim();
                // Requires exactly six characters after trimming: "12345" is rejected and "123456"
                // is accepted. Digits are not checked.
                if (smcCode.equals("") || smcCode.length() != 6) {
                    OtherTools.shortToast("请输入六位数的验证码");
                    return;
                }
                // The dialog shown here is handed to the confirm request for that mode.
                mDialog.show();
                HashMap<String, Object> map = new HashMap<>();
                // Real-name mode sends only the typed code and login phone. If the reply asks for
                // detection ("1"), a dialog asks for a video; otherwise checkOpen runs at once.
                if (mBcSms != null && mBcSms.equals(SmsEnumAction.BICAIBANK_AuthNameSms)) {
                    map.put("phoneCheckCode", smcCode);
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    Call<BCAuthCodeBean> call = mBiCaiInterface.BCAuthCode(BCUtils.getBody(this, map));
                    OkhttpPost<BCAuthCodeBean> bcAuthCodeBeanOkhttpPost = new OkhttpPost<>(call, mDialog);
                    bcAuthCodeBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<BCAuthCodeBean>() {
                        @Override
                        public void success(BCAuthCodeBean authCodeBean) {
                            if (authCodeBean.getCode() == 200) {
                                if (authCodeBean.getData().getNeedDetection().equals("1")) {
                                    Dialog_Exit_Current_Account dExitCurrentAccount = new Dialog_Exit_Current_Account(BCSmsActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                        @Override
                                        public void sure() {
                                            // Opens video capture; the result returns through
                                            // onActivityResult with videoRequestCode, and the
                                            // returned path is kept for Task.
                                            videoPath = OCRUtils.openLocalVideo(BCSmsActivity.this, videoRequestCode);
                                        }

                                        @Override
                                        public void cancle() {
                                        }

                                        @Override
                                        public void sure(int count) {
                                        }
                                    }, "为保证个人信息安全,请录制视频", "确定");
                                    dExitCurrentAccount.show();
                                } else {
                                    checkOpen();
                                }
                            }
                        }
                    }, false);
                } else if (mBcSms != null && mBcSms.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    // The open-account confirm combines the serial, identity value and live order
                    // number saved by AutoSms with the typed code and the card phone from the
                    // intent.
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("orgId", BCUtils.getOrgId(this));
                    map.put("uid", mUser.getId());
                    map.put("validateCodeSerialNum", mValidateCodeSerialNum);
                    map.put("validateCode", smcCode);
                    map.put("validatePhoneNum", mIntent.getStringExtra("bankCardPhone"));
                    map.put("verifyIdentity", mVerifyIdentity);
                    map.put("liveOrderNo", mLiveOrderNo);
                    RequestManager.requestBcPost(mBiCaiInterface.BCOpenConfirm(BCUtils.getBody(this, map)), mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object o) {
                            BCOpenConfirmBean bean = (BCOpenConfirmBean) o;
                            if (bean.getCode() == 200) {
                                BCOpenConfirmBean.DataBean data = bean.getData();
                                // On success the activity opens OpenSuccessAccountActivity with
                                // the mode and result data, and stays on the back stack.
                                Intent intent = new Intent(BCSmsActivity.this, OpenSuccessAccountActivity.class);
                                intent.putExtra("bc_sms", mBcSms);
                                intent.putExtra("bc_data", data);
                                BCSmsActivity.this.startActivity(intent);
                            } else {
                                OtherTools.shortToast(bean.getMessage());
                            }
                        }
                    });
                } else {
                    // Transaction confirm: reuses the stored card, amount and serials from
                    // TransactionSms, which onCreate always ran in these modes, so mBc_bean is
                    // set.
                    String orderMoney = mIntent.getStringExtra("bc_money");
                    BCEleAccountBean.ResultBean.CardListBean cardListBean = mBc_bean.getCardList().get(0);
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("orgId", mBc_bean.getOrgId());
                    // Sell later replaces this reqSerial with the one from the launching intent.
                    map.put("reqSerial", mReqSerial);
                    map.put("bankCardNum", cardListBean.getBankCardNum());
                    map.put("bankName", cardListBean.getBankName());
                    map.put("amount", orderMoney);
                    map.put("validateCode", smcCode);
                    map.put("validateCodeSerialNum", mValidateCodeSerialNum);
                    map.put("phoneNum", cardListBean.getBankCardPhone());
                    map.put("uid", mUser.getId());
                    Call<BCRechargeConfirmBean> call = null;
                    // The result intent is built before the call so each mode can set its
                    // "function" label. It is final because the callbacks below start it.
                    final Intent intent = new Intent(this, DealResultShowActivity.class);
                    if (mBcSms.equals(SmsEnumAction.BICAIBANK_Withdrawal)) {
                        // Withdrawal sends the fixed withdrawal type "0".
                        map.put("withDrawType", "0");
                        call = mBiCaiInterface.bcWithdrawalConfirm(BCUtils.getBody(this, map));
                        intent.putExtra("function", "提现");
                    } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Recharge)) {
                        call = mBiCaiInterface.bcRechargeConfirm(BCUtils.getBody(this, map));
                        intent.putExtra("function", "充值");
                    } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Buy)) {
                        map.put("prdIndexId", mIntent.getStringExtra("prdIndexId"));
                        map.put("bankElecAccountNum", mBc_bean.getBankElecAccountNum());
                        call = mBiCaiInterface.bcPurchaseConfirm(BCUtils.getBody(this, map));
                        intent.putExtra("function", "购买");
                    } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_Sell)) {
                        map.put("bankElecAccountNum", mBc_bean.getBankElecAccountNum());
                        map.put("reqSerial", mIntent.getStringExtra("reqSerial"));
                        map.put("prdIndexId", mIntent.getStringExtra("prdIndexId"));
                        call = mBiCaiInterface.bcRedemptionConfirm(BCUtils.getBody(this, map));
                        intent.putExtra("function", "赎回");
                    } else if (mBcSms.equals(SmsEnumAction.BICAIBANK_SignApply)) {
                        map.put("preBankAccountNo", mPreBankAccountNo);
                        call = mBiCaiInterface.signAtiveVerif(BCUtils.getBody(this, map));
                    }
                    // Every mode's confirm reply is parsed as a BCRechargeConfirmBean, so the
                    // success and failure handling below is shared.
                    RequestManager.requestBcPost(call, mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object o) {
                            BCRechargeConfirmBean rechargeBean = (BCRechargeConfirmBean) o;
                            LogUtils.info("交易返回:" + rechargeBean.toString());
                            if (rechargeBean.getCode() == 200) {
                                // A successful channel signing needs no result screen: a toast
                                // asks the user to recharge again and the screen closes.
                                if (mBcSms != null && mBcSms.equals(SmsEnumAction.BICAIBANK_SignApply)) {
                                    OtherTools.longToast("签约成功,请重新充值!");
                                    finish();
                                    return;
                                }
                                BCRechargeConfirmBean.DataBean data = rechargeBean.getData();
                                String orderStatus = data.getOrderStatus();
                                // orderStatus "0" counts as complete; any other status is still a
                                // success reply, but its message is passed on and shown as in
                                // progress.
                                if (orderStatus.equals("0")) {
                                    // Launched from screen 1000, the recharge outcome is shown as
                                    // a toast and InCreaseActivity opens; otherwise
                                    // DealResultShowActivity opens.
                                    if (mFrom == 1000) {
                                        OtherTools.longToast("充值成功!");
                                        startActivity(new Intent(BCSmsActivity.this, InCreaseActivity.class));
                                    } else {
                                        BCSmsActivity.this.startActivity(intent);
                                    }
                                } else {
                                    String orderMsgContent = data.getOrderMsgContent();
                                    if (mFrom == 1000) {
                                        OtherTools.longToast("充值处理中:" + orderMsgContent);
                                        startActivity(new Intent(BCSmsActivity.this, InCreaseActivity.class));
                                    } else {
                                        intent.putExtra("orderMsgContent", orderMsgContent);
                                        BCSmsActivity.this.startActivity(intent);
                                    }
                                }
                            } else {
                                // A failed recharge is examined further through the nested sign
                                // data; a failure in any other mode only shows the server message.
                                if (mBcSms != null && mBcSms.equals(SmsEnumAction.BICAIBANK_Recharge)) {
                                    BCRechargeConfirmBean.DataBean data = rechargeBean.getData();
                                    BCRechargeConfirmBean.DataBean.signData signData = data.getData();
                                    String signStatus = signData.getSignStatus();
                                    // signStatus "Y" means the card is already signed, so the
                                    // failure code is treated like a completed recharge.
                                    if (signStatus != null && signStatus.equals("Y")) {
                                        if (mFrom == 1000) {
                                            OtherTools.longToast("充值成功!");
                                            startActivity(new Intent(BCSmsActivity.this, InCreaseActivity.class));
                                        } else {
                                            BCSmsActivity.this.startActivity(intent);
                                        }
                                    } else {
                                        String signType = signData.getSignType();
                                        // signType "B" is settled here: signApply is sent with the
                                        // typed code, the stored SMS serial and the apiPackSeq and
                                        // reqSerial from this failed reply, then the same success
                                        // routing runs.
                                        if (signType != null && signType.equals("B")) {
                                            // This local map shadows the outer request map, so the
                                            // confirm parameters are not sent to signApply.
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                                            map.put("orgId", mBc_bean.getOrgId());
                                            map.put("validateCode", smcCode);
                                            map.put("validateCodeSerialNum", mValidateCodeSerialNum);
                                            map.put("apiPackSeq", data.getApiPackSeq());
                                            map.put("reqSerial", data.getReqSerial());
                                            RequestManager.requestBcPost(mBiCaiInterface.signApply(BCUtils.getBody(BCSmsActivity.this, map)), null, new BCCallBackListener() {
                                                @Override
                                                public void callListener(Object o) {
                                                    BCRechargeConfirmBean signApplyBean = (BCRechargeConfirmBean) o;
                                                    if (signApplyBean.getCode() == 200) {
                                                        if (mFrom == 1000) {
                                                            OtherTools.longToast("充值成功!");
                                                            startActivity(new Intent(BCSmsActivity.this, InCreaseActivity.class));
                                                        } else {
                                                            BCSmsActivity.this.startActivity(intent);
                                                        }
                                                    } else {
                                                        OtherTools.shortToast("交易失败:" + signApplyBean.getMessage());
                                                    }
                                                }
                                            });
                                        } else if (signType != null && signType.equals("Z")) {
                                            Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(BCSmsActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                                @Override
                                                public void sure() {
                                                    Intent intent = new Intent(BCSmsActivity.this, BCSignApplyActivity.class);
                                                    intent.putExtra("bc_bean", mBc_bean);
                                                    startActivity(intent);
                                                    finish();
                                                }

                                                @Override
                                                public void cancle() {
                                                }

                                                @Override
                                                public void sure(int i) {
                                                }
                                            }, "当前绑定银行卡未进行代收通道签约,签约后可进行资金转入", "去签约", "取消");
                                            dialog.show();
                                        } else {
                                            OtherTools.shortToast("交易失败:" + rechargeBean.getMessage());
                                        }
                                    }
                                } else {
                                    OtherTools.shortToast("交易失败:" + rechargeBean.getMessage());
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case videoRequestCode:
                    new Task().execute();
                    break;
                default:
                    videoPath = "";
                    break;
            }
        }
    }

    /**
     * Background video step: doInBackground compresses the file at videoPath into the app's
     * external "kankan" directory and returns its Base64 text, or null if any step throws.
     * onPostExecute uploads the result.
     */
    class Task extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                mCompressVideo = SiliCompressor.with(BCSmsActivity.this).compressVideo(videoPath, externalFilesDir.getAbsolutePath());
                return Base64.Mp4ToBase64(mCompressVideo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog opened here is dismissed on every path of onPostExecute and of the upload
            // callbacks.
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orgId", BCUtils.getOrgId(BCSmsActivity.this));
                map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                // The Base64 text is percent-encoded with Uri.encode, so characters such as '+',
                // '/' and '=' reach the body encoded.
                map.put("uploadFile", Uri.encode(result, "UTF-8"));
                // The file name is the current time in milliseconds plus ".mp4".
                map.put("fileName", System.currentTimeMillis() + ".mp4");
                map.put("realName", mRealName);
                map.put("userCardId", mUserCardId);
                map.put("flag", true);
                // A new interface instance from RequestManager.creatBC is used here instead of the
                // field.
                RequestManager.creatBC().BCLiveName(BCUtils.getBody(BCSmsActivity.this, map))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.errorBody() == null && response.isSuccessful()) {
                                    try {
                                        String result = response.body().string();
                                        LogUtils.info(result);
                                        JSONObject jsonObject = new JSONObject(result);
                                        int state = jsonObject.getInt("state");   //200  请求成功
                                        if (state == 200) {
                                            JSONObject data = jsonObject.getJSONObject("result");
                                            String verification = data.getString("verification");    //20  校验通过     30  校验不通过
                                            // A verification value other than "20" or "30" does
                                            // nothing more than close the dialog.
                                            if (verification.equals("30")) {
                                                OtherTools.showDialog(BCSmsActivity.this, "人脸验证不匹配", "确定");
                                            } else if (verification.equals("20")) {
                                                checkOpen();
                                            }
                                        } else {
                                            OtherTools.shortToast(jsonObject.getString("describe"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // The error body is read and then discarded; no message is
                                        // shown for this case.
                                        response.errorBody().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                mDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                OtherTools.shortToast("网络出小差了");
                                mDialog.dismiss();
                            }
                        });
            } else {
                OtherTools.shortToast("视频上传失败,请稍后再试!");
                mDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    //查询当前用户是否开通第三方平台账户
    private void checkOpen() {
        // The reply field hasOpenBank decides where to go next; a value other than "1", "2" or "3"
        // does nothing, and a non-200 code shows the server message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", BCUtils.getOrgId(this));
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        BiCaiInterface biCaiInterface = RequestManager.creatBC();
        Call<BCCheckOpenBean> bcCheckOpenBeanCall = biCaiInterface.BCCheckOpen(BCUtils.getBody(this, map));
        RequestManager.requestBcPost(bcCheckOpenBeanCall, mDialog, new BCCallBackListener() {
            @Override
            public void callListener(Object o) {
                BCCheckOpenBean bean = (BCCheckOpenBean) o;
                if (bean.getCode() == 200) {
                    BCCheckOpenBean.DataBean data = bean.getData();
                    String hasOpenBank = data.getHasOpenBank();
                    // "1" and "3" both clear the PigBankEvent check flag, return to
                    // PiggyBankActivity and close this screen; "2" opens EleAccountActivity in
                    // open-account mode and keeps this screen.
                    if (hasOpenBank.equals("1")) {
                        PigBankEvent.setCheckAccount(false);
                        startActivity(new Intent(BCSmsActivity.this, PiggyBankActivity.class));
                        OtherTools.longToast("您已实名完成,请重新选择产品购买!");
                        finish();
                    } else if (hasOpenBank.equals("2")) {
                        Intent intent = new Intent(BCSmsActivity.this, EleAccountActivity.class);
                        intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                        startActivity(intent);
                    } else if (hasOpenBank.equals("3")) {
                        OtherTools.longToast("当前账户正在审核中,请耐心等待");
                        PigBankEvent.setCheckAccount(false);
                        startActivity(new Intent(BCSmsActivity.this, PiggyBankActivity.class));
                        finish();
                    }
                } else {
                    OtherTools.shortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Starts as empty strings, so the open-account confirm sends "" when the AutoSms reply lacked
     * these keys. Field initialisers run at construction, before onCreate, even though these are
     * declared last.
     */
    private String mVerifyIdentity = "";
    private String mLiveOrderNo = "";
}
