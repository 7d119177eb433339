/*
 * Links a phone number to an account whose id, uid, avatar URL and display name arrive as Intent
 * extras. The user first requests an SMS code and then submits the phone and code to bind. Both
 * requests go through a Retrofit UserService, with the phone (and the code) passed through
 * DES.encrypt, and their async callbacks branch on a numeric code or status. The get-code button
 * is guarded by is_only_one, which a successful send keeps false until the Handler-posted runnable
 * counts verification_code_count_down to zero. A successful bind stores the user in KKConfig,
 * emits it to MineFragment.observer when that is set, opens ActivityGroup and finishes.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.UserLogin;
import com.zenratix.kankanlife.fragment.MineFragment;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.wx_bind_phone)
    EditText mWxBindPhone;
    @BindView(R.id.wx_bind_code)
    EditText mWxBindCode;
    @BindView(R.id.wx_get_code)
    TextView mWxGetCode;
    @BindView(R.id.wx_bind)
    Button mWxBind;
    @BindView(R.id.short_message_xxx)
    ImageView shortMessageXxx;

    private SharedPreferences loginId;
    private SharedPreferences mUid;
    private MyProgressDialog mDialog;
    /**
     * Rebuilt on each successful bind as a one-shot source that delivers the bound user.
     */
    private Observable observable;
    private String mPhone, mWX_uid,mIconurl;
    private String screen_name;
    private int mId;
    private int loginType;
    private UserService userService;

    /**
     * Seconds shown on the get-code button; it starts at 30, is pre-decremented on each displayed
     * tick and is reset to 30 by the runnable once it reaches 0.
     */
    private int verification_code_count_down = 30;
    private Handler handler = new Handler();
    /**
     * True while a code request may be sent; the click handler clears it before sending, and every
     * failure path or the end of the countdown sets it back.
     */
    private boolean is_only_one = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so the view fields that init writes to are already assigned.
        init();
    }

    private void init() {
        mDialog = new MyProgressDialog(this, "绑定登录中...");
        mTitlebarName.setText("绑定手机号");
        OtherTools.setEditTextInhibitInputSpace(mWxBindPhone,mWxBindCode);
        userService = RetrofitManager.getInstance().create(UserService.class);

        Intent i = getIntent();
        // Missing extras fall back to 0 for the ints and null for the strings; mId and mWX_uid are
        // sent with both requests.
        mId = i.getIntExtra("id", 0);
        mWX_uid = i.getStringExtra("uid");
        loginType = i.getIntExtra("loginType",0);
        screen_name = i.getStringExtra("name");
        mIconurl = i.getStringExtra("iconurl");
    }

    @OnClick({R.id.about_return, R.id.wx_get_code, R.id.wx_bind, R.id.short_message_xxx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.short_message_xxx:
                mWxBindPhone.setText("");
                break;
            case R.id.wx_get_code:
                mPhone = mWxBindPhone.getText().toString().trim();
                // An invalid phone returns before is_only_one is touched, so a corrected number
                // can be requested straight away.
                if (!OtherTools.isChinaPhoneLegal(mPhone)) {
                    return;
                }
                // The flag is cleared before the request is sent, so a second tap while a request
                // is in flight or the countdown runs only shows a toast.
                if (is_only_one){
                    is_only_one = false;
                }else {
                    OtherTools.shortToast("请不要重复点击!");
                    return;
                }
                // The catch below covers a synchronous throw, for example from DES.encrypt, and
                // re-arms the button.
                try {
                    userService.getVerificationcode(DES.encrypt(mPhone),1004,mId,mWX_uid).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            //请求成功时回调
                            if (response.isSuccessful() && response.errorBody() == null) {
                                try {
                                    String json = response.body().string();
                                    JSONObject jsonObject = new JSONObject(json);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        OtherTools.shortToast("验证码发送成功");
                                        //开始倒计时
                                        is_only_one = false;
                                        // Pre-decrement means the first label shows 29. The
                                        // runnable then shows 28 down to 0 at one-second steps,
                                        // and on the following tick it restores the label, so the
                                        // button is locked for about 30 seconds.
                                        mWxGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                                        mWxGetCode.setTextColor(MyApplication.res.getColor(R.color.fast_mail_number_title));
                                        handler.postDelayed(runnable, 1000);
                                    } else if (code == 1032) {
                                        is_only_one = true;
                                        OtherTools.shortToast("请重新授权!");
                                    }else{
                                        is_only_one = true;
                                        OtherTools.shortToast("验证码发送失败!");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    is_only_one = true;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    is_only_one = true;
                                }
                            } else {
                                // A non-2xx response re-arms the button without showing a toast.
                                is_only_one = true;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            is_only_one = true;
                            OtherTools.shortToast("网络异常!");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    is_only_one = true;
                }

                break;
            case R.id.wx_bind:
                mPhone = mWxBindPhone.getText().toString().trim();
                String mCode = mWxBindCode.getText().toString().trim();
                // Only exactly four characters pass, because the length-zero test is already
                // covered by the != 4 test.
                if (mCode.length()==0||mCode.length()!=4){
                    OtherTools.shortToast("请输入四位数的验证码!");
                    return;
                }
                if (!OtherTools.isChinaPhoneLegal(mPhone)) {
                    return;
                }
                try {
                    // The dialog is shown before the call, and each callback branch below
                    // dismisses it.
                    mDialog.show();
                    // The phone and code are DES-encrypted, the display name goes through
                    // Uri.encode, and the avatar URL and uid are sent as they were received.
                    userService.bindPhone(DES.encrypt(mPhone),DES.encrypt(mCode), mWX_uid, 1,mId,mIconurl, Uri.encode(screen_name,"UTF-8")).enqueue(new Callback<UserLogin>() {
                        @Override
                        public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                            //请求成功时回调
                            if (response.isSuccessful() && response.errorBody() == null) {
                                // On a successful response the body is assumed to be present.
                                UserLogin userLogin = response.body();
                                int status = userLogin.getStatus();
                                if (status == 0) {
                                    final User user = userLogin.getUserinfo();
                                    // Status 0 without userinfo is treated as a failed bind rather
                                    // than a login.
                                    if (user==null){
                                        mDialog.dismiss();
                                        OtherTools.shortToast("绑定失败!请重新绑定!");
                                        return;
                                    }
                                    // The user is stored globally; its photo falls back to the
                                    // avatar URL from the Intent when the server returns none or
                                    // an empty one.
                                    KKConfig.location_province_name = user.getProvinceName();
                                    KKConfig.user = user;

                                    if (user.getPhoto()==null||user.getPhoto().length()==0){
                                        KKConfig.user.setPhoto(mIconurl);
                                    }
                                    // The observable emits this single user and then completes; it
                                    // is subscribed only when MineFragment has registered an
                                    // observer.
                                    observable = Observable.create(new Observable.OnSubscribe<User>() {
                                        @Override
                                        public void call(Subscriber<? super User> subscriber) {
                                            subscriber.onNext(user);
                                            subscriber.onCompleted();
                                        }
                                    });
                                    if (MineFragment.observer != null) {
                                        observable.subscribe(MineFragment.observer);
                                    }
                                    // finish only schedules the teardown, so dismissing the dialog
                                    // afterwards still runs.
                                    startActivity(new Intent(BindPhoneActivity.this, ActivityGroup.class));
                                    finish();
                                    mDialog.dismiss();
                                } else if (status == 1030||status==1032) {
                                    mDialog.dismiss();
                                    OtherTools.shortToast("请重新授权!");
                                } else if (status == 9999||status==1016) {
                                    mDialog.dismiss();
                                    OtherTools.shortToast("绑定失败!");
                                } else if (status == 11){
                                    mDialog.dismiss();
                                    OtherTools.shortToast("验证码错误!");
                                }else if (status == 21){
                                    mDialog.dismiss();
                                    OtherTools.shortToast("验证码过期!");
                                } else {
                                    mDialog.dismiss();
                                    OtherTools.shortToast("绑定失败!");
                                }
                            } else {
                                mDialog.dismiss();
                                OtherTools.shortToast("网络异常!");
                            }
                        }

                        @Override
                        public void onFailure(Call<UserLogin> call, Throwable t) {
                            OtherTools.shortToast("网络异常!");
                            mDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Each run posts itself again one second later while the count is above 0. At 0 it restores
     * the label and colour, re-arms the button and resets the count to 30 for the next request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (verification_code_count_down == 0) {
                mWxGetCode.setText(MyApplication.res.getString(R.string.get_verification_code));
                mWxGetCode.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                is_only_one = true;
                verification_code_count_down = 30;
                return;
            } else {
                mWxGetCode.setText(MyApplication.res.getString(R.string.count_down_hint_1) + (--verification_code_count_down) + MyApplication.res.getString(R.string.count_down_hint_2));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending tick so the countdown stops touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Called for edits in either field. The bind button is disabled only when both fields are
     * empty, so text in either one enables it. The clear icon is shown exactly when the phone
     * field has text.
     */
    @OnTextChanged(value = {R.id.wx_bind_phone, R.id.wx_bind_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (mWxBindPhone.getText().toString().length() <= 0 && mWxBindCode.getText().toString().length() <= 0) {
            mWxBind.setEnabled(false);
            mWxBind.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
        } else {
            mWxBind.setEnabled(true);
            mWxBind.setBackgroundResource(R.drawable.btn_ocr);
        }
        if (mWxBindPhone.getText().toString().length() > 0) {
            shortMessageXxx.setVisibility(View.VISIBLE);
        } else {
            shortMessageXxx.setVisibility(View.GONE);
        }
    }
}
