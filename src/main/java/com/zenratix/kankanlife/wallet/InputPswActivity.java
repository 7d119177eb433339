/*
 * Lets the user set a six-digit password in two secure-keyboard fields, then passes both encrypted
 * outputs to ConfirmPhoneActivity. On create it shows a wait dialog and asks the wallet service
 * for a random value. The Base64-decoded JSON reply supplies cipherKey and Config.randonTn, and
 * both fields are configured with that key and the embedded public key. setConf runs only on that
 * success path, so after any failure the fields stay unconfigured. The confirm button requires
 * both entries to be exactly six characters long and to match before it forwards them.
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

import com.cfca.mobile.sipcryptor.CodeException;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputPswActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.editTextpassword)
    PassGuardEdit mEditTextpassword;
    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.comfirm_password)
    PassGuardEdit mComfirmPassword;
    @BindView(R.id.comfirm_psw)
    Button mComfirmPsw;
    /**
     * Stays on screen from init until the random-value request ends, whether it succeeds, fails or
     * throws while its reply is parsed.
     */
    private MyProgressDialog please_wait_dialog;
    private WalletInterface mWalletInterface;
    /**
     * 安全键盘相关变量及方法
     */

    String cipherKey = "";
    /**
     * Passed together with signature to setPublicKey in setConf; the empty check there passes as
     * long as this stays non-empty.
     */
    String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature = "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_psw);
        ButterKnife.bind(this);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(this, true);
        please_wait_dialog =new MyProgressDialog(this,"安全键盘初始化中...");
        mWalletInterface = RetrofitWallet.getInstance().create(com.zenratix.kankanlife.wallet.WalletInterface.class);
        init();

    }

    private void init() {
        mTitleName.setText("请设置密码");
        // Shown before the request is queued; both callbacks dismiss it, so it stays up only while
        // the request is pending.
        please_wait_dialog.show();
        getRandom(mEditTextpassword);
    }

    /**
     * 获取随机数
     * @param mEditText
     */
    private void getRandom(PassGuardEdit mEditText) {
        mWalletInterface.getRandom(Config.accountTelephone,Config.accessToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success needs three levels to agree: an HTTP success code, a WalletResponse
                // state of 200, and a decoded retCode of "000000". Each level shows its own toast
                // when it fails.
                if (response.isSuccessful()){
                    try {
                        String responseStr = response.body().string();
                        WalletResponse wr = new Gson().fromJson(responseStr, WalletResponse.class);
                        if (wr.getState() == 200){
                            // The result carries Base64 text whose decoded bytes, read with the
                            // platform default charset, form a JSON object; a missing retCode,
                            // random or tn key makes getString throw and lands in the catch below.
                            byte[] decode = Base64.decode(wr.getResult().toString());
                            String result = new String(decode);
                            JSONObject mJsonObject = new JSONObject(result);
                            String retCode = mJsonObject.getString("retCode");
                            if (retCode.equals("000000")){
                                cipherKey = mJsonObject.getString("random");
                                Config.randonTn = mJsonObject.getString("tn");

                                // Both fields are configured only after cipherKey is assigned,
                                // because setConf copies the value it holds at that moment.
                                setConf(mEditText);
                                setConf(mComfirmPassword);
                            }else {
                                OtherTools.shortToast("获取随机数失败!"+"失败原因:"+mJsonObject.getString("retMsg"));
                            }
                        }else {
                            OtherTools.shortToast("获取随机数失败!");
                        }

                    } catch (Exception e) {
                        // The dialog is still dismissed below, but the keyboards stay
                        // unconfigured.
                        e.printStackTrace();
                        OtherTools.shortToast("初始化失败!请返回重试");
                    }

                }else {
                    OtherTools.shortToast("初始化失败!请返回重试");
                }
                // Every onResponse branch falls through to here, so any response closes the
                // dialog; onFailure closes it for network errors.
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
     * Input is limited to one digit at a time with a maximum length of 6, so the [0-9]{6,20} match
     * regex can only be met by exactly six digits; initPassGuardKeyBoard is called after all the
     * keyboard settings.
     */
    private void setConf(PassGuardEdit mEdit) {
        mEdit.setWatchOutside(true);

        mEdit.setShowPassword(true);

        mEdit.setSymbolKeyboardDisplay(false);
        mEdit.setEncrypt(true);
        mEdit.setButtonPress(true);
        mEdit.setMaxLength(6);

        mEdit.setInputRegex("[0-9]");

        mEdit.setMatchRegex("[0-9]{6,20}");

        mEdit.useNumberPad(true);

        mEdit.setCipherKey(cipherKey);
        if (publicKey != null && !"".equals(publicKey)) {
            mEdit.setPublicKey(0, publicKey, signature);
        }
        mEdit.initPassGuardKeyBoard();
        mEdit.setFocusable(false);


    }

    @OnClick({R.id.card_return, R.id.comfirm_psw})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.card_return:
                finish();
                break;
            case R.id.comfirm_psw:
                // Both lengths must equal 6; if either field holds five digits, the toast appears
                // and nothing is forwarded.
                int length1 = mEditTextpassword.getOutput3();
                int length2 = mComfirmPassword.getOutput3();
                if (length1 != 6 || length2 != 6){
                    OtherTools.shortToast("请确认输入的密码为六位数字");
                }else {
                    try {
                        // The comparison can throw CodeException, which ends the click with an
                        // error toast instead of going on.
                        if (!mEditTextpassword.inputEqualsWith(mComfirmPassword)){
                            OtherTools.shortToast("两次输入的密码不一致");
                            return;
                        }
                    } catch (CodeException e1) {
                        OtherTools.shortToast("错误:"+e1.getMessage());
                        e1.printStackTrace();
                        return;
                    }
                    String inputPsw = mEditTextpassword.getOutput1();
                    String confirmPsw = mComfirmPassword.getOutput1();

                    Bundle bundle = new Bundle();
                    bundle.putString("inputPsw",inputPsw);
                    bundle.putString("confirmPsw",confirmPsw);
                    // The next screen gets both fields' outputs, under the keys inputPsw and
                    // confirmPsw, even though the two entries were just found to be equal.
                    nextActivity(ConfirmPhoneActivity.class,false,bundle);
                }
                break;
        }
    }
}
