/*
 * Lets the user change the wallet's linked bank card. It fetches a key from the wallet service to
 * set up a secure password keyboard, requests an SMS code, then submits the password, the code and
 * the new card number. initView builds the service and the dialogs that initData's getRandom call
 * needs, so the two must run in that order. Each service reply is a WalletResponse whose result is
 * Base64-decoded into JSON, and the reply counts as a success when retCode is "000000". Shared
 * values such as tokens and the random tn come from Config, and the SMS tn is kept in mSmsTn
 * between the SMS request and the change request.
 */
package com.zenratix.kankanlife.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.cmbc.passguard.PassGuardEdit;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeCardActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.card_num)
    EditText mCardNum;
    @BindView(R.id.text_phone_num)
    TextView mTextPhoneNum;
    @BindView(R.id.code_edit_text)
    EditText mCodeEditText;
    @BindView(R.id.wallet_get_code)
    TextView mWalletGetCode;
    @BindView(R.id.veriy_code)
    Button mVeriyCode;
    @BindView(R.id.change_name)
    EditText mChangeName;
    @BindView(R.id.editTextpassword)
    PassGuardEdit mEditTextpassword;

    /**
     * Filled from the random value in getRandom's reply and handed to the keyboard by setConf; it
     * stays empty until that call succeeds.
     */
    String cipherKey = "";
    /**
     * Passed with signature to setPublicKey in setConf, and only when it is non-empty.
     */
    String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature = "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";

    private WalletInterface mWalletInterface;
    /**
     * The tn returned by a successful SMS request; it is sent back with the change request.
     */
    private String mSmsTn;
    /**
     * Gate for the get-code button: false from a successful SMS send until the countdown reaches
     * zero.
     */
    private boolean isClick = true;
    /**
     * Created while the activity is constructed, so it posts to the main thread, where runnable
     * updates the button.
     */
    private Handler handler = new Handler();
    //倒数时间
    private int verification_code_count_down = 60;
    // 启动倒数获取验证码
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (verification_code_count_down == 0) {
                isClick = true;
                mWalletGetCode.setText(MyApplication.res.getString(R.string.get_verification_code));
                mWalletGetCode.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                verification_code_count_down = 60;
            } else {
                mWalletGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                handler.postDelayed(this, 1000);
            }
        }
    };

    private MyProgressDialog please_wait_dialog;
    /**
     * Shown while the change request is in flight.
     */
    private MyProgressDialog inComfirm;
    /**
     * Account holder name from the launching intent, shown in a field the user cannot edit.
     */
    private String acctName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_card);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleName.setText("变更银行卡号");
        setEditText(mCardNum, "新银行卡号");
        // Masks the middle digits: 12345678901 shows as 123****8901. phoneNum must hold at least 7
        // characters for substring(7).
        String phone1 = Config.phoneNum.substring(0, 3);
        String phone2 = Config.phoneNum.substring(7);
        mTextPhoneNum.setText("请输入" + phone1 + "****" + phone2 + "的短信验证码");
        // The service and both dialogs must exist before initData runs, because its getRandom call
        // uses them.
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        please_wait_dialog = new MyProgressDialog(this, "安全键盘初始化中...");
        inComfirm = new MyProgressDialog(this, "正在确认中...");
    }

    private void initData() {
        // Starts the asynchronous key fetch; the password keyboard is configured only if that
        // fetch succeeds.
        getRandom(mEditTextpassword);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            acctName = bundle.getString("acctName");
            mChangeName.setText(acctName);
            // The prefilled name cannot be focused by touch or long-pressed, so it cannot be
            // changed on this screen.
            mChangeName.setFocusableInTouchMode(false);
            mChangeName.setLongClickable(false);
        }
    }

    @OnClick({R.id.card_return, R.id.wallet_get_code, R.id.veriy_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.veriy_code:
                // The checks run in this order and stop at the first failure: getOutput3() must
                // equal 6, the card number without spaces must be non-empty, and the trimmed SMS
                // code must be exactly 6 characters.
                if (mEditTextpassword.getOutput3() != 6) {
                    OtherTools.shortToast("请确认输入的密码为六位数字");
                    return;
                }
                if (mCardNum.getText().toString().replaceAll(" ", "").trim().equals("")) {
                    OtherTools.shortToast("请您的新卡号!");
                    return;
                }
                if (mCodeEditText.getText().toString().trim().length() != 6) {
                    OtherTools.shortToast("请输入6位数验证码!");
                    return;
                }
                String output1 = mEditTextpassword.getOutput1();
                inComfirm.show();
                // Sends the random tn from getRandom, the keyboard's getOutput1() value, the tn
                // saved by the SMS step, the code and the card number with its spaces removed.
                mWalletInterface.zero(Config.accountTelephone
                        , Config.accessToken, Config.contractNo, Config.randonTn
                        , output1, mSmsTn, mCodeEditText.getText().toString().trim()
                        , mCardNum.getText().toString().replaceAll(" ", "").trim())
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // The change counts as done only with HTTP success, state 200 and
                                // retCode "000000". A state other than 200 shows describe, and a
                                // retCode other than "000000" shows retMsg.
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    try {
                                        String string = response.body().string();
                                        WalletResponse walletResponse = new Gson().fromJson(string, WalletResponse.class);
                                        LogUtils.info("换卡:" + walletResponse.toString());
                                        if (walletResponse.getState() == 200) {
                                            byte[] decode = Base64.decode(walletResponse.getResult().toString());
                                            String s = new String(decode);
                                            JSONObject jsonObject1 = new JSONObject(s);
                                            String retCode = jsonObject1.getString("retCode");
                                            if (retCode.equals("000000")) {
                                                OtherTools.shortToast("更换成功！");
                                            } else {
                                                OtherTools.shortToast("更换卡失败!原因:" + jsonObject1.getString("retMsg"));
                                            }
                                        } else {
                                            OtherTools.shortToast("更换卡失败!原因:" + walletResponse.getDescribe());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A parse failure after a successful HTTP reply leaves the
                                        // outcome unknown, so the user is asked to check whether
                                        // the card changed.
                                        OtherTools.shortToast("更换卡结果获取失败!请确认卡号是否已变更");
                                    }
                                }
                                // After any HTTP response the dialog closes and the screen
                                // finishes; only onFailure keeps the screen open.
                                inComfirm.dismiss();
                                finish();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // On a network failure the screen stays open, so the user can
                                // submit again.
                                inComfirm.dismiss();
                                OtherTools.shortToast("网络错误!");
                            }
                        });
                break;
            case R.id.wallet_get_code:
                // Presses are ignored while a countdown is running.
                if (isClick) {
                    Call<ResponseBody> message = mWalletInterface.getMessage(Config.phoneNum
                            , "P11", KKConfig.user.getTelphone(), Config.accessToken, Config.contractNo);
                    LogUtils.info(Config.contractNo);
                    message.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    String string = response.body().string();
                                    Gson gson = new Gson();
                                    WalletResponse walletResponse = gson.fromJson(string, WalletResponse.class);
                                    if (walletResponse.getState() == 200) {
                                        byte[] b = Base64.decode(walletResponse.getResult().toString());
                                        String s = new String(b);
                                        JSONObject jsonObject = new JSONObject(s);
                                        String retCode = jsonObject.getString("retCode");
                                        LogUtils.info("零资产换卡短信:" + jsonObject.toString());
                                        // On success the tn is saved for the change request, the
                                        // button is disabled and recoloured, the first count is
                                        // shown and the runnable is scheduled.
                                        if (retCode.equals("000000")) {
                                            OtherTools.shortToast("短信发送成功!");
                                            LogUtils.info("短信返回:" + jsonObject.toString());
                                            isClick = false;
                                            mSmsTn = jsonObject.getString("tn");
                                            mWalletGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                                            mWalletGetCode.setTextColor(MyApplication.res.getColor(R.color.fast_mail_number_title));
                                            handler.postDelayed(runnable, 1000);
                                        } else {
                                            OtherTools.shortToast("短信发送失败!" + jsonObject.getString("retMsg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OtherTools.shortToast("验证码获取失败!");
                                }
                            } else {
                                OtherTools.shortToast("验证码获取失败!");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            OtherTools.shortToast("网络异常!");
                        }
                    });
                }
                break;
        }
    }

    private void setEditText(EditText editText, String hint) {
        SpannableString spanHint = new SpannableString(hint);
        // The size 13 is in dip because the second argument is true. The span covers the whole
        // hint, so only the hint is shrunk and typed text keeps its size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        spanHint.setSpan(span, 0, spanHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spanHint));
    }

    /**
     * 每次打开获取rand
     */
    private void getRandom(PassGuardEdit editTextpassword) {
        please_wait_dialog.show();
        // The reply's random becomes cipherKey and its tn goes to Config.randonTn for the later
        // change request; cipherKey must be set before setConf reads it.
        Call<ResponseBody> call = mWalletInterface.getRandom(Config.accountTelephone, Config.accessToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        WalletResponse walletResponse = gson.fromJson(string, WalletResponse.class);
                        if (walletResponse.getState() == 200) {
                            byte[] b64 = Base64.decode(walletResponse.getResult().toString());
                            String str = new String(b64);
                            JSONObject jsonObject = new JSONObject(str);
                            String retCode = jsonObject.getString("retCode");
                            if (retCode.equals("000000")) {
                                cipherKey = jsonObject.getString("random");
                                Config.randonTn = jsonObject.getString("tn");
                                LogUtils.info("设置密码随机数:" + jsonObject);
                                setConf(editTextpassword);
                            } else {
                                OtherTools.shortToast("获取随机数失败!失败原因:" + jsonObject.getString("retMsg"));
                            }
                        } else {
                            OtherTools.shortToast("获取随机数失败!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        OtherTools.shortToast("初始化失败!请返回重试");
                    }
                } else {
                    OtherTools.shortToast("初始化失败!请返回重试");
                }
                // The wait dialog closes after every HTTP response, whether it succeeded or not.
                please_wait_dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                please_wait_dialog.dismiss();
                OtherTools.shortToast("网络访问失败!");
            }
        });
    }

    /**
     * 键盘配置
     */
    private void setConf(PassGuardEdit editText) {
        // Limits entry to single digits, at most 6 of them, on the number pad, with encryption
        // keyed by cipherKey from getRandom.
        editText.setWatchOutside(true);
        editText.setShowPassword(true);
        editText.setSymbolKeyboardDisplay(false);
        editText.setEncrypt(true);
        editText.setButtonPress(true);
        editText.setMaxLength(6);
        editText.setInputRegex("[0-9]"); //输入控制
        editText.setMatchRegex("[0-9]{6,20}"); //密码label匹配
        editText.useNumberPad(true);
        editText.setCipherKey(cipherKey);
        if (publicKey != null && !"".equals(publicKey)) {
            editText.setPublicKey(0, publicKey, signature);
        }
        // The keyboard is initialised only after all settings, including the cipher and public
        // keys, have been applied.
        editText.initPassGuardKeyBoard();
        editText.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick, so it cannot update the button after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Reformats the card number as the user types: spaces are removed except at indices 6, 11 and
     * 16, where one is kept or inserted, giving groups of 6, 4 and 4 digits followed by the rest.
     */
    @OnTextChanged(value = R.id.card_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() != 0) {
            StringBuilder sb = new StringBuilder();
            int position = 0;
            for (int i = 0; i < s.length(); i++) {
                // Characters at indices 6, 11 and 16 are kept even when they are spaces; spaces
                // anywhere else are dropped.
                if (i == 6 || i == 11 || i == 16 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    // Typing 1234567 gives sb 1234567 at length 7, so a space goes before the last
                    // character and the text becomes 123456 7.
                    if ((sb.length() == 7 || sb.length() == 12 || sb.length() == 17) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // The setText call below fires this method again, but by then the text already matches
            // sb, so this check ends the recursion.
            if (!sb.toString().equals(s.toString())) {
                //如果 sb.charAt(start) == ' ' 为true说明光标移动到 ' '左侧了
                //计算新光标所在的位置
                if (start < sb.length() && sb.charAt(start) == ' ') {
                    // Typing the 7th digit gives start 6 and before 0, and sb.charAt(6) is the
                    // inserted space, so the cursor goes to 8, just after the digit.
                    if (before == 0) {
                        position = start + 2;
                    } else {
                        position = start;
                    }
                } else {
                    // A deletion (before 1) keeps the cursor at start; an insertion moves it one
                    // past the typed character.
                    if (before == 1) {
                        position = start;
                    } else {
                        position = start + 1;
                    }
                }
                mCardNum.setText(sb.toString());
                // Clamped so the cursor never goes past the end of the reformatted text.
                mCardNum.setSelection(Math.min(position, sb.length()));
            }
        }
    }
}
