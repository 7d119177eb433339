/*
 * Start screen for collection. onCreate inflates the layout, binds the views, sets a light status
 * bar and then logs in with the current user's phone and id. The login stores the accessToken
 * response header in a static field on RetrofitCollect. The record button uses that shared token
 * to query a count and shows the number in a dialog. The two image views open IdCardInfoActivity
 * or CardListActivity, and the return text finishes the screen. Because the token is static,
 * CollectOverActivity later reads the value set here. One MyProgressDialog is shown around each
 * request and dismissed in its callbacks.
 */
package com.zenratix.kankanlife.card_collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 采集首页
 */
public class ChaoyangActivity extends BaseActivity {
    /**
     * The binding routes clicks on these four ids here, and the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.card_record, R.id.id_card_return, R.id.chengren, R.id.ertong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chengren:     //身份证采集,跳转到身份证采集页
                nextActivity(IdCardInfoActivity.class, false, null);
                break;
            case R.id.card_record:  //采集记录,调用采集人数
                // The token exists only once the login in initData has stored a non-empty value. A
                // tap before that lands in the else branch, which shows a toast and sends no
                // request.
                if (RetrofitCollect.mAccessToken != null && !RetrofitCollect.mAccessToken.equals("")) {
                    mDialog.show();
                    // Retrofit on Android delivers these callbacks on the main thread, so the
                    // dialog and toasts are touched directly.
                    mCollet.queryCount(RetrofitCollect.mAccessToken, RetrofitCollect.uesr_id)
                            .enqueue(new Callback<ResultBean>() {
                                @Override
                                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                    // A non-2xx response, or one carrying an error body, skips
                                    // parsing and goes to the network-failure toast.
                                    if (response.isSuccessful() && response.errorBody() == null) {
                                        ResultBean resultBean = response.body();
                                        if (resultBean.getState() == 200) {
                                            // The result is turned into text and cut at the first
                                            // dot, so a numeric value printed as "12.0" is shown
                                            // as "12". Text without a dot is shown unchanged.
                                            String result = resultBean.getResult().toString();
                                            if (result.contains(".")) {
                                                String[] split = result.split("\\.");
                                                result = split[0];
                                            }
                                            AlertDialog.Builder builder = new AlertDialog.Builder(ChaoyangActivity.this);
                                            builder.setTitle("采集人数(每小时更新一次)");
                                            builder.setMessage("当前账户已采集了:" + result + "人");
                                            // The positive button's listener is empty, because
                                            // pressing it already closes the dialog.
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            builder.show();
                                        } else if (resultBean.getState() == 500) {
                                            OtherTools.shortToast(resultBean.getDescribe());
                                        } else {
                                            OtherTools.shortToast("系统异常!");
                                        }
                                    } else {
                                        OtherTools.shortToast("网络请求失败");
                                    }
                                    // Placed after every branch of onResponse, and paired with the
                                    // dismiss in onFailure, so the dialog shown before enqueue is
                                    // closed once the call completes.
                                    mDialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<ResultBean> call, Throwable t) {
                                    OtherTools.shortToast("网络异常!");
                                    mDialog.dismiss();
                                }
                            });
                } else {
                    OtherTools.shortToast("网络异常,请返回重试!");
                }
                break;
            case R.id.id_card_return://退出
                finish();
                break;
            case R.id.ertong://儿童采集,跳转到儿童采集页
                nextActivity(CardListActivity.class, false, null);
                break;
        }
    }

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.card_record)
    TextView mCardRecord;
    @BindView(R.id.chengren)
    ImageView mChengren;
    @BindView(R.id.ertong)
    ImageView mErtong;

    /**
     * Retrofit service created in initData, which runs in onCreate before any click can arrive.
     */
    private CardCollet mCollet;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaoyang);
        ButterKnife.bind(this);
        setWindows();
        //状态栏使用浅色模式
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        initData();
    }

    private void initData() {
        // Copies the logged-in user's id and phone into RetrofitCollect's static fields, where the
        // count query later reads uesr_id. KKConfig.user must be non-null here or onCreate throws.
        RetrofitCollect.uesr_id = KKConfig.user.getId();
        RetrofitCollect.uesr_phone = KKConfig.user.getTelphone();
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        mDialog = new MyProgressDialog(this, "请稍候...");
        mDialog.show();
        // The login response body is never read. Only its accessToken header is used.
        mCollet.pleaseLogin(RetrofitCollect.uesr_phone, RetrofitCollect.uesr_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            Headers headers = response.headers();
                            // headers.get returns null when the header is absent. That leaves the
                            // token null, so the record button shows the retry toast.
                            RetrofitCollect.mAccessToken = headers.get("accessToken");
                        } else {
                            // string() on the error body can throw IOException, which is only
                            // printed here before the toast.
                            try {
                                LogUtils.info(response.errorBody().string() + ":初始化");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            OtherTools.shortToast("初始化失败!");
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mDialog.dismiss();
                        LogUtils.info(t.getMessage() + ":网络");
                        OtherTools.shortToast("网络异常!");
                    }
                });
    }
}
