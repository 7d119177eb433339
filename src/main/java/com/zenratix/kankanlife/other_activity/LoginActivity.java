/*
 * Runs the login screen, which offers three ways in: an SMS verification code, WeChat
 * authorization, and carrier one-key verification through SecVerify. Every successful path wraps
 * the returned User in a one-shot Observable, subscribes MineFragment.observer to it if one is
 * set, and then finishes the activity. WeChat login goes through linkUid_Phone. A status of 1031
 * from it opens a bind prompt, and confirming that prompt runs one-key verification in binding
 * mode, with BindPhoneActivity as the fallback. The preVerify result stored in mobPreVerify
 * decides whether one-key verification is tried at all. The code-request button shares a flag and
 * a countdown with a Runnable posted on mHandler.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.MyLoginAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.dialog.LoginAgreeDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.UserLogin;
import com.zenratix.kankanlife.fragment.MineFragment;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.thirdclass.AbstractTextWatcher;
import com.zenratix.kankanlife.thirdclass.UMAuthListenerImp;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OperatorUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * 登录
 */
public class LoginActivity extends BasicActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {

    /**
     * These view fields are injected by ButterKnife.bind in onCreate, so none of them can be
     * touched before that call.
     */
    @BindView(R.id.account_bg_msg)
    ImageView mAccountBgMsg;
    @BindView(R.id.account_msg)
    EditText mAccountMsg;
    /**
     * Clear button for the phone field; afterTextChanged shows it only while the phone field holds
     * non-space text.
     */
    @BindView(R.id.xxx_msg)
    ImageView xxx_msg;
    @BindView(R.id.code_msg)
    EditText mCodeMsg;
    /**
     * Acts both as the request-code button and as the countdown display written by getMsgCode and
     * runnable.
     */
    @BindView(R.id.get_msg_code)
    TextView mGetMsgCode;
    @BindView(R.id.account_layout_msg)
    RelativeLayout mAccountLayoutMsg;
    @BindView(R.id.password_layout_msg)
    RelativeLayout mPasswordLayoutMsg;
    /**
     * Agreement checkbox; isAgree reads it before any code request, SMS login or WeChat
     * authorization.
     */
    @BindView(R.id.login_check_box)
    CheckBox mLoginCheckBox;
    @BindView(R.id.agree_text)
    TextView agreeText;
    @BindView(R.id.msg_login_button)
    Button mMsgLoginButton;
    @BindView(R.id.account_bg1_msg)
    ImageView mAccountBg1Msg;
    @BindView(R.id.msg_input_lin)
    LinearLayout mMsgInputLin;
    @BindView(R.id.msg_login_tips)
    TextView mMsgLoginTips;
    @BindView(R.id.kuaijie_login)
    LinearLayout mKuaijieLogin;
    @BindView(R.id.wx_login_icon)
    RelativeLayout mWxLoginIcon;
    @BindView(R.id.onkey_login_icon)
    RelativeLayout mOnkeyLoginIcon;
    @BindView(R.id.wx_login_view)
    RelativeLayout mWxLoginView;
    @BindView(R.id.msg_login_re)
    RelativeLayout mMsgLoginRe;

    @BindView(R.id.wx_login_lin)
    LinearLayout mWxLoginLin;
    private UMShareAPI mShareAPI;
    private MyProgressDialog please_wait_dialog;
    /**
     * Filled from the WeChat authorization callback and then reused for the login request, the
     * binding request, the saved preferences and the BindPhoneActivity extras.
     */
    private String mWX_uid, mIconurl;
    /**
     * Holds the most recently created user Observable; each successful login path replaces it.
     */
    private Observable observable;
    private String mScreen_name;
    private UserService userService;
    private Dialog_Exit_Current_Account mDialogTips;
    /**
     * Account id taken from a status-1031 WeChat response, or 0 when that response has no user; it
     * is passed to miaoYanBindWechat and to BindPhoneActivity.
     */
    private int mId;
    /**
     * Mode codes passed to shanyan(i): shanyan (0) logs in with the carrier token, and
     * wechatShanyan (2) binds the carrier number to the WeChat account.
     */
    private final int shanyan = 0;
    private final int wechatShanyan = 2;
    /**
     * Set to shanyan on a one-key click and to wechatShanyan after WeChat authorization. sure()
     * later replays it, and linkUid_Phone also sends it to the server as the login type.
     */
    private int loginType;

    /*发送验证码相关开始*/
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Ticks once per second. getMsgCode shows 29 and posts this Runnable; each run with a
            // non-zero count shows the decremented value and reposts, so the display goes 28 down
            // to 0. The next run finds 0, restores the button text, allows a new request and
            // resets the count to 30.
            if (verification_code_count_down == 0) {
                mGetMsgCode.setText(MyApplication.res.getString(R.string.get_verification_code));
                is_allow_get_verification_code = true;
                verification_code_count_down = 30;
            } else {
                mGetMsgCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Created along with the activity on the main thread, so runnable updates the view on the UI
     * thread; onDestroy removes pending posts.
     */
    Handler mHandler = new Handler();
    /**
     * False while a code request is in flight or the countdown is running. Every failure path sets
     * it back to true, as does the end of the countdown.
     */
    private boolean is_allow_get_verification_code = true;
    private int verification_code_count_down = 30;

    /*发送验证码相关结束*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set and bound before initData and initView, because both of
        // them configure the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the same "style" switch as initView, reading it from the newly delivered intent.
        // A null style shows the WeChat view, "msg" shows SMS login, and any other value leaves
        // visibility unchanged. Pre-verification is not repeated here.
        String style = intent.getStringExtra("style");
        if (style == null) {
            mWxLoginView.setVisibility(View.VISIBLE);
            mMsgLoginRe.setVisibility(View.GONE);
        } else {
            LogUtils.info(style);
            switch (style) {
                case "msg":
                    mWxLoginIcon.setVisibility(View.GONE);
                    mOnkeyLoginIcon.setVisibility(View.VISIBLE);
                    mWxLoginView.setVisibility(View.GONE);
                    mMsgLoginRe.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void initData() {
        mShareAPI = UMShareAPI.get(this);
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.login_ing));
        OtherTools.setPhoneEmptyFormat(mAccountMsg);
        // One UserService instance is reused for the SMS login, code requests and WeChat login;
        // miaoYanLogin creates its own.
        userService = RetrofitManager.getInstance().create(UserService.class);
        ClickableSpan userAgreement = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                OtherActivityUtil.toNormalWebview(LoginActivity.this, "用户协议", "http://docs.example/agreement/user.html");
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OtherActivityUtil.toNormalWebview(LoginActivity.this, "隐私协议", "http://docs.example/agreement/privacy.html");
            }
        };
        // Span offsets come from the string lengths. "阅读并同意" is 5 chars and text1 is 11, so the
        // user-agreement span covers 5 to 11. text2 is 7 chars, so the privacy span covers 11 to
        // 18, which includes the leading "、".
        String text1 = "阅读并同意" + "《用户协议》";
        String text2 = "、" + "《隐私协议》";
        String text3 = text1 + text2;
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text3);

        spannableBuilder.setSpan(userAgreement, "阅读并同意".length(), text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacy, text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), "阅读并同意".length(), text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the links
        // would not respond. The transparent highlight hides the tap flash.
        agreeText.setHighlightColor(Color.TRANSPARENT);
        agreeText.setClickable(true);
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(spannableBuilder);
        // Submits automatically once at least 4 characters are typed and the phone number passes
        // the check. Because smsLogin accepts only exactly 4, a fifth character produces its
        // length toast instead of a request.
        mCodeMsg.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                LogUtils.info("验证码:" + s);
                if (s.length() >= 4) {
                    String replace = mAccountMsg.getText().toString().replaceAll(" ", "").trim();
                    if (OtherTools.isTelePhoneNoTip(replace)) {
                        smsLogin();
                    }
                }
            }
        });
    }

    private void initView() {
        String style = getIntent().getStringExtra("style");
        if (style == null) {
            mWxLoginView.setVisibility(View.VISIBLE);
            mMsgLoginRe.setVisibility(View.GONE);
        } else {
            LogUtils.info(style);
            switch (style) {
                case "msg":
                    mWxLoginIcon.setVisibility(View.GONE);
                    mOnkeyLoginIcon.setVisibility(View.VISIBLE);
                    mWxLoginView.setVisibility(View.GONE);
                    mMsgLoginRe.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Pre-verification is asynchronous, and mobPreVerify stays false until onComplete fires. A
        // one-key tap before then, or after a failure, takes shanyan's fallback path.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                mobPreVerify = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                LogUtils.info("预登陆:" + e.toString() + "/" + e.getCause());
                mobPreVerify = false;
            }
        });
    }

    /**
     * Returns the checkbox state at the moment of the call, showing the consent dialog when it is
     * unchecked. Agreeing in the dialog ticks the box and, only for a code request, calls
     * getMsgCode directly; any other action must be repeated by the user.
     */
    private boolean isAgree(boolean isGetMsg) {
        boolean checked = mLoginCheckBox.isChecked();
        if (!checked) {
            new LoginAgreeDialog(LoginActivity.this, new LoginAgreeDialog.onClick() {
                @Override
                public void agree() {
                    mLoginCheckBox.setChecked(true);
                    if (isGetMsg) {
                        getMsgCode();
                    }

                }
            }).show();
        }
        return checked;
    }

    @OnClick({R.id.login_return, R.id.agree_text, R.id.get_msg_code, R.id.onkey_login_icon, R.id.msg_login_button, R.id.xxx_msg, R.id.wx_login_lin, R.id.login_setting, R.id.wx_login_icon})
    public void onClick(View view) {
        // Bound by ButterKnife to the nine listed view ids; each branch either returns early on a
        // failed check or runs its action.
        switch (view.getId()) {
            case R.id.agree_text:
                OtherActivityUtil.toNormalWebview(LoginActivity.this, "用户协议", "http://docs.example/agreement/user.html");
                break;
            case R.id.get_msg_code:
                // The code request checks the phone first, then agreement, then the in-flight
                // flag. The flag is cleared before getMsgCode so that a second tap during the
                // request or the countdown only shows a toast.
                if (!OtherTools.isChinaPhoneLegal(mAccountMsg.getText().toString().replaceAll(" ", "").trim())) {
                    return;
                }
                if (!isAgree(true)) {
                    return;
                }
                if (is_allow_get_verification_code) {
                    is_allow_get_verification_code = false;
                    getMsgCode();
                } else {
                    OtherTools.shortToast("请不要重复点击!");
                }
                break;
            case R.id.xxx_msg:// 手机号清除文本
                mAccountMsg.setText("");
                break;

            case R.id.msg_login_button://手机号登录
                smsLogin();
                break;
            case R.id.wx_login_icon:
            case R.id.wx_login_lin://微信授权登录
                if (!isAgree(false)) {
                    return;
                }
                // The result arrives in authListener, and it depends on onActivityResult
                // forwarding to UMShareAPI.
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.onkey_login_icon://一键登录
                // With a SIM present it starts carrier verification in login mode; otherwise it
                // switches straight to the SMS layout. In both cases the agreement box is then
                // unticked, so consent must be given again.
                if (OperatorUtils.hasSim()) {
                    loginType = shanyan;
                    syReady(loginType);
                } else {

                    mWxLoginIcon.setVisibility(View.VISIBLE);
                    mOnkeyLoginIcon.setVisibility(View.GONE);
                    mWxLoginView.setVisibility(View.GONE);
                    mMsgLoginRe.setVisibility(View.VISIBLE);
                }
                if (mLoginCheckBox.isChecked()) {
                    mLoginCheckBox.setChecked(false);
                }
                break;
            case R.id.login_setting:
                OtherActivityUtil.toOtherActivity(this, PersonalDataUnLoginActivity.class);
                break;

            case R.id.login_return:
                finish();
                break;
        }
    }

    /**
     * Forwards the mode unchanged; both the one-key click and the bind prompt's sure() go through
     * here.
     */
    private void syReady(int i) {
        shanyan(i);
    }

    /**
     * 这里使用手机号登录
     */
    private void smsLogin() {
        // Spaces are stripped from the phone field before validation and encryption.
        String phone = mAccountMsg.getText().toString().replaceAll(" ", "").trim();
        String code = mCodeMsg.getText().toString().trim();
        // Checks run in this order: exact 4-character code, valid phone number, agreement. Only
        // then is the progress dialog shown and the request sent.
        if (code.length() != 4) {
            OtherTools.shortToast("请输入四位数的验证码!");
            return;
        }
        if (!OtherTools.isChinaPhoneLegal(phone)) {
            return;
        }
        if (!isAgree(false)) {
            return;
        }
        try {
            please_wait_dialog.show();
            // Phone and code are DES-encrypted before sending. Any exception from encryption or
            // call setup is caught here, and the dialog is dismissed.
            Call call = userService.convenientLogin(DES.encrypt(phone), DES.encrypt(code));
            new BaseTask<>(call).handleResponse(new BaseTask.ResponseListener<User>() {
                @Override
                public void onSuccess(final User user) {
                    // The Observable emits the single user and completes when subscribed. If
                    // MineFragment.observer is null, nothing receives the user, but the dialog is
                    // still dismissed and the activity still finishes.
                    observable = Observable.create(new Observable.OnSubscribe<User>() {
                        @Override
                        public void call(Subscriber<? super User> subscriber) {
                            subscriber.onNext(user);
                            subscriber.onCompleted();
                        }
                    });
                    if (MineFragment.observer != null) {
                        observable.subscribe(MineFragment.observer);
                    }
                    please_wait_dialog.dismiss();
                    finish();
                }
            }, please_wait_dialog);
        } catch (Exception e) {
            e.printStackTrace();
            please_wait_dialog.dismiss();
        }
    }

    private void shanyan(int i) {
        // Runs carrier verification only after a successful preVerify, using MyLoginAdapter for
        // the authorization page. Without preVerify, binding mode falls back to BindPhoneActivity
        // and login mode falls back to the SMS layout with the agreement box unticked.
        if (mobPreVerify) {
            SecVerify.setAdapterClass(MyLoginAdapter.class);
            SecVerify.verify(new VerifyCallback() {

                // 其他登录方式回调
                @Override
                public void onOtherLogin() {
                    SecVerify.finishOAuthPage();
                }

                // 用户取消登录的回调
                @Override
                public void onUserCanceled() {
                    SecVerify.finishOAuthPage();
                }

                // 登录成功的回调
                @Override
                public void onComplete(VerifyResult data) {
                    // The three carrier values are passed unchanged; mode i selects the login
                    // request or the WeChat-binding request.
                    String opToken = data.getOpToken();
                    String token = data.getToken();
                    String operator = data.getOperator();
                    if (i == shanyan) {
                        miaoYanLogin(opToken, token, operator,true);
                    } else if (i == wechatShanyan) {
                        miaoYanLogin(opToken, token, operator,false);
                    }

                    // The authorization page is closed after every outcome, including cancel,
                    // failure and the other-login choice.
                    SecVerify.finishOAuthPage();


                }

                // 失败的回调
                @Override
                public void onFailure(VerifyException e) {
                    //错误信息
                    LogUtils.info(e.getMessage());
                    // The same fallback as when preVerify failed: binding mode opens
                    // BindPhoneActivity, and login mode shows SMS login.
                    if (i == wechatShanyan) {
                        normalBindWx();
                    } else {
                        mWxLoginIcon.setVisibility(View.VISIBLE);
                        mOnkeyLoginIcon.setVisibility(View.GONE);
                        mWxLoginView.setVisibility(View.GONE);
                        mMsgLoginRe.setVisibility(View.VISIBLE);
                        if (mLoginCheckBox.isChecked()) {
                            mLoginCheckBox.setChecked(false);
                        }
                    }
                    SecVerify.finishOAuthPage();
                }

            });
        } else {
            if (i == wechatShanyan) {
                normalBindWx();
            } else {
            mWxLoginIcon.setVisibility(View.VISIBLE);
            mOnkeyLoginIcon.setVisibility(View.GONE);
            mWxLoginView.setVisibility(View.GONE);
            mMsgLoginRe.setVisibility(View.VISIBLE);
            if (mLoginCheckBox.isChecked()) {
                mLoginCheckBox.setChecked(false);
            }
            }
        }
    }

    /**
     * isOneKey true posts the carrier tokens for a login. False posts them together with the
     * stored WeChat identity and mId to bind the number to that account.
     */
    private void miaoYanLogin(String opToken, String token, String operator,boolean isOneKey) {
        if (isOneKey) {
            try {
                // Retrofit delivers these callbacks on the Android main thread, which is why they
                // can show toasts and call finish directly.
                RetrofitManager.getInstance().create(UserService.class).miaoYanLogin(DES.encrypt("YOUR_MOB_APP_KEY"), "", "MYMOB", "10013", System.currentTimeMillis() + "", opToken, token, operator).enqueue(new Callback<ClassInfo<User>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<User>> call, Response<ClassInfo<User>> response) {
                        // A user is delivered only on an HTTP success whose body code is 0.
                        // finish() runs after every onResponse branch, errors included, while a
                        // transport failure in onFailure keeps the screen open with a toast.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            LogUtils.info(response.body().toString());
                            ClassInfo<User> body = response.body();
                            int code = body.getCode();
                            if (code == 0) {
                                final User user = body.getResult();
                                observable = Observable.create(new Observable.OnSubscribe<User>() {
                                    @Override
                                    public void call(final Subscriber<? super User> subscriber) {
                                        subscriber.onNext(user);
                                        subscriber.onCompleted();
                                    }
                                });
                                if (MineFragment.observer != null) {
                                    observable.subscribe(MineFragment.observer);
                                }
                                LogUtils.info(user.toString());
                            } else {
                                OtherTools.shortToast("运营商异常,请选择其他登录方式!");
                            }
                        } else {
                            try {
                                String string = response.errorBody().string();
                                LogUtils.info("一键登录错误:" + string);
                            } catch (IOException e) {
                                e.printStackTrace();

                            }

                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<User>> call, Throwable t) {
                        OtherTools.shortToast("运营商异常,请选择其他登录方式!");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The screen name is URL-encoded as UTF-8, and the timestamp is sent as a millisecond
            // string. mId, mWX_uid and mIconurl must already be set by the WeChat login flow.
            Call<UserLogin> call = RetrofitManager.getInstance().create(UserService.class).miaoYanBindWechat(mId,
                    mWX_uid,
                    "2",
                    "YOUR_AUTH_NAME",
                    mIconurl,
                    Uri.encode(mScreen_name,"UTF-8"),
                    "",
                    "YOUR_MOB_APP_KEY",
                    "",
                    "",
                    System.currentTimeMillis() + "",
                    "",
                    "MYMOB",
                    "",
                    "",
                    "10013",
                    "",
                    "",
                    "",opToken,token,operator);
            call.enqueue(new Callback<UserLogin>() {
                @Override
                public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        UserLogin userLogin = response.body();
                        LogUtils.info("微信绑定秒验:" + userLogin.toString());
                        // Status 0 delivers the bound user; 10 means the phone number is already
                        // bound to another account; anything else is reported as a carrier error.
                        int status = userLogin.getStatus();
                        if (status == 0) {
                            final User user = userLogin.getUserinfo();
                            observable = Observable.create(new Observable.OnSubscribe<User>() {
                                @Override
                                public void call(final Subscriber<? super User> subscriber) {
                                    subscriber.onNext(user);
                                    subscriber.onCompleted();
                                }
                            });
                            if (MineFragment.observer != null) {
                                observable.subscribe(MineFragment.observer);
                            }
                        } else if (status == 10) {
                            OtherTools.shortToast("该手机号已被其他账号绑定!");
                        } else {
                            OtherTools.shortToast("运营商异常,请选择其他登录方式!");
                        }
                    } else {
                        try {
                            String string = response.errorBody().string();
                            LogUtils.info(string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // The activity closes after any HTTP response, whether or not the binding
                    // succeeded.
                    finish();
                }

                @Override
                public void onFailure(Call<UserLogin> call, Throwable t) {
                    String message = t.getMessage();
                    LogUtils.info(message);
                    OtherTools.shortToast("运营商异常,请选择其他登录方式!");
                }
            });
        }


    }

    /**
     * 获取验证码
     */
    private void getMsgCode() {
        try {
            // Spaces are removed from the number, but it is not re-validated here; the click
            // handler has already checked it.
            String account = mAccountMsg.getText().toString().replaceAll(" ", "");
            userService.getVerificationcode(DES.encrypt(account), 1003, 0, "").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            JSONObject json = new JSONObject(response.body().string());
                            int code = json.getInt("code");
                            // Code 0 starts the countdown by showing the first decremented value
                            // and posting runnable after one second. Codes 12 and all others
                            // re-enable requests and show the message from
                            // OtherTools.getStatusString.
                            if (code == 0) {
                                OtherTools.shortToast("验证码发送成功");
                                is_allow_get_verification_code = false;
                                mGetMsgCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                                mHandler.postDelayed(runnable, 1000);
                            } else if(code==12){
                                is_allow_get_verification_code = true;
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            }else {
                                is_allow_get_verification_code = true;
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            }
                        } else {
                            is_allow_get_verification_code = true;
                            OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse or body-read errors also re-enable the button, so a malformed
                        // reply cannot lock out further requests.
                        is_allow_get_verification_code = true;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    is_allow_get_verification_code = true;
                    OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            is_allow_get_verification_code = true;
        }
    }

    /**
     * 绑定和获取用户信息
     *
     * @param uid 用户唯一标识
     * @param screen_name 用户名称
     * @param lType 登录类型
     */
    private void linkUid_Phone(String uid, String screen_name, int lType) {
        // A null or empty name becomes "guestUser" for both the signature and the request, while
        // mScreen_name keeps the original value for preferences and binding.
        if (screen_name == null || screen_name.length() == 0) {
            screen_name = "guestUser";
        }
        mWX_uid = uid;
        // The signature is an MD5 over uid, loginType, authName and accountName, then lowercased.
        // If signing throws, it stays "" and the request is still sent.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("loginType", lType + "");
        map.put("authName", "YOUR_AUTH_NAME");
        map.put("accountName", screen_name);
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
            signature = signature.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries the URL-encoded name, while the signature was computed over the raw
        // name.
        userService.wechatLogin("","",uid,lType,"YOUR_AUTH_NAME",Uri.encode(screen_name,"UTF-8"),signature,mIconurl).enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    // Status 1031 saves the returned id (0 when absent) and shows the bind prompt;
                    // its "立即绑定" button leads to sure(), and "下次再说" leads to cancle().
                    if (status == 1031) {// 微信登录 手机号为空
                        User info = response.body().getUserinfo();
                        mId = info != null ? info.getId() : 0;
                        mDialogTips = new Dialog_Exit_Current_Account(LoginActivity.this, LoginActivity.this, "您目前尚未绑定手机号,为了您的账号安全,请绑定手机号!", "立即绑定", "下次再说");
                        mDialogTips.show();
                    } else if (status == 0) {
                        User user = response.body().getUserinfo();
                        // Sets the global KKConfig.user, falling back to the WeChat avatar when
                        // the server returns no photo.
                        KKConfig.user = user;
                        if (user.getPhoto() == null || user.getPhoto().length() == 0) {
                            KKConfig.user.setPhoto(mIconurl);
                        }
                        // Saves the WeChat identity in the "kankanshebao_guide" preferences,
                        // replacing nulls with "" so stored values are never null.
                        SharedPreferences sp = getSharedPreferences("kankanshebao_guide", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("wx_uid", mWX_uid);
                        String name = mScreen_name != null ? mScreen_name : "";
                        edit.putString("wx_screen_name", name);
                        String url = mIconurl != null ? mIconurl : "";
                        edit.putString("wx_iconurl", url);
                        edit.apply();
                        observable = Observable.create(new Observable.OnSubscribe<User>() {
                            @Override
                            public void call(final Subscriber<? super User> subscriber) {
                                subscriber.onNext(user);
                                subscriber.onCompleted();
                            }
                        });
                        if (MineFragment.observer != null) {
                            observable.subscribe(MineFragment.observer);
                        }
                        finish();
                    } else if (status == 1030 || status == 1061) {
                        OtherTools.shortToast("授权失败!");
                    } else {
                        OtherTools.shortToast("授权失败!");
                    }
                } else {
                    OtherTools.shortToast("请检查网络重试!");
                    try {
                        LogUtils.info(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                LogUtils.info(t.getMessage());
                please_wait_dialog.dismiss();
            }
        });
    }

    /**
     * 微信回调
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            super.onComplete(platform, action, data);
            if (platform.toString().equals("WEIXIN")) {
                if (data == null || data.get("uid") == null) {
                    OtherTools.shortToast("授权失败!");
                    return;
                }
                mWX_uid = data.get("uid");
                loginType = wechatShanyan;
                mScreen_name = data.get("screen_name");
                mIconurl = data.get("iconurl");
                linkUid_Phone(mWX_uid,mScreen_name,loginType);
            }
            // 只输出键名，不输出授权令牌等值
            for (String key : data.keySet()) {
                System.out.println(key);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this forwarded result to complete WeChat authorization and invoke
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the countdown callbacks stops runnable from writing to the view after
        // destruction; the share API is then released.
        mHandler.removeCallbacks(runnable);
        please_wait_dialog.dismiss();
        if (observable != null && !observable.subscribe().isUnsubscribed()) {
            observable.subscribe().unsubscribe();
        }
        UMShareAPI.get(this).release();
    }

    /**
     * <p>输入变化时更新清除按钮和获取验证码按钮</p>
     * @param editable
     */
    @OnTextChanged(value = {R.id.account_msg, R.id.code_msg}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        //输入内容判断是否显示清除按钮
        if (mAccountMsg.getText().toString().replaceAll(" ", "").equals("")) {
            xxx_msg.setVisibility(View.GONE);
        } else {
            xxx_msg.setVisibility(View.VISIBLE);
        }

        if (!mAccountMsg.getText().toString().replaceAll(" ", "").equals("") && !mCodeMsg.getText().toString().equals("")) {
            mGetMsgCode.setEnabled(true);
        }

    }
    /**
     * Written only by the preVerify callbacks started in initView, and read by shanyan.
     */
    private boolean mobPreVerify = false;

    /**
     * Confirming the bind prompt replays carrier verification with the current loginType, which is
     * wechatShanyan after a WeChat login.
     */
    @Override
    public void sure() {
        syReady(loginType);
    }
    private void normalBindWx(){
        // Carries the WeChat identity and mId to the phone-binding screen. This activity stays
        // open underneath.
        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("uid", mWX_uid);
        intent.putExtra("loginType",loginType);
        intent.putExtra("name", mScreen_name);
        intent.putExtra("iconurl", mIconurl);
        startActivity(intent);
    }
    @Override
    public void cancle() {

    }
    @Override
    public void sure(int i) {

    }

}
