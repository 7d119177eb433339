/*
 * Final collection screen. onCreate binds the views, sets a light status bar, then fetches the
 * images for the current record and loads them into five image views with Glide. The request sends
 * whatever token and record id are held in RetrofitCollect's static fields at that moment. The
 * response is parsed as JSON by hand, and each entry's imagetype picks its target view. Both the
 * return text and the complete button call MyApplication.closeActivity, start ActivityGroup and
 * finish this screen.
 */
package com.zenratix.kankanlife.card_collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectOverActivity extends BaseActivity {
    /**
     * The two ids fall through to one shared branch, so return and complete behave the same.
     */
    @OnClick({R.id.id_card_return, R.id.complete_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:   //关闭页面,打开ActivityGroup
            case R.id.complete_button:
                MyApplication.closeActivity();
                // System.gc() is only a request to the runtime. It neither waits for nor
                // guarantees a collection.
                System.gc();
                startActivity(new Intent(this, ActivityGroup.class));
                finish();
                break;
        }
    }
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.complete_button)
    Button mCompleteButton;
    @BindView(R.id.over_image01)
    ImageView mOverImage01;
    @BindView(R.id.over_image_02)
    ImageView mOverImage02;
    @BindView(R.id.over_image03)
    ImageView mOverImage03;
    @BindView(R.id.over_image_04)
    ImageView mOverImage04;
    @BindView(R.id.over_image_05)
    ImageView mOverImage05;
    /**
     * Created in initData and used only for the single image query.
     */
    private CardCollet mCollet;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_over);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        mDialog = new MyProgressDialog(this, "请稍候...");
        mDialog.show();
        // Token and record id are read from static fields at call time, not captured earlier.
        mCollet.queryImages(RetrofitCollect.mAccessToken, RetrofitCollect.id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Same gate as the other screens: only a 2xx response with no error body
                        // is parsed.
                        if (response.errorBody() == null && response.isSuccessful()) {
                            try {
                                // The body is parsed by hand. Bad JSON or a missing key throws
                                // into the catch below, which logs it and shows a toast.
                                String string = response.body().string();
                                JSONObject jsonObject = new JSONObject(string);
                                int state = jsonObject.getInt("state");
                                if (state == 200) {
                                    // Each element must be an object with an imagetype string.
                                    // Otherwise the loop aborts into the catch, and views not yet
                                    // loaded stay empty.
                                    JSONArray result = jsonObject.getJSONArray("result");
                                    LogUtils.info(result.toString());
                                    for (int index = 0; index < result.length(); index++) {
                                        // An entry whose imagetype is 2001 fills two views, from
                                        // its photo and photo02 keys. Types 2002 to 2004 each fill
                                        // one view, and any other type is skipped. If two entries
                                        // share a type, the later load replaces the earlier one in
                                        // the same view.
                                        if (result.getJSONObject(index).getString("imagetype").equals("2001")) {
                                            // Glide loads asynchronously and ties the request to
                                            // this activity's lifecycle, so loads still pending
                                            // when it is destroyed are cleared.
                                            Glide.with(CollectOverActivity.this).load(result.getJSONObject(index).getString("photo")).into(mOverImage01);
                                            Glide.with(CollectOverActivity.this).load(result.getJSONObject(index).getString("photo02")).into(mOverImage02);
                                        } else if (result.getJSONObject(index).getString("imagetype").equals("2002")) {
                                            Glide.with(CollectOverActivity.this).load(result.getJSONObject(index).getString("photo")).into(mOverImage03);
                                        } else if (result.getJSONObject(index).getString("imagetype").equals("2003")) {
                                            Glide.with(CollectOverActivity.this).load(result.getJSONObject(index).getString("photo")).into(mOverImage04);
                                        } else if (result.getJSONObject(index).getString("imagetype").equals("2004")) {
                                            Glide.with(CollectOverActivity.this).load(result.getJSONObject(index).getString("photo")).into(mOverImage05);
                                        }
                                    }

                                } else if (state == 500) {
                                    // State 500 shows the server's describe text as is, while any
                                    // other state prefixes it with an error label. A missing
                                    // describe throws into the catch.
                                    String describe = jsonObject.getString("describe");
                                    OtherTools.shortToast(describe);
                                } else {
                                    OtherTools.shortToast("错误:" + jsonObject.getString("describe"));
                                }
                            } catch (Exception e) {
                                LogUtils.info("解析:" + e.getMessage());
                                OtherTools.shortToast("数据解析失败!");
                                e.printStackTrace();
                            }
                        } else {
                            OtherTools.shortToast("网络请求失败!");
                        }
                        // Reached whether parsing succeeded or threw, since the catch takes every
                        // exception from the try.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        OtherTools.shortToast("网络异常!");
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Runs before initData in onCreate. When MIUIUtils.isMIUI() is true the MIUI-specific light
     * mode call is used, otherwise the native one.
     */
    private void initView() {
        setWindows();
        //状态栏使用浅色模式
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
    }

    /**
     * Passes every key to the base class, so back behaves as in BaseActivity and does not take the
     * buttons' close-and-restart path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
