/*
 * Acts as the entry screen for the savings wallet and decides where the user goes next from a
 * wallet status response cached in Config.sWalletResponse. onCreate builds the Retrofit
 * WalletInterface and a progress dialog and styles the agreement link. initData then routes the
 * user: to the login screen if there is no user, to the wallet for status 200, to the audit screen
 * for 201, or to a message and close for other codes. The open-account button moves on to
 * bank-card entry only when the cached response is present. The agreement link opens
 * AgreementContentActivity with an "open_account" extra.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.other_activity.AgreementContentActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenAccountActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.open_account)
    Button mOpenAccount;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.minshe_agree)
    TextView mMinsheAgree;
    /**
     * Retrofit service for wallet calls, created from the shared RetrofitWallet instance.
     */
    private WalletInterface mInterface;
    private MyProgressDialog check_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account);
        ButterKnife.bind(this);
        setWindows("#f05326");
        mInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
        check_login = new MyProgressDialog(this, "正在查询账户状态...");
        mTitleName.setText("存钱罐");
        // Underlines the agreement text so it reads as a link, and anti-aliasing keeps the drawn
        // line smooth.
        mMinsheAgree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mMinsheAgree.getPaint().setAntiAlias(true);
        initData();
    }

    private void initData() {
        // Without a logged-in user the cached status is cleared, so the open-account button
        // reports a network error until the cache is filled again; this screen stays open under
        // the login screen.
        if (KKConfig.user == null) {
            Config.sWalletResponse = null;
            OtherTools.shortToast("请登录!");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Null here means no status is cached, so the user sees a network error and stays on
            // this screen.
            if (Config.sWalletResponse == null) {
                OtherTools.shortToast("网络异常,请稍后再试!");
            } else {
                // The telephone is copied before the state check, so it is set on every branch
                // below.
                Config.accountTelephone = KKConfig.user.getTelphone();
                if (Config.sWalletResponse.getState() == 200) {
                    // On 200 the result object's string form becomes the contract number, and the
                    // wallet screen then replaces this one.
                    Config.contractNo = Config.sWalletResponse.getResult().toString();
                    startActivity(new Intent(this, WalletActivity.class));
                    finish();
                } else if (Config.sWalletResponse.getState() == 202) {

                } else if (Config.sWalletResponse.getState() == 201) {
                    LogUtils.info("201:" + Config.sWalletResponse.toString());
                    OtherTools.shortToast("用户信息审核中...");
                    nextActivity(InfoAuditActivity.class, true, null);
                } else {
                    // Any other code shows the response's describe text and closes the screen.
                    OtherTools.shortToast(Config.sWalletResponse.getDescribe());
                    finish();
                }
            }
        }
    }

    private void init() {
        check_login.show();
        mInterface.checkLogin(KKConfig.user.getTelphone(), KKConfig.user.getId()).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.isSuccessful()) {
                    WalletResponse body = response.body();
                    Config.accessToken = response.headers().get("accessToken");
                    LogUtils.info(body.toString());
                    if (body.getState() == 200) {
                        Config.contractNo = body.getResult().toString();
                        startActivity(new Intent(OpenAccountActivity.this, WalletActivity.class));
                        finish();
                    } else if (body.getState() == 202) {

                    } else if (body.getState() == 201) {
                        LogUtils.info("201:" + body.toString());
                        OtherTools.shortToast("用户信息审核中...");
                        nextActivity(InfoAuditActivity.class, true, null);
                    } else {
                        OtherTools.shortToast(body.getDescribe());
                        finish();
                    }
                } else {
                    OtherTools.shortToast("网络异常,请稍后再试!");
                    finish();
                }
                check_login.dismiss();
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                OtherTools.shortToast("查询失败,请稍后再试!");
                finish();
                check_login.dismiss();
            }
        });
    }

    @OnClick({R.id.card_return, R.id.open_account, R.id.minshe_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.minshe_agree:
                // The "open_account" extra is passed to AgreementContentActivity, which decides
                // what it selects.
                Bundle bundle = new Bundle();
                bundle.putString("open_account", "open_account");
                nextActivity(AgreementContentActivity.class, false, bundle);
                break;
            case R.id.open_account:
                // Same null guard as initData: without a cached status, bank-card entry is not
                // opened.
                if (Config.sWalletResponse == null) {
                    OtherTools.shortToast("网络异常,请稍后再试!");
                } else {
                    nextActivity(AddBankCardActivity.class, true, null);
                }
                break;
        }
    }
}
