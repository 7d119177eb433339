/*
 * Runs a phone-number screen that either registers a new account or resets a forgotten password,
 * chosen by the flags of the launching Intent. The user asks UserService for a verification code,
 * and a successful request starts a one-second Handler countdown that blocks more requests until
 * it runs out. The submit button is enabled only while all four text fields are non-empty. A tap
 * checks the password locally, then registerOrForgetPassword sends the DES-encrypted phone and
 * code with the Md5Util.md5Sign value of the password. When the server answers code 0, the
 * activity returns RESULT_OK with the account, plus the password when registering, and finishes.
 */
package com.zenratix.kankanlife.other_activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SimpleBaseTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterOrForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.forget_return)
    TextView mForget;
    @BindView(R.id.please_input_phone_number)
    EditText pleaseInputPhoneNumber;
    @BindView(R.id.please_input_verification_code)
    EditText pleaseInputVerificationCode;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.please_input_password)
    EditText pleaseInputPassword;
    @BindView(R.id.please_input_password_sure)
    EditText pleaseInputPasswordSure;
    @BindView(R.id.register_account)
    Button registerAccount;
    @BindView(R.id.sure_agreement_check)
    CheckBox sureAgreementCheck;
    @BindView(R.id.sure_agreement)
    LinearLayout sureAgreement;

    @BindView(R.id.time_tips)
    TextView timeTips;
    @BindView(R.id.xxx_01)
    ImageView xxx01;
    @BindView(R.id.xxx_02)
    ImageView xxx02;
    @BindView(R.id.xxx_03)
    ImageView xxx03;

    /**
     * Seconds left on the resend countdown. The successful response decrements it to 29 before the
     * first tick, and runnable puts it back to 30 once it reaches 0.
     */
    private int verification_code_count_down = 30;
    /**
     * False while the countdown runs, and only runnable sets it back to true, so taps on the code
     * button during the countdown do nothing at all.
     */
    private boolean is_allow_get_verification_code = true;
    /**
     * Blocks a second code request while one is in flight. It is cleared just before the request
     * and set back to true in onResponse, in onFailure, and when building the call throws. A tap
     * while it is false shows the "please do not submit" toast instead.
     */
    private boolean is_only_one = true;
    private UserService userService;
    private Call<ResponseBody> call_getVerificationcode;
    private Call<ResponseBody> call_register;
    private Call<ResponseBody> call_forgetPassword;

    private Handler handler = new Handler();
    /**
     * Countdown tick, first posted one second after a successful code request, then reposting
     * itself every second. Example: the response shows 29, and tick k shows 29 - k, so 0 appears
     * at 29 s. The tick at 30 s restores the button text, colour and both flags, resets the
     * counter to 30, and does not repost.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (verification_code_count_down == 0) {
                getVerificationCode.setText(MyApplication.res.getString(R.string.get_verification_code));
                getVerificationCode.setTextColor(MyApplication.res.getColor(R.color.about_nomal));
                is_allow_get_verification_code = true;
                is_only_one = true;
                verification_code_count_down = 30;
            } else {
                getVerificationCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Screen mode read from the launching Intent's flags in init: 1 means register and 2 means
     * reset password. Any other value leaves the button text as it is, but still takes the
     * reset-password paths for the code type and the submit request.
     */
    private int flags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_or_forget_password);
        ButterKnife.bind(this);
        setWindows();
        // MIUI gets its own light-status-bar call, and every other system uses
        // setAndroidNativeLightStatusBar.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        // init must run here, because it creates userService, which every request in the click
        // handlers uses.
        init();

    }

    void init() {
        // Built once per activity and shared by the code, register and reset requests.
        userService = RetrofitManager.getInstance().create(UserService.class);
        OtherTools.setEditTextInhibitInputSpace(pleaseInputPhoneNumber, pleaseInputVerificationCode, pleaseInputPassword, pleaseInputPasswordSure);
        Intent intent = getIntent();
        flags = intent.getFlags();
        if (flags == 1) {
            registerAccount.setText(MyApplication.res.getString(R.string.register));
            // The agreement row appears only in register mode, matching the checkbox check that
            // registerOrForgetPassword makes only when flags is 1.
            sureAgreement.setVisibility(View.VISIBLE);
        } else if (flags == 2) {
            registerAccount.setText(MyApplication.res.getString(R.string.reset_password));
        }
        // A non-empty "phone" extra prefills the number field, so the caller can pass along a
        // number it already has.
        String account = intent.getStringExtra("phone");
        if (account != null && !account.equals("")) {
            pleaseInputPhoneNumber.setText(account);
        }
    }

    /**
     * One handler serves seven views and dispatches on the view id. xxx_01, xxx_02 and xxx_03
     * clear the phone, password and confirmation fields.
     */
    @OnClick({R.id.get_verification_code, R.id.register_account, R.id.forget_return, R.id.agreement_content, R.id.xxx_01, R.id.xxx_02, R.id.xxx_03})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_return:
                finish();
                break;
            case R.id.get_verification_code: {
                try {
                    // When OtherTools.isChinaPhoneLegal rejects the number, this branch shows
                    // nothing itself and sends no request.
                    if (OtherTools.isChinaPhoneLegal(pleaseInputPhoneNumber.getText().toString())) {
                        // Order of the checks: a request in flight gives a toast, a running
                        // countdown is silently ignored, and only then is is_only_one cleared and
                        // the request sent.
                        if (is_only_one) {
                            if (is_allow_get_verification_code) {
                                is_only_one = false;
                                // Type 1001 is sent in register mode (flags 1) and 1002 in every
                                // other mode.
                                if (flags == 1) {
                                    getVerificationCode(1001);
                                } else {
                                    getVerificationCode(1002);
                                }
                            }
                        } else {
                            OtherTools.shortToast(MyApplication.res.getString(R.string.please_do_not_submit));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.register_account:
                String mRegisterPassword = pleaseInputPassword.getText().toString();
                String mRegisterPasswordConfirm = pleaseInputPasswordSure.getText().toString();
                // Equality is tested before the pattern, so a mismatch toast wins over a format
                // toast.
                if (!mRegisterPassword.equals(mRegisterPasswordConfirm)) {
                    OtherTools.shortToast("密码输入不一致!");
                    return;
                } else if (!mRegisterPasswordConfirm.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$")) {
                    OtherTools.shortToast("请输入8到12位字母数字的密码!");
                    return;
                }
                // registerOrForgetPassword checks the phone, the password rule and equality again
                // before sending anything.
                registerOrForgetPassword();
                break;
            case R.id.agreement_content: {
                Intent intent = new Intent(this, AgreementContentActivity.class);
                startActivity(intent);
                break;

            }
            case R.id.xxx_01:
                pleaseInputPhoneNumber.setText("");
                break;
            case R.id.xxx_02:
                pleaseInputPassword.setText("");
                break;
            case R.id.xxx_03:
                pleaseInputPasswordSure.setText("");
                break;
        }
    }

    /**
     * Sends the register or reset request only after the phone, OtherTools.isPwdSuccess and
     * equality checks pass. A failed phone or isPwdSuccess check shows nothing from this method,
     * and any exception here is only printed.
     */
    void registerOrForgetPassword() {
        try {
            if (OtherTools.isChinaPhoneLegal(pleaseInputPhoneNumber.getText().toString())) {
                if (OtherTools.isPwdSuccess(pleaseInputPassword.getText().toString())) {
                    if (pleaseInputPassword.getText().toString().equals(pleaseInputPasswordSure.getText().toString())) {
                        if (flags == 1) {
                            // The agreement checkbox is required only in register mode, and a
                            // toast asks for it when it is unchecked.
                            if (isCheckSureAgreement()) {
                                // The phone and code go through DES.encrypt, and the password goes
                                // through Md5Util.md5Sign.
                                call_register = userService.register(DES.encrypt(pleaseInputPhoneNumber.getText().toString()), DES.encrypt(pleaseInputVerificationCode.getText().toString()), Md5Util.md5Sign(pleaseInputPassword.getText().toString()), 1);
                                new SimpleBaseTask<>(call_register)
                                        .simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                try {
                                                    ResponseBody response = (ResponseBody) o;
                                                    // The body is read once and parsed as JSON. Code 0
                                                    // means success, and any other code becomes a
                                                    // message through OtherTools.getStatusString. A
                                                    // parse error is printed and the screen stays open.
                                                    int code = new JSONObject(response.string()).getInt("code");
                                                    if (code == 0) {
                                                        OtherTools.shortToast(MyApplication.res.getString(R.string.register_success));
                                                        // Registration hands the typed account and password
                                                        // back to the caller in the result Intent.
                                                        Intent data = new Intent();
                                                        data.putExtra("account", pleaseInputPhoneNumber.getText().toString());
                                                        data.putExtra("password", pleaseInputPassword.getText().toString());
                                                        setResult(RESULT_OK, data);
                                                        finish();
                                                    } else {
                                                        OtherTools.shortToast(OtherTools.getStatusString(code));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, null);
                            } else {
                                OtherTools.shortToast("请勾选遵守本协议！");
                            }
                        } else {
                            call_forgetPassword = userService.forgetPassword(DES.encrypt(pleaseInputPhoneNumber.getText().toString()), Md5Util.md5Sign(pleaseInputPassword.getText().toString()), DES.encrypt(pleaseInputVerificationCode.getText().toString()));
                            new SimpleBaseTask<>(call_forgetPassword)
                                    .simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            try {
                                                ResponseBody response = (ResponseBody) o;
                                                int code = new JSONObject(response.string()).getInt("code");
                                                if (code == 0) {
                                                    OtherTools.shortToast(MyApplication.res.getString(R.string.reset_password_success));
                                                    Intent data = new Intent();
                                                    // A reset hands back only the account, not the new
                                                    // password.
                                                    data.putExtra("account", pleaseInputPhoneNumber.getText().toString());
                                                    setResult(RESULT_OK, data);
                                                    finish();
                                                } else {
                                                    OtherTools.shortToast(OtherTools.getStatusString(code));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, null);
                        }
                    } else {
                        OtherTools.shortToast(MyApplication.res.getString(R.string.two_password_not_equals));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isCheckSureAgreement() {
        if (sureAgreementCheck.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the contacts picker with request code 0, which onActivityResult matches to fill the
     * phone field.
     */
    void getPhone() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    void getVerificationCode(int type) {
        try {
            call_getVerificationcode = userService.getVerificationcode(DES.encrypt(pleaseInputPhoneNumber.getText().toString()), type, 0, "");
            call_getVerificationcode.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body is parsed only for a successful HTTP response with no error
                        // body. In any other case nothing is shown, but is_only_one is still reset
                        // below.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int code = new JSONObject(response.body().string()).getInt("code");
                            if (code == 0) {
                                OtherTools.shortToast("验证码发送成功");
                                // Order: first block new requests, then show the first value (29)
                                // at once, then post runnable to tick one second later.
                                is_allow_get_verification_code = false;
                                getVerificationCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                                getVerificationCode.setTextColor(MyApplication.res.getColor(R.color.about_nomal));
                                handler.postDelayed(runnable, 1000);
                            } else {
                                OtherTools.shortToast(OtherTools.getStatusString(code));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after every response, so a failed attempt can be retried. After a
                    // success, is_allow_get_verification_code keeps the button blocked until the
                    // countdown ends.
                    is_only_one = true;
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only shows a toast and resets the guard. No countdown
                    // starts, so the user can ask again right away.
                    OtherTools.shortToast(KKConfig.application.getString(R.string.failure));
                    is_only_one = true;

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building or enqueuing the call throws, the guard is reset so the button is not
            // left blocked.
            is_only_one = true;
        }
    }


    /**
     * Bound to all four fields, so any edit re-checks the submit button and the clear icons. The
     * verification-code field has no clear icon.
     */
    @OnTextChanged(value = {R.id.please_input_phone_number, R.id.please_input_verification_code, R.id.please_input_password, R.id.please_input_password_sure}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // The submit button is enabled only when no field is empty, and its background switches
        // between the btn_unlogin and btn_login drawables.
        if (pleaseInputPhoneNumber.getText().toString().equals("") || pleaseInputPassword.getText().toString().equals("") || pleaseInputPasswordSure.getText().toString().equals("") || pleaseInputVerificationCode.getText().toString().equals("")) {
            registerAccount.setEnabled(false);
            registerAccount.setBackgroundResource(R.drawable.btn_unlogin);
        } else {
            registerAccount.setEnabled(true);
            registerAccount.setBackgroundResource(R.drawable.btn_login);
        }
        if (pleaseInputPhoneNumber.getText().toString().equals("")) {
            xxx01.setVisibility(View.GONE);
        } else {
            xxx01.setVisibility(View.VISIBLE);
        }
        if (pleaseInputPassword.getText().toString().equals("")) {
            xxx02.setVisibility(View.GONE);
        } else {
            xxx02.setVisibility(View.VISIBLE);
        }
        if (pleaseInputPasswordSure.getText().toString().equals("")) {
            xxx03.setVisibility(View.GONE);
        } else {
            xxx03.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取所选择联系人Phone
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from getPhone, and only an OK result is handled.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Uri originalUri = data.getData();
            Cursor cursor = managedQuery(originalUri, null, null, null, null);
            // The cursor is moved to its first row before OtherTools.getContactPhone reads the
            // chosen contact from it.
            cursor.moveToFirst();
            String phoneNo = OtherTools.getContactPhone(this, cursor);
            pleaseInputPhoneNumber.setText(phoneNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so runnable does not update views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }
}
