/*
 * Drives a screen where the signed-in user types or photographs an identity card and works with a
 * social-security card backend through Retrofit. On creation, and again on each restart, it asks
 * the backend for an authorization number stored for the user. If one comes back, it queries the
 * card and shows the holder's name and number in place of the input form. The apply and query
 * buttons both validate the name and ID and call sign, then chain to bind (which opens a decoded
 * URL in a web page) or to query. One progress dialog is shown before each chain and dismissed
 * when that chain ends or fails; camera OCR results fill the form fields.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.getui.gs.sdk.GsManager;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.other_activity.HtmlActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ESSCardActivity extends BaseActivity {


    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_id)
    EditText mEditId;
    @BindView(R.id.dz_name)
    TextView mDzName;
    @BindView(R.id.dz_id)
    TextView mDzId;
    @BindView(R.id.dz_address)
    TextView mDzAddress;
    @BindView(R.id.dzsbk_re)
    RelativeLayout mDzsbkRe;
    @BindView(R.id.hudu_layout)
    RelativeLayout mHuduLayout;
    /**
     * Loaded from stored preferences in initData; its id is sent as the userId parameter of sign
     * and local.
     */
    private User mUser;
    /**
     * Shared by every request chain: each chain shows it once and dismisses it only in its last
     * callback, so the intermediate callbacks leave it visible.
     */
    private MyProgressDialog dialog;
    /**
     * Built in initData from the annotated interface; it stays null when no user is stored,
     * because initData returns before building it.
     */
    private EssCard essCard;
    private String cardCode;
    private OkHttpClient client;
    private Retrofit retrofit;
    /**
     * Kept for the activity's lifetime: takePic configures and starts it, then hands it to the
     * camera screen inside an EngineConfig.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();

    private String devUrl = "http://dev.example:8888/";
    /**
     * Used as the Retrofit base URL; the relative paths in EssCard resolve against it, and
     * Retrofit rejects a base URL that does not end in '/'.
     */
    private String prodUrl = "https://h5.example/socialsecurity/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esscard);
        ButterKnife.bind(this);
        // initView must run first, because initLocal, reached from initData, shows the dialog that
        // initView creates.
        initView();
        initData();
    }

    private void initView() {
        mTitlebarName.setText("电子社保卡");
        dialog = new MyProgressDialog(this, "请稍等...");
    }


    private void initData() {
        mUser = SPUtil.getUserInfo(this);
        // With no stored user, the activity opens login and finishes; the early return skips
        // building the HTTP client and service, which need the user's id.
        if (mUser == null) {
            OtherTools.shortToast("请登录账号!");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        // Connect, write and read each time out after 10 seconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new backend.BackendRedirect())
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(prodUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // Retrofit generates the implementation from the annotations; each method returns a Call
        // that is sent only when enqueue is called.
        essCard = retrofit.create(EssCard.class);

        initLocal();
        GsManager.getInstance().onEvent("ess_card");
    }

    /**
     * An empty or null result means no card is linked yet: the dialog is dismissed and the form
     * stays visible. Otherwise qureyAli continues the chain and dismisses the dialog itself.
     */
    private void initLocal() {

        dialog.show();

        essCard.local(mUser.getId() + "").enqueue(new Callback<ResultBean>() {

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so views and
                // toasts can be touched here directly.
                if (response.errorBody() == null && response.isSuccessful()) {
                    ResultBean resultBean = response.body();
                    LogUtils.info(resultBean.toString());
                    // A body code of 200 is the backend's own success flag, checked separately
                    // from the HTTP status.
                    if (resultBean.getCode() == 200) {
                        String auth_no = resultBean.getResult();
                        if (auth_no == null || auth_no.equals("")) {
                            dialog.dismiss();
                            return;
                        }

                        // The empty idCard asks the backend to look the card up by authorization
                        // number alone.
                        Call<ResultBean> qureyCall = essCard.query(auth_no, "");
                        qureyAli(qureyCall);

                    } else {
                        dialog.dismiss();
                        OtherTools.shortToast(resultBean.getMsg());
                    }
                } else {
                    OtherTools.shortToast("网络错误!");
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                OtherTools.shortToast("网络好像有点问题!");
                dialog.dismiss();
            }
        });
    }

    /**
     * One handler serves seven views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.about_return, R.id.ess_card_button, R.id.ess_query_button, R.id.ess_scan, R.id.bottom_home, R.id.bottom_jigou, R.id.bottom_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.ess_scan:
                checkPermissionAndOpenCamera();
                break;
            case R.id.ess_card_button://申领电子社保卡
                // The trimmed name must be non-empty before the ID is validated.
                final String name = mEditName.getText().toString().trim();
                if (name.equals("")) {
                    OtherTools.shortToast("姓名不能为空");
                    return;
                }
                final String id = mEditId.getText().toString().trim();
                String error = null;
                try {
                    error = VerifyID.IDCardValidate(id);
                    // IDCardValidate returns "0" for a valid number; any other string is an error
                    // message shown as is.
                    if (!error.equals("0")) {
                        OtherTools.shortToast(error);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    OtherTools.shortToast(e.getMessage());
                    return;
                }

                dialog.show();
                // The field holds the spaces inserted by onTextChanged, so they are stripped
                // before sending; for example "123456 7890 1234 5678" becomes
                // "123456789012345678".
                String idCard = id.replace(" ", "");
                LogUtils.info(idCard);

                essCard.sign(idCard, name, mUser.getId() + "").enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ResultBean resultBean = response.body();
                            if (resultBean.getCode() == 200) {

                                // The authorization number returned by sign is passed to bind; the
                                // dialog stays up until bindAli's callback dismisses it.
                                Call<ResultBean> aliCall = essCard.bind(resultBean.getResult());
                                bindAli(aliCall);
                            } else {
                                dialog.dismiss();
                                OtherTools.shortToast(resultBean.getMsg());
                            }
                        } else {
                            try {
                                OtherTools.shortToast(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        OtherTools.shortToast("网络异常!");
                        dialog.dismiss();
                    }
                });

                break;
            // Validation matches the apply branch; the only difference is the follow-up call,
            // which is query rather than bind.
            case R.id.ess_query_button://查询社保卡
                final String name2 = mEditName.getText().toString().trim();
                if (name2.equals("")) {
                    OtherTools.shortToast("姓名不能为空");
                    return;
                }
                final String id2 = mEditId.getText().toString().trim();
                String error2 = null;
                try {
                    error2 = VerifyID.IDCardValidate(id2);
                    if (!error2.equals("0")) {
                        OtherTools.shortToast(error2);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    OtherTools.shortToast(e.getMessage());
                    return;
                }

                dialog.show();
                essCard.sign(id2.replace(" ", ""), name2, mUser.getId() + "").enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ResultBean resultBean = response.body();
                            if (resultBean.getCode() == 200) {

                                // Unlike initLocal, this query sends the spaceless ID together
                                // with the authorization number.
                                Call<ResultBean> qureyCall = essCard.query(resultBean.getResult(), id2.replace(" ", ""));
                                qureyAli(qureyCall);
                            } else {
                                dialog.dismiss();
                                OtherTools.shortToast(resultBean.getMsg());
                            }
                        } else {
                            try {
                                OtherTools.shortToast(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        OtherTools.shortToast("网络异常!");
                        dialog.dismiss();
                    }
                });

                break;
            // Finishes this screen, opens the tabbed home activity and selects page index 2
            // through EventManager.
            case R.id.bottom_home://返回首页
                finish();
                OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
                EventManager.setPagerItem(2);
                break;
            case R.id.bottom_jigou://社保机构
                // The city stays empty when there is no GPS info; when GPS info exists but has no
                // city, a fixed default city name is used.
                String city = "";
                if (GpsUtil.getGpsInfo() != null) {
                    city = GpsUtil.getGpsInfo().getCity();
                    if (city == null) {
                        city = "北京市";
                    }
                }
                OtherActivityUtil.toNormalWebview(this, "社保机构", "http://nginx.example/appH5/government/lib/ssi.html?city=" + city);
                break;
            case R.id.bottom_auth://返回认证
                finish();
                OtherActivityUtil.toOtherActivity(this, MainActivity.class);
                break;
        }
    }

    /**
     * On code 200, result is JSON text. The code reads the nested upload-response object, its data
     * object, and data's "response" string, then parses that string again to get outUserName and
     * outUserCardNo. Any missing key or bad JSON throws and is caught, showing a "not completed"
     * toast. Every response path reaches the single dismiss at the end.
     */
    private void qureyAli(Call<ResultBean> qureyCall) {
        qureyCall.enqueue(new Callback<ResultBean>() {

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ResultBean resultBean = response.body();
                    if (resultBean.getCode() == 200) {
                        try {
                            JSONObject object = new JSONObject(resultBean.getResult());

                            JSONObject uploadResponse = object.getJSONObject("alipay_commerce_app_upload_response");
                            LogUtils.info(uploadResponse.toString());
                            JSONObject object2 = uploadResponse.getJSONObject("data");
                            if (object2 == null) {
                                OtherTools.shortToast("签约未完成!");
                            } else {
                                String response1 = object2.getString("response");
                                JSONObject object3 = new JSONObject(response1);

                                LogUtils.info(object3.toString());
                                // Hides the input layout and shows the card layout in its place.
                                mHuduLayout.setVisibility(View.GONE);
                                mDzsbkRe.setVisibility(View.VISIBLE);
                                mDzName.setText("姓名: " + object3.getString("outUserName"));
                                mDzId.setText("社会保障号码: " + object3.getString("outUserCardNo"));
                            }
                        } catch (Exception e) {
                            OtherTools.shortToast("该证件号签约未完成!");
                            LogUtils.info("错误:" + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        OtherTools.shortToast(resultBean.getMsg());
                    }
                } else {
                    try {
                        OtherTools.shortToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                dialog.dismiss();
            }
        });
    }

    /**
     * On code 200, result is Base64 text that decodes to the URL opened in HtmlActivity. This
     * activity is not finished, so returning from that page triggers onRestart, whose initLocal
     * call picks up a newly bound card.
     */
    private void bindAli(Call<ResultBean> aliCall) {
        aliCall.enqueue(new Callback<ResultBean>() {

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ResultBean resultBean = response.body();
                    if (resultBean.getCode() == 200) {

                        Intent intent = new Intent(ESSCardActivity.this, HtmlActivity.class);
                        intent.putExtra("name", "电子社保卡");
                        intent.putExtra("url", new String(Base64.decode(resultBean.getResult()))
                        );
                        LogUtils.info(new String(Base64.decode(resultBean.getResult())));
                        ESSCardActivity.this.startActivity(intent);


                    } else {
                        OtherTools.shortToast(resultBean.getMsg());
                    }
                } else {
                    try {
                        OtherTools.shortToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                dialog.dismiss();
            }
        });
    }

    /**
     * 权限判断
     */
    private void checkPermissionAndOpenCamera() {
        // Asks for CAMERA permission; only after it is granted does the instruction toast appear
        // and capture start with the TIDCARD2 engine.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {//通过权限申请，弹出回调方法
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                takePic(TengineID.TIDCARD2);
            }

            @Override
            public void onFail() {//未通过权限申请,弹出失败方法
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 拍摄身份证
     */
    void takePic(TengineID id) {

        // The engine type is set, parameter T_SET_RECMODE is set to 0, and the engine is started
        // with its time key; the startup status is saved and checked only after the support check
        // below.
        mEngine.TR_SetSupportEngine(id);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        TStatus result = mEngine.TR_StartUP(this, mEngine.TR_GetEngineTimeKey());
        // A TR_FAIL from setting the engine type means this card type is unsupported, and the
        // camera is not opened.
        if (mEngine.TR_SetSupportEngine(id) == TStatus.TR_FAIL) {
            Toast.makeText(this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result == TStatus.TR_OK) {

            Intent intent = new Intent(this.getApplicationContext(), CameraActivity.class);
            EngineConfig config = new EngineConfig(mEngine, id);
            // Configures the camera screen for take mode with a mode switch shown, and turns off
            // ID matting, copy detection, in-rectangle decoding and saving image data.
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            config.setShowModeChange(true);
            config.setbMattingOfIdcard(false);
            config.setCheckCopyOfIdcard(false);
            config.setDecodeInRectOfTakeMode(false); // 是否采用特定区域的内容进行EngineDecodeData操作
            // 是否需要保存条形码的截图到config的
            // getBitmapData方法中返回
            config.setSaveToData(false);

            // 601 is the result code given to the camera screen's config; 600 is the request code
            // that onActivityResult matches.
            config.setResultCode(601);
            intent.putExtra("EngineConfig", config);

            startActivityForResult(intent, 600);
        } else {
            LogUtils.info(result.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    /**
     * Rebuilds the text so that spaces sit only at indices 6, 11 and 16, grouping an ID as
     * 6-4-4-4. For example, typing "1234567" appends characters; when the builder reaches length 7
     * ending in '7', a space is inserted before it, giving "123456 7".
     */
    @OnTextChanged(value = R.id.edit_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text == null || text.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Characters at indices 6, 11 and 16 are kept even when they are spaces, since they
            // are the existing separators; spaces anywhere else are dropped.
            if (i == 6 || i == 11 || i == 16 || text.charAt(i) != ' ') {
                sb.append(text.charAt(i));
                if (sb.length() == 7 || sb.length() == 12 || sb.length() == 17) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // setText fires this listener again, but the second pass produces the same text, so this
        // equality check ends the recursion.
        if (!sb.toString().equals(text.toString())) {
            // Cursor trace: typing the 7th digit gives start 6, and the new text has a space at
            // index 6 with before 0, so index becomes 8, just after the digit. A one-character
            // deletion with no space at start moves the cursor back to start.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) index++;
                else index--;
            } else {
                if (before == 1) index--;
            }
            mEditId.setText(sb.toString());
            // Clamped so that the selection never passes the end of the rebuilt text.
            mEditId.setSelection(Math.min(index, sb.length()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; the result code returned by the camera screen is not
        // examined.
        if (requestCode == 600) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                String name = info.getFieldString(TFieldID.NAME);
                String no = info.getFieldString(TFieldID.NUM);
                String error = null;
                // An exception from validation is treated as a valid number ("0"), leaving the
                // emptiness checks below as the only guard.
                try {
                    error = VerifyID.IDCardValidate(no);
                } catch (Exception e) {
                    e.printStackTrace();
                    error = "0";
                }
                if (error.equals("0")) {
                    // Both OCR fields must be non-empty even when the number passes validation.
                    if (name == null || name.equals("") || no == null || no.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        return;
                    }
                    mEditName.setText(name);
                    // Setting the ID triggers onTextChanged, so the recognized number is regrouped
                    // with spaces.
                    mEditId.setText(no);
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    // After a successful scan, the ID field can no longer gain focus or be
                    // long-pressed to paste, while the name field stays editable and takes focus.
                    mEditName.setOnClickListener(null);
                    mEditName.setEnabled(true);
                    mEditId.setFocusable(false);//禁用编辑键盘
                    mEditName.setFocusable(true);//生效编辑键盘
                    mEditId.setFocusableInTouchMode(false);//禁用编辑光标
                    mEditName.setFocusableInTouchMode(true);//生效编辑光标
                    mEditId.setLongClickable(false);//禁用粘贴
                    mEditName.requestFocus();//编辑键盘生效需要指定焦点,否则可能会依然无效
                } else {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                }
            } else {
                OtherTools.shortToast("识别失败,请重试!");
            }
        }
    }

    /**
     * Runs on each return from another activity, for example from the bind web page, so that a
     * newly linked card replaces the form.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initLocal();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Gson fills this from JSON fields named code, msg and result; result carries an authorization
     * number, Base64 text or JSON text, depending on the endpoint.
     */
    class ResultBean {
        private int code;
        private String msg;
        private String result;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Each endpoint is a POST that sends its arguments as query-string parameters with no request
     * body, and each response is parsed into a ResultBean.
     */
    interface EssCard {
        @POST("card/sign")
        Call<ResultBean> sign(@Query("idCard") String idCard,
                              @Query("name") String name,
                              @Query("userId") String userId);

        @POST("card/bind")
        Call<ResultBean> bind(@Query("auth_no") String auth_no);

        @POST("card/query")
        Call<ResultBean> query(@Query("auth_no") String auth_no,
                               @Query("idCard") String idCard);

        @POST("card/local")
        Call<ResultBean> local(@Query("userId") String userId);
    }
}
