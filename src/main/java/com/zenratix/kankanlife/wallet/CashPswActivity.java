/*
 * Collects a six-digit trade password on a PassGuardEdit keyboard and submits a wallet transfer
 * with it. On start, the amount and direction come from the intent's "bundle" extra, a progress
 * dialog is shown, and getRandom fetches a server random and a tn. Only after that does setConf
 * set up the keyboard, using the random as its cipher key. The confirm button sends the keyboard
 * output and the stored tn through outKing or entryKing. Replies carry a result that is Base64
 * text of a JSON object with retCode, and state 700 makes getToken refresh Config.accessToken and
 * fetch a new random.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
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

public class CashPswActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.cash_psw)
    TextView mCashPsw;
    @BindView(R.id.cash_edit_psw)
    PassGuardEdit mCashEditPsw;
    @BindView(R.id.comfirm_psw)
    Button mComfirmPsw;
    /**
     * Built by cashConfirm only for style 1 or 2.
     */
    private Call<ResponseBody> mCash;
    private WalletInterface mWalletInterface;
    private String mMoney;
    /**
     * Per the comments in cashConfirm, 1 is a transfer in (entryKing) and 2 a transfer out
     * (outKing); it is 0 when the bundle or key is absent.
     */
    private int mMoneyStyle;
    private String mPin;
    /**
     * The tn from the random reply, sent with every trade and used as the key of the follow-up
     * transaction query.
     */
    private String randTn;
    private MyProgressDialog please_wait_dialog;
    private MyProgressDialog cash_wait;

    /**
     * Empty until getRandom succeeds, then holds the server random that setConf hands to the
     * keyboard.
     */
    String cipherKey = "";
    /**
     * Passed with signature to setPublicKey in setConf, which skips that call when this is empty.
     */
    String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature = "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_psw);
        ButterKnife.bind(this);
        // initData runs first so mMoney and mMoneyStyle are set before any trade; init then starts
        // the random request.
        initData();
        init();
    }
    /**
     * 获取金额
     */
    private void initData() {
        // Without a "bundle" extra, mMoney stays null and mMoneyStyle stays 0, so cashConfirm
        // builds neither trade call.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mMoney = bundle.getString("money", "");
            mMoneyStyle = bundle.getInt("moneyStyle", 0);
        }
    }

    private void init() {
        mTitleName.setText("交易密码");
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        please_wait_dialog = new MyProgressDialog(this, "安全键盘初始化中...");
        cash_wait = new MyProgressDialog(this, "正在交易中...");
        // Stays up until getRandom's callback dismisses it, on success or failure.
        please_wait_dialog.show();
        getRandom(mCashEditPsw);
    }

    /**
     * 获取随机数
     */
    private void getRandom(final PassGuardEdit et_password) {

        // State 700 in the reply is answered by getToken, which fetches a new token and calls this
        // method again.
        Call<ResponseBody> random = mWalletInterface.getRandom(KKConfig.user.getTelphone(), Config.accessToken);
        random.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        String rand = response.body().string();
                        WalletResponse walletResponse = new Gson().fromJson(rand, WalletResponse.class);
                        if(walletResponse.getState() == 200) {
                            // For example, a decoded object whose retCode is "000000" and that
                            // also has random and tn fields takes the success branch.
                            byte[] decode = Base64.decode(walletResponse.getResult().toString());
                            String s = new String(decode);
                            JSONObject jsonObject = new JSONObject(s);
                            LogUtils.info("设置密码随机数:" + jsonObject.optString("retCode"));
                            if(jsonObject.getString("retCode").equals("000000")) {
                                cipherKey = jsonObject.getString("random");
                                randTn = jsonObject.getString("tn");
                                // The keyboard is configured only once a random is known, since
                                // setConf reads cipherKey.
                                setConf(et_password);
                            } else {
                                OtherTools.shortToast("获取随机数失败!失败原因:" + jsonObject.getString("retMsg"));
                            }
                        } else if (walletResponse.getState() == 700) {
                            getToken();
                        } else {
                            OtherTools.shortToast("获取随机数失败!");
                            // Any state other than 200 or 700 closes the screen.
                            finish();
                        }

                    } catch (Exception e) {
                        // A missing body, bad Base64 or malformed JSON lands here and closes the
                        // screen.
                        e.printStackTrace();
                        OtherTools.shortToast("初始化失败!请返回重试");
                        finish();
                    }
                } else {
                    OtherTools.shortToast("初始化失败!请返回重试");
                    finish();
                }
                // Dismissed on every response path, including state 700, where getToken starts a
                // retry that shows no dialog of its own.
                please_wait_dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                please_wait_dialog.dismiss();
                OtherTools.shortToast("网络访问失败!");
            }
        });

    }

    @OnClick({R.id.card_return, R.id.comfirm_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.comfirm_psw:
                // A value other than 6 from getOutput3 is reported as a password that is not six
                // digits; with 6, getOutput1 supplies the pin string sent to the server.
                if (mCashEditPsw.getOutput3() == 6) {
                    mPin = mCashEditPsw.getOutput1();
                    cashConfirm(mPin);
                } else {
                    OtherTools.shortToast("请输入6位数的交易密码");
                }
                break;
        }
    }

    /**
     * 交易
     */
    private void cashConfirm(String mPin) {
        // Only styles 1 and 2 build a call, and each sends the randTn from the last getRandom
        // together with the pin.
        if(mMoneyStyle == 2) {  //转出
            mCash = mWalletInterface.outKing(Config.contractNo, mMoney, randTn,
                    mPin, "ANDROID", KKConfig.user.getTelphone(), Config.accessToken);
        }
        if(mMoneyStyle == 1) {  //转入
            mCash = mWalletInterface.entryKing(Config.contractNo, mMoney, randTn, mPin, "",
                    "ANDROID", KKConfig.user.getTelphone(), Config.accessToken);
        }


        // Dismissed after any response and on network failure.
        cash_wait.show();
        mCash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        WalletResponse walletResponse = new Gson().fromJson(string, WalletResponse.class);
                        int state = walletResponse.getState();
                        if(state == 200) {
                            byte[] decode = Base64.decode(walletResponse.getResult().toString());
                            String s = new String(decode);
                            JSONObject jsonObject = new JSONObject(s);
                            LogUtils.info("交易返回" + jsonObject);
                            if(jsonObject.getString("retCode").equals("000000")) {
                                OtherTools.shortToast("交易成功");
                                startActivity(new Intent(CashPswActivity.this, WalletActivity.class));
                                finish();
                            } else {
                                // A retCode other than "000000" shows retMsg and then queries the
                                // transaction by randTn. The query's decoded reply is only logged,
                                // and only a query state other than 200 returns to WalletActivity.
                                OtherTools.longToast(jsonObject.getString("retMsg"));
                                //交易查询
                                mWalletInterface.transaction(KKConfig.user.getTelphone(), Config.accessToken, randTn)
                                        .enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                if(response.isSuccessful() && response.errorBody() == null) {
                                                    try {
                                                        String string2 = response.body().string();
                                                        WalletResponse walletResponse1 = new Gson().fromJson(string2, WalletResponse.class);
                                                        int state = walletResponse1.getState();
                                                        if(state == 200) {
                                                            byte[] decode = Base64.decode(walletResponse1.getResult().toString());
                                                            String s1 = new String(decode);
                                                            JSONObject jsonObject1 = new JSONObject(s1);
                                                            LogUtils.info("交易查询返回:" + jsonObject1);
                                                        } else {
                                                            startActivity(new Intent(CashPswActivity.this, WalletActivity.class));
                                                            finish();
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    LogUtils.info("查询失败!");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                LogUtils.info("网络失败,查询失败!");
                                            }
                                        });
                            }

                        } else if (state == 700) {
                            // The token refresh refetches the random, not this trade, so the user
                            // has to confirm again.
                            getToken();
                        } else {
                            OtherTools.shortToast(walletResponse.getDescribe());
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures leave the outcome unknown, so the user is told to check
                        // later rather than told the trade failed.
                        OtherTools.longToast("交易结果未知,请稍后查询!");
                    }
                }
                // An unsuccessful HTTP status also reaches here, with no message shown.
                cash_wait.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cash_wait.dismiss();
                OtherTools.shortToast("网路异常!");

            }
        });

    }

    /**
     * Calls checkLogin with the phone number and user id, and takes the new token from the
     * accessToken response header rather than the body. On success it restarts getRandom, so a
     * fresh random and tn replace the old ones.
     */
    private void getToken() {
        Call<WalletResponse> checkLogin = mWalletInterface.checkLogin(KKConfig.user.getTelphone(), KKConfig.user.getId());
        checkLogin.enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if(response.isSuccessful()) {
                    Config.accessToken = response.headers().get("accessToken");
                    getRandom(mCashEditPsw);
                } else {
                    OtherTools.shortToast("网络异常,请稍后再试!");
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                OtherTools.shortToast("查询失败,请稍后再试!");
            }
        });
    }

    /**
     * 初始化软键盘
     */
    private void setConf(PassGuardEdit et_password) {
        // Entry is limited to single digits, at most six, while the match regex accepts 6 to 20
        // digits, so six digits is the only length both allow.
        et_password.setWatchOutside(true); //外盘监听
        et_password.setShowPassword(true);
        et_password.setSymbolKeyboardDisplay(false);
        et_password.setEncrypt(true);        //控件加密
        et_password.setButtonPress(true);
        et_password.setMaxLength(6);
        et_password.setInputRegex("[0-9]");
        et_password.setMatchRegex("[0-9]{6,20}");
        et_password.useNumberPad(true);
        // Uses the random stored by getRandom, which is why setConf runs only from that callback.
        et_password.setCipherKey(cipherKey);
        if (null != publicKey && !"".equals(publicKey)) {
            et_password.setPublicKey(0, publicKey, signature);
        }
        // Keyboard initialisation comes after every setting above.
        et_password.initPassGuardKeyBoard();
        et_password.setFocusable(false);

    }


    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
