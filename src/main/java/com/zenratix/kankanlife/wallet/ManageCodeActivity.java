/*
 * Replaces the wallet's bank card. It shows a masked phone number and a coloured name prompt, and
 * opens a bank menu from the card-name field. It regroups the typed card number with spaces,
 * requests an SMS code and then submits the change. The password comes from the launching intent's
 * "bundle" extra. A successful SMS request stores the returned tn in mSmsTn, clears isClick and
 * starts a one-second countdown run by handler and runnable. The confirm call sends that tn, the
 * typed code, the password and Config.randonTn, and on success opens WalletActivity.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageCodeActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.card_name)
    EditText mCardName;
    @BindView(R.id.change_bank_num)
    EditText mChangeBankNum;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.phone_code)
    EditText mPhoneCode;
    @BindView(R.id.manage_get_code)
    TextView mManageGetCode;
    @BindView(R.id.manage_code_button)
    Button mManageCodeButton;
    @BindView(R.id.card_info_tips)
    TextView mCardInfoTips;

    private MyProgressDialog inComfirm;
    /**
     * True while no countdown is running. It is cleared only after a successful SMS send and set
     * again when the countdown reaches zero, so taps on the code button during the countdown do
     * nothing.
     */
    private boolean isClick = true;
    private WalletInterface mWalletInterface;
    private LeftMenu mSupportBank;
    private String psw;
    /**
     * Null until an SMS request succeeds. It is passed as is to the confirm call, which pairs it
     * with the code the user typed.
     */
    private String mSmsTn;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity.
     * The countdown runnable therefore runs on that thread and can update mManageGetCode.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown. It is pre-decremented before each display and reset to 60
     * once it reaches zero.
     */
    private int verification_code_count_down = 60;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_code);
        // Binding must come before initView and initData, because both of them read the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Both network calls in onClick go through this interface, so it must exist before any
        // button press is handled.
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        //用户手机号脱敏展示
        String mFirstThreeNum = Config.phoneNum.substring(0, 3);
        // Keeps the first three characters and everything from index 7 on, so "13812345678" is
        // shown as "138****5678". Config.phoneNum needs at least 7 characters, or substring
        // throws.
        String mLastFourNum = Config.phoneNum.substring(7);
        mPhoneNum.setText(mFirstThreeNum + "****" + mLastFourNum);
        // The card-name and phone fields cannot be edited by touch or long press. mCardName is
        // instead the field handed to the bank menu built in initView.
        mCardName.setFocusableInTouchMode(false);
        mCardName.setLongClickable(false);
        mPhoneNum.setLongClickable(false);
        mPhoneNum.setFocusableInTouchMode(false);
        //信息提示
        String name = "*" + Config.name.substring(1, Config.name.length());
        // The first character of Config.name is replaced by "*", so "ABC" becomes "*BC", and an
        // empty name makes substring throw. The prefix before the name is four characters
        // including the space, which is why the spans below split at 4 and at name.length()+4.
        String str = "请更换 " + name + " 本人的银行卡";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4c4c4c")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With the name "*BC", characters 4 to 7 are drawn orange, and the grey spans cover 0 to 4
        // and 7 to the end.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f05326")), 4, name.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4c4c4c")), name.length() + 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCardInfoTips.setText(stringBuilder);

    }

    private void initView() {
        setWindows("#f05326");
        // This dialog is shown only while the confirm request is in flight and is dismissed in
        // both of its callbacks.
        inComfirm = new MyProgressDialog(this, "正在确认中...");
        List<String> list = Arrays.asList(MyApplication.res.getStringArray(R.array.support_bank));
        // The menu lists the names from the support_bank string array and is tied to mCardName.
        // onClick shows it when that field is tapped.
        mSupportBank = new LeftMenu(this, list, mCardName, "支持银行");
    }

    @OnClick({R.id.card_return, R.id.card_name, R.id.manage_get_code, R.id.manage_code_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.card_name:
                mSupportBank.show();
                break;
            case R.id.manage_get_code:
                // Ignores the tap while a countdown is running, so only one code request can be
                // pending per countdown cycle.
                if (isClick) {
                    String phoneNum = Config.phoneNum;
                    String type = "P11";   //变更卡类型
                    String phone = KKConfig.user.getTelphone();//开卡手机号
                    // Sends the masked-display phone number, the request type, the user's
                    // telephone, the access token and the contract number.
                    Call<ResponseBody> responseBodyCall = mWalletInterface.getMessage(phoneNum, type, phone, Config.accessToken, Config.contractNo);
                    LogUtils.info(Config.contractNo);
                    responseBodyCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    String s = response.body().string();
                                    WalletResponse mWalletResponse = new Gson().fromJson(s, WalletResponse.class);
                                    // The reply is a WalletResponse whose result, when state is
                                    // 200, is Base64 text of a JSON object. A retCode of "000000"
                                    // marks success. Any other state does nothing visible.
                                    if (mWalletResponse.getState() == 200) {
                                        byte[] b = Base64.decode(mWalletResponse.getResult().toString());
                                        String res = new String(b);
                                        JSONObject jsonObject = new JSONObject(res);
                                        String code = jsonObject.getString("retCode");
                                        LogUtils.info("零资产换卡短信:"+jsonObject.toString());
                                        if (code.equals("000000")) {
                                            OtherTools.shortToast("短信发送成功!");
                                            LogUtils.info("短信返回:" + jsonObject.toString());
                                            isClick = false;
                                            mSmsTn = jsonObject.getString("tn");
                                            // The pre-decrement shows 59 at once. The runnable
                                            // then shows 58 down to 0, one per second.
                                            mManageGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.res.getString(R.string.count_down_hint_2));
                                            // Removing first makes sure only one countdown chain
                                            // is queued. A second chain would make the number fall
                                            // twice a second.
                                            handler.removeCallbacks(runnable);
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
            case R.id.manage_code_button:
                // The trimmed code must be exactly six characters. For example "12345" is rejected
                // before any request is made.
                if (mPhoneCode.getText().toString().trim().length() != 6) {
                    OtherTools.shortToast("请输入6位数验证码!");
                    return;
                }
                // The password is re-read on every press. Without the "bundle" extra, psw keeps
                // its previous value, which starts as null.
                Bundle bundle = getIntent().getBundleExtra("bundle");
                if (bundle != null) {
                    psw = bundle.getString("psw");
                }
                //确认更换
                inComfirm.show();
                // The card number is sent with every space removed, so "622202 1234 5678" goes out
                // as "6222021234 5678" with no gaps, that is "622202123456789" for the full
                // digits. Config.randonTn is the tn that ManagePswActivity stored when it fetched
                // its random value.
                mWalletInterface.zero(Config.accountTelephone, Config.accessToken, Config.contractNo, Config.randonTn, psw, mSmsTn, mPhoneCode.getText().toString().trim(), mChangeBankNum.getText().toString().replaceAll(" ", "").trim()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Dismissed first so that every response path, including the caught
                        // exceptions, hides the dialog.
                        inComfirm.dismiss();
                        if (response.isSuccessful() && response.errorBody() == null) {
                            try {
                                String s = response.body().string();
                                WalletResponse mWalletResponse = new Gson().fromJson(s, WalletResponse.class);
                                LogUtils.info("换卡:" + mWalletResponse.toString());
                                if (mWalletResponse.getState() == 200) {
                                    byte[] b = Base64.decode(mWalletResponse.getResult().toString());
                                    String s1 = new String(b);
                                    JSONObject jsonObject = new JSONObject(s1);
                                    if (jsonObject.getString("retCode").equals("000000")) {
                                        OtherTools.shortToast("更换成功！");
                                        Intent intent = new Intent(ManageCodeActivity.this, WalletActivity.class);
                                        startActivity(intent);
                                        // After WalletActivity is started,
                                        // MyApplication.closeActivity runs and this screen
                                        // finishes.
                                        MyApplication.closeActivity();
                                        finish();
                                    } else {
                                        OtherTools.shortToast("更换卡失败!原因:" + jsonObject.getString("retMsg"));
                                    }
                                } else {
                                    OtherTools.shortToast("失败!原因:" + mWalletResponse.getDescribe());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                OtherTools.shortToast("更换卡失败!");
                            }
                        }
                        // Runs after every HTTP response, so a rejected change also leaves this
                        // screen once its toast is shown. Only onFailure keeps the screen open.
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        inComfirm.dismiss();
                        OtherTools.shortToast("网络错误!");
                    }
                });
                break;

        }
    }

    //倒计时
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // At zero the label is restored, isClick is set again and the count is reset to 60 for
            // the next request. Otherwise the count drops by one and the runnable reposts itself.
            // Starting from the 59 shown at the click, the reset comes about 60 seconds later.
            if (verification_code_count_down == 0) {
                isClick = true;
                mManageGetCode.setText(MyApplication.res.getString(R.string.get_verification_code));
                verification_code_count_down = 60;
            } else {
                mManageGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + --verification_code_count_down + MyApplication.res.getString(R.string.count_down_hint_2));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @OnTextChanged(value = R.id.change_bank_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Clearing the field needs no reformatting, so an empty or null value returns at once.
        if (null == s || s.length() == 0) {
            return;
        }
        //临时字符串，用来拼接用户输入数字和空格。存储处理之后的
        StringBuilder tempSb = new StringBuilder();
        //循环遍历输入的校验
        for (int i = 0; i < s.length(); i++) {
            // 第6、11、16位的字符原样保留，其余位置的空格丢弃
            if (i == 6 || i == 11 || i == 16 || s.charAt(i) != ' ') {
                // Input indices 6, 11 and 16 keep whatever is there, even a space, while spaces at
                // any other index are dropped. Whenever the output length reaches 7, 12 or 17 and
                // ends in a digit, a space is slipped in before that digit. This groups the number
                // as 6 digits, then 4, then 4, then the rest.
                tempSb.append(s.charAt(i));

                // 长度为7、12、17且末位不是空格时，在末位前插入空格
                if ((tempSb.length() == 7 || tempSb.length() == 12 || tempSb.length() == 17)
                        && tempSb.charAt(tempSb.length() - 1) != ' ') {
                    // Tracing "6222021234": the seventh digit makes the output "6222021", and the
                    // insert turns it into "622202 1". The final result is "622202 1234".
                    tempSb.insert(tempSb.length() - 1, ' ');
                }
            }
        }
        String formattedStr = tempSb.toString();
        // setText below fires this handler again. On that pass the text already equals its
        // formatted form, and this check stops the recursion.
        if (!formattedStr.equals(s.toString())) {
            // The cursor defaults to just after the edited character. It is nudged when that
            // position now holds a space, or when exactly one character was removed.
            int index = start + 1;
            //判断关联String 的值是不是空格
            if (start < tempSb.length() && tempSb.charAt(start) == ' ') {
                //判断替换还是删除
                if (before == 0) {//增加
                    // Typing "5" at the end of "622202 1234" gives start 11 and before 0. The
                    // formatted "622202 1234 5" has a space at 11, so index becomes 13, which is
                    // the end.
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    // A one-character deletion that does not land on a space moves the cursor back
                    // to where the removed character was.
                    index--;
                }
            }

            mChangeBankNum.setText(formattedStr);
            // Clamped so a shortened result never gets a selection past its end.
            mChangeBankNum.setSelection(Math.min(index, formattedStr.length()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes any queued countdown tick so the runnable does not touch views after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
