/*
 * Screen for deleting the current account. It shows the user's phone number with the middle digits
 * masked, links to a deletion agreement page, and asks for confirmation in a dialog before calling
 * the server. init fills the text views and builds the two dialogs that onClick and sure use, so
 * it must run after ButterKnife.bind. On confirm, sure shows a spinner and posts the user's id and
 * stored phone value to UserService.loginOff. A response whose JSON code is 0 sets result 5 and
 * finishes the screen; other outcomes toast an error and keep the screen open.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.StatusBarCompat;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog's listener so the confirm button in mDialog calls back into sure().
 */
public class LoginOffActivity extends BasicActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.login_off_text1)
    TextView mLoginOffText1;
    @BindView(R.id.login_off_agreetext)
    TextView mLoginOffAgreetext;
    @BindView(R.id.login_off_next)
    Button mLoginOffNext;

    private UserService userService;
    private Dialog_Exit_Current_Account mDialog;
    private MyProgressDialog myProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_off);
        ButterKnife.bind(this);
        StatusBarCompat.compat(this, 0xFF086CD6);
        init();

    }

    private void init() {
        // The stored phone is DES-encrypted, so it is decrypted only for display. sure() sends the
        // still-encrypted value to the server.
        String phone = DES.decrypt(KKConfig.user.getTelphone());
        // Mask the middle four digits of the phone number
        String replace = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The mask turns 13812345678 into 138****5678. A string without 11 consecutive digits is
        // shown unchanged.
        mLoginOffText1.setText("将" + replace+ "所绑定的账号注销");
        mTitlebarName.setText("注销账号");
        userService = RetrofitManager.getInstance().create(UserService.class);
        // this is passed both as the context and as the button listener, so confirming the dialog
        // runs sure().
        mDialog = new Dialog_Exit_Current_Account(this, this, "您确定要注销该账号吗", "确定", "取消");
        myProgressDialog = new MyProgressDialog(this, " 请稍后...");
    }

    @OnClick({R.id.about_return, R.id.login_off_agreetext, R.id.login_off_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.login_off_agreetext:
                String url = "http://support.example/ys/login_off_text.html?from=看看社保";
                // Opens the agreement page in the app's web view under the given title.
                OtherActivityUtil.toWXPayWebview(this, "注销协议", url);
                break;
            case R.id.login_off_next:
                // No request is sent here; deletion waits for the dialog's confirm callback.
                mDialog.show();
                break;
        }
    }

    @Override
    public void sure() {
        myProgressDialog.show();
        // Runs asynchronously on Retrofit's queue. The progress dialog shown above is dismissed in
        // each callback.
        userService
                .loginOff(KKConfig.user.getId(), KKConfig.user.getTelphone(), 1)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Success requires both a successful HTTP status and no error body. After
                        // that, the JSON code field decides.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            try {
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.getInt("code") == 0) {
                                    OtherTools.shortToast("注销成功");
                                    Intent intent = new Intent();
                                    // Returns result code 5 to the caller before closing.
                                    LoginOffActivity.this.setResult(5, intent);
                                    finish();
                                } else {
                                    // If msg is absent, optString yields an empty string, but
                                    // getString on the next line throws. Control then goes to the
                                    // catch block and a second failure toast is shown.
                                    OtherTools.shortToast("注销失败:" + jsonObject.optString("msg"));
                                    LogUtils.info("错误信息:" + jsonObject.getString("msg"));
                                }
                                // Logged only when parsing and the branch above finish without
                                // throwing.
                                LogUtils.info("注销返回:" + body);

                            } catch (Exception e) {
                                e.printStackTrace();
                                OtherTools.shortToast("注销失败,请稍后重试");
                            }
                        } else {
                            try {
                                // Unsuccessful HTTP responses show the raw error body text in the
                                // toast.
                                OtherTools.shortToast("错误:" + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Called for network or conversion failures, where no response body
                        // exists.
                        myProgressDialog.dismiss();
                        OtherTools.shortToast("网络错误!");
                    }
                });
    }

    /**
     * Cancelling needs no action because no request has been sent yet.
     */
    @Override
    public void cancle() {

    }

    @Override
    public void sure(int position) {

    }
}
