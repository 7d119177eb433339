/*
 * Confirms the user's phone with an SMS code, then sends the wallet account-opening request. A tap
 * on the get-code view asks the server to send an SMS and keeps the returned tn. It then starts a
 * one-second countdown run by the handler and runnable, and isClick blocks new sends until that
 * countdown ends or the request fails. The confirm button sends the six-character code with the
 * passwords from the starting intent and tn values held in the shared Config. Each reply is
 * accepted only when state is 200 and its Base64-decoded JSON has retCode "000000".
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ConfirmPhoneActivity extends BaseActivity {

    @BindView(R.id.text_phone_num)
    TextView mTextView;
    @BindView(R.id.veriy_code)
    Button mVeriyCode;
    /**
     * Both are read from the "bundle" extra of the starting intent, and each defaults to an empty
     * string when its key is absent; they stay null when the extra itself is missing.
     */
    private String mInputPsw;
    private String mConfirmPsw;
    private MyProgressDialog please_wait_dialog;
    @BindView(R.id.card_return)
    TextView mCardReturn;
    /**
     * Starts true so the first tap on the get-code view sends a request.
     */
    private boolean isClick = true;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.c_text)
    TextView mCText;
    @BindView(R.id.wallet_get_code)
    TextView mWalletGetCode;
    /**
     * Built while the activity object is constructed, so the countdown runnable runs on that
     * thread's looper; onDestroy removes any pending tick.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown; only the runnable puts it back to 60, when it finds zero.
     */
    private int verification_code_count_down = 60;
    @BindView(R.id.code_edit_text)
    EditText mCodeEditText;
    @BindView(R.id.image_hint)
    ImageView mImageHint;
    @BindView(R.id.code_re)
    RelativeLayout mCodeRe;
    /**
     * tn taken from a successful SMS-send reply; it stays null until then and is passed as it is
     * to accountConfirm.
     */
    private String mSmsTn;
    private String mRandomTn;
    private WalletInterface mWalletInterface;

    @BindView(R.id.dont_text)
    TextView mDont;
    @BindView(R.id.custom_bubble)
    BubbleLayout mCustomBubble;

    /**
     * Each run lowers the count and shows it, then reposts itself one second later. Trace: after a
     * send the label already shows 59; the ticks show 58, 57 … 0, and the run after 0 restores the
     * label and colour, resets to 60 and re-enables sending, about 60 seconds after the send.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (verification_code_count_down == 0) {
                isClick = true;
                mWalletGetCode.setText(MyApplication.res.getString(R.string.get_verification_code));
                mWalletGetCode.setTextColor(MyApplication.res.getColor(R.color.wallet_code));
                verification_code_count_down = 60;
            } else {
                mWalletGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmphone);
        ButterKnife.bind(this);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(this, true);
        init();
    }

    /**
     * Writes a value into the shared Config.phoneNum when it is null or empty, so later requests
     * that read it also use that value.
     */
    private void init() {
        mTitleName.setText("验证手机号");
        setEditText(mCodeEditText, "填写验证码");

        if (Config.phoneNum == null || Config.phoneNum.equals("")) {
            Config.phoneNum = "13000000000";
        }

        // Shows the first three and the characters from index 7 on, with **** in between; for an
        // 11-digit number, digits 0–2 and 7–10 stay visible. A number shorter than 7 characters
        // makes substring throw.
        String head = Config.phoneNum.substring(0, 3);
        String behind = Config.phoneNum.substring(7, Config.phoneNum.length());

        mTextView.setText("本次操作需要短信确认,请输入\n" + head + "****" + behind + "收到的短信验证码");

        // This one instance serves every request on this screen.
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mInputPsw = bundle.getString("inputPsw", "");
            mConfirmPsw = bundle.getString("confirmPsw", "");
        }

        // Created once here and shown and dismissed around each account-opening request.
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
    }

    @OnClick({R.id.card_return, R.id.wallet_get_code, R.id.veriy_code, R.id.dont_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.wallet_get_code:
                // isClick is cleared before the request goes out, so a second tap while it is
                // pending only shows the toast. The countdown reaching zero or a failed request
                // sets it back to true.
                if (isClick) {
                    isClick = false;
                    // The SMS goes to Config.phoneNum; the user's own phone and Config.accessToken
                    // go with it, and the last argument is null.
                    mWalletInterface.getMessage(Config.phoneNum, "C01", KKConfig.user.getTelphone(), Config.accessToken, null)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            // string() reads the whole body once. The same steps
                                            // follow in openAccount and check: Gson into
                                            // WalletResponse, then Base64-decode the result and
                                            // parse it as JSON.
                                            String json = response.body().string();
                                            WalletResponse walletResponse = new Gson().fromJson(json, WalletResponse.class);
                                            if (walletResponse.getState() == 200) {
                                                byte[] bt = Base64.decode(walletResponse.getResult().toString());
                                                String e = new String(bt);
                                                JSONObject jsonObject = new JSONObject(e);
                                                if (jsonObject.getString("retCode").equals("000000")) {
                                                    OtherTools.shortToast("短信发送成功!");
                                                    LogUtils.info("短信返回:" + jsonObject.toString());
                                                    // Stays false for the whole countdown; only the
                                                    // runnable sets it back.
                                                    isClick = false;
                                                    mSmsTn = jsonObject.getString("tn");
                                                    // Pre-decrement: the label shows 59 at once, and the
                                                    // first tick one second later shows 58.
                                                    mWalletGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1)
                                                            + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                                                    mWalletGetCode.setTextColor(MyApplication.res.getColor(R.color.wallet_wait_code));
                                                    handler.postDelayed(runnable, 1000);
                                                } else {
                                                    isClick = true;
                                                    OtherTools.shortToast("短信发送失败!" + jsonObject.getString("retMsg"));
                                                }
                                            } else {
                                                // A state other than 200 re-enables sending without
                                                // any toast.
                                                isClick = true;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            isClick = true;
                                            OtherTools.shortToast("验证码获取失败!");
                                        }
                                    } else {
                                        isClick = true;
                                        OtherTools.shortToast("验证码获取失败!");
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    isClick = true;
                                    OtherTools.shortToast("网络异常!");
                                }
                            });
                } else {
                    OtherTools.shortToast("请不要重复点击!");
                }
                break;
            case R.id.veriy_code:
                // Surrounding spaces are removed before openAccount checks the length.
                openAccount(mCodeEditText.getText().toString().trim());
                break;
            case R.id.dont_text:
                // Shown here and hidden again by onTouchEvent.
                mCustomBubble.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Rejects any code that is not exactly six characters long, otherwise shows the dialog and
     * sends the request. A reply holding contractNo stores it in Config and opens WalletActivity;
     * without it, a status query is started and InfoAuditActivity is opened.
     */
    private void openAccount(String verifyCode) {
        if (verifyCode.length() != 6) {
            OtherTools.shortToast("请输入6位数验证码!");
            return;
        }
        please_wait_dialog.show();
        // Combines tn values stored in Config by earlier steps with mSmsTn and the typed code;
        // mInputPsw fills both password arguments and Config.uploadImageTn both image arguments.
        Call<ResponseBody> call = mWalletInterface.accountConfirm(Config.randonTn, mInputPsw,
                mInputPsw, Config.openAccountTn, mSmsTn,
                verifyCode, KKConfig.user.getTelphone(),
                Config.accessToken, "ID_ASIDE", "ID_BSIDE", Config.uploadImageTn, Config.uploadImageTn);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        WalletResponse module = new Gson().fromJson(s, WalletResponse.class);
                        if (module.getState() == 200) {
                            byte[] bt = Base64.decode(module.getResult().toString());
                            String e = new String(bt);
                            JSONObject jsonObject = new JSONObject(e);
                            LogUtils.info("开户返回:" + jsonObject);
                            if (jsonObject.getString("retCode").equals("000000")) { //开户成功
                                LogUtils.info("开户成功返回:" + jsonObject);
                                // Searches the decoded text as a whole, so "contractNo" found
                                // anywhere in it takes this branch.
                                if (e.contains("contractNo")) {
                                    Config.contractNo = jsonObject.getString("contractNo");
                                    // Created only when none exists yet, then given state 200 with
                                    // the contract number as its result.
                                    if (Config.sWalletResponse == null) {
                                        Config.sWalletResponse = new WalletResponse<>();
                                    }
                                    Config.sWalletResponse.setState(200);
                                    Config.sWalletResponse.setResult(Config.contractNo);
                                    LogUtils.info("contractNo:" + Config.contractNo);
                                    ConfirmPhoneActivity.this.startActivity(new Intent(ConfirmPhoneActivity.this, WalletActivity.class));
                                    OtherTools.shortToast("开户成功!");
                                } else {
                                    // The query is sent without being awaited, and
                                    // InfoAuditActivity opens at once; if the query succeeds
                                    // later, check opens InfoCompleteActivity as well.
                                    check(mWalletInterface.transaction(KKConfig.user.getTelphone(),
                                            Config.accessToken, jsonObject.getString("tn")));

                                    nextActivity(InfoAuditActivity.class, true, null);
                                }
                            } else {
                                OtherTools.shortToast("开户失败!" + jsonObject.getString("retMsg"));
                            }
                        } else {
                            OtherTools.shortToast("错误:" + module.getDescribe());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info("错误信息:" + e.getMessage());
                        OtherTools.shortToast("开户失败!");
                    }
                } else {
                    OtherTools.shortToast("网络异常!");
                }
                // Runs after the try/catch, so the dialog is dismissed on every response path,
                // including parse errors.
                please_wait_dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                please_wait_dialog.dismiss();
                OtherTools.shortToast("网络异常!");
            }
        });
    }

    /**
     * Sends the given query and reads its reply with the same decoding steps. Only retCode
     * "000000" with a contractNo stores the number and opens InfoCompleteActivity; other retCodes
     * are only logged, and parse errors only printed.
     */
    private void check(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String s = response.body().string();
                        LogUtils.info("查询返回:" + s);
                        WalletResponse module = new Gson().fromJson(s, WalletResponse.class);
                        if (module.getState() == 200) {
                            byte[] bt = Base64.decode(module.getResult().toString());
                            String e = new String(bt);
                            JSONObject jsonObject = new JSONObject(e);
                            if (jsonObject.getString("retCode").equals("000000")) {
                                // A missing contractNo makes getString throw, which the catch
                                // below only prints.
                                Config.contractNo = jsonObject.getString("contractNo");
                                LogUtils.info("(查询)contractNo:" + Config.contractNo);
                                nextActivity(InfoCompleteActivity.class, false, null);
                                OtherTools.shortToast("(查询)开户成功!");
                            } else {
                                LogUtils.info(jsonObject.toString());
                            }
                        } else {
                            OtherTools.shortToast("错误:" + module.getDescribe());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed query is ignored, so the user stays wherever openAccount led.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true, so the activity consumes every touch that reaches it. The bubble is hidden
        // when the touch's y is outside the bubble's top and bottom.
        float y = event.getY();
        float top = mCustomBubble.getTop();
        if (y < top || y > mCustomBubble.getBottom()) {
            mCustomBubble.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * The span covers the whole hint, so only the hint text is drawn at 13sp.
     */
    private void setEditText(EditText editText, String hintStr) {
        SpannableString ss = new SpannableString(hintStr);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss1 = new SpannedString(ss);
        editText.setHint(ss1);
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
        // Removes the queued countdown tick before the activity is torn down, so the runnable does
        // not touch its views afterwards.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
