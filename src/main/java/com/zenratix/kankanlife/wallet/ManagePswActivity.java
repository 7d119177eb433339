/*
 * Collects a six-digit payment password through a PassGuardEdit keyboard before a card change or
 * card opening. On start it asks the wallet service for a random value and a tn. The random value
 * becomes the keyboard's cipher key, and the tn goes into Config.randonTn for ManageCodeActivity's
 * confirm call. The keyboard is configured only after that reply succeeds. On submit, getOutput1
 * is passed on under "psw": to ManageCodeActivity when no "money" extra came in, otherwise to
 * ManageUpLoadImgActivity together with the money.
 */
package com.zenratix.kankanlife.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.google.gson.Gson;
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

public class ManagePswActivity extends BaseActivity {
    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.manage_psw)
    PassGuardEdit mManagePsw;
    @BindView(R.id.manage_psw_button)
    Button mManagePswButton;

    private WalletInterface mWalletInterface;
    /**
     * Null unless the launching "bundle" extra held "money". Null selects the card-change path in
     * onClick.
     */
    private String money;
    private MyProgressDialog please_wait_dialog;

    /**
     * Empty until getRandom succeeds. setConf, which reads it, is called only after it is
     * assigned.
     */
    String cipherKey ="";
    /**
     * This and signature are passed unchanged to setPublicKey in setConf.
     */
    String publicKey="308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature="94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_psw);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //判断是否是开卡进入换卡
        if (bundle != null) {
            money = bundle.getString("money");
        }
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        please_wait_dialog = new MyProgressDialog(this, "安全键盘初始化中...");
        // Called last, because getRandom uses both please_wait_dialog and mWalletInterface created
        // just above.
        getRandom(mManagePsw);
    }

    private void initView() {
        setWindows("#f05326");
    }

    @OnClick({R.id.card_return, R.id.manage_psw_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.manage_psw_button:
                // The widget's text must be exactly six characters. Anything else shows a toast
                // and stops the submit.
                if (mManagePsw.getText().toString().trim().length() != 6) {
                    OtherTools.shortToast("请输入6位数密码!");
                    return;
                }
                // The value from getOutput1, not the widget's text, is what ManageCodeActivity
                // later sends as the password.
                String output1 = mManagePsw.getOutput1();
                Bundle bundle = new Bundle();
                bundle.putString("psw", output1);
                if (money == null) {//换卡
                    nextActivity(ManageCodeActivity.class, false, bundle);
                } else {//开卡
                    bundle.putString("money", money);
                    nextActivity(ManageUpLoadImgActivity.class, false, bundle);
                }
                break;
        }
    }

    /**
     * 获取随机数
     */
    private void getRandom(final PassGuardEdit editTextpassword) {
        // The dialog stays up until the reply. It is dismissed after the try/catch on any HTTP
        // response and in onFailure.
        please_wait_dialog.show();
        Call<ResponseBody> randomCall = mWalletInterface.getRandom(Config.accountTelephone, Config.accessToken);
        randomCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        WalletResponse walletResponse = new Gson().fromJson(s, WalletResponse.class);
                        // Same unwrapping as in ManageCodeActivity: state 200, then Base64-decoded
                        // JSON whose retCode "000000" means success.
                        if (walletResponse.getState() == 200) {//是否获取成功
                            byte[] b = Base64.decode(walletResponse.getResult().toString());
                            String s1 = new String(b);
                            JSONObject jsonObject1 = new JSONObject(s1);
                            //查询随机数的返回码
                            String randomCode = jsonObject1.getString("retCode");
                            if (randomCode.equals("000000")) {
                                cipherKey = jsonObject1.getString("random");
                                // Config.randonTn is shared state that ManageCodeActivity reads in
                                // its confirm call. It is only set when this request succeeds.
                                Config.randonTn =jsonObject1.getString("tn");
                                LogUtils.info("设置密码随机数:"+randomCode);
                                // On any failure setConf is never called, so the keyboard stays
                                // uninitialised and the user is told to go back and retry.
                                setConf(editTextpassword);//设置随机数
                            } else {
                                OtherTools.shortToast("获取随机数失败!失败原因:" + jsonObject1.getString("retMsg"));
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
     * 设置密码键盘
     */
    private void setConf(PassGuardEdit editTextpassword) {
        editTextpassword.setWatchOutside(true);
        editTextpassword.setShowPassword(true);
        editTextpassword.setSymbolKeyboardDisplay(false);
        editTextpassword.setEncrypt(true);
        editTextpassword.setButtonPress(true);
        // Keys accept one digit each and at most six in total, while the match pattern requires 6
        // to 20 digits.
        editTextpassword.setMaxLength(6);
        editTextpassword.setInputRegex("[0-9]");
        editTextpassword.setMatchRegex("[0-9]{6,20}");
        editTextpassword.useNumberPad(true);
        // The server-supplied random value from getRandom becomes the cipher key used for the
        // encrypted output.
        editTextpassword.setCipherKey(cipherKey);
        if (publicKey != null && !"".equals(publicKey)) {
            editTextpassword.setPublicKey(0, publicKey, signature);
        }
        // Runs after every setting above has been applied, so the keyboard is built with them.
        editTextpassword.initPassGuardKeyBoard();
        editTextpassword.setFocusable(false);
    }
}
