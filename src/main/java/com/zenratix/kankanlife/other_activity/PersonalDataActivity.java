/*
 * Shows the signed-in user's account screen as two RecyclerView lists: one for personal info, the
 * masked phone number and WeChat binding, and one for support contacts, privacy settings and
 * account deletion. onCreate loads the stored user or redirects to login, and init then masks the
 * phone, asks the server whether WeChat is already bound and wires both lists. Tapping the WeChat
 * row runs UMeng WeChat authorization, and its listener signs and sends a bind request. Both
 * server callbacks rewrite item_value_txts[2] and refresh mRecyclerAdapter. The overridden finish
 * reports is_click_exit_account, which the exit dialog and onActivityResult set before closing, as
 * the result code.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ListPersonalDataRecyclerAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.thirdclass.UMAuthListenerImp;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataActivity extends BasicActivity implements Dialog_Exit_Current_Account.OnClickBtnListener{
    @BindView(R.id.personal_data_listview)
    RecyclerView personalDataListview;
    @BindView(R.id.other_data_listview)
    RecyclerView mOtherDataListview;
    /**
     * Result code passed to setResult by finish: 1 by default, 2 after the exit dialog is
     * confirmed or LoginOffActivity returns 5, and 3 after LoginOffActivity returns 2.
     */
    private int is_click_exit_account = 1;
    private Dialog_Exit_Current_Account dialog_exit_current_account;
    private ListPersonalDataRecyclerAdapter mRecyclerAdapter;
    private String[] item_value_txts;
    /**
     * uid, accessToken, screen_name and openid are copied from the WeChat authorization result in
     * authListener and sent with the bind request.
     */
    private String uid;
    private String accessToken;
    private String screen_name;
    private String openid;
    /**
     * Empty means no WeChat avatar is known yet. validateBind fills it when the account is already
     * bound, and authListener fills it as soon as authorization returns. While it is non-empty, a
     * tap on the WeChat row starts no new authorization unless repeat is nonzero.
     */
    private String iconUrl = "";
    /**
     * Set to 1 when the bind request answers 1019 (this WeChat account is bound to another
     * account), so the WeChat row can authorize again even though iconUrl is filled.
     */
    private int repeat = 0;
    private User mUser;
    private UMShareAPI mShareAPI;
    final private int flag = 3;
    /**
     * Output of encryptPhoneNumber: index 0 holds the masked phone and index 1 the decrypted
     * customer name.
     */
    private String[] results;
    /**
     * Row titles of the first list. Their order fixes the positions handled by the click listener
     * in init and the index 2 that both bind callbacks rewrite.
     */
    private String[] personTitle  = new String[]{"个人信息", "手机号", "绑定微信"};
    /**
     * Titles and values of the second list pair by index. Positions 1 and 2 use the value directly
     * as the dial number and the mailto address.
     */
    private String[] mOtherTitle = new String[]{"在线客服", "联系电话", "商务合作邮箱", "隐私设置", "注销"};
    private String[] mOtherValue = new String[]{"", "400-000-0000", "service@company.example", "设置", "注销后无法恢复,请谨慎操作"};

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        mShareAPI = UMShareAPI.get(this);
        mUser = SPUtil.getUserInfo(this);
        // Without a stored user, the login screen opens and this one finishes. The return stops
        // init from running, since init dereferences mUser throughout.
        if (mUser == null) {
            OtherActivityUtil.toOtherActivity(this, LoginActivity.class);
            finish();
            return;
        }
        init();
    }

    @OnClick({R.id.setting_return, R.id.exit_current_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_current_account:
                // The dialog is built in init, which runs only for a signed-in user.
                dialog_exit_current_account.show();
                break;
            case R.id.setting_return:
                finish();
                break;

        }
    }

    /**
     * 对用户手机号和用户名进行解密并处理
     * @return 处理过的手机号和用户名
     */
    String[] encryptPhoneNumber(){
        // Index 0 is the decrypted phone with each eleven-digit run masked, keeping its first
        // three and last four digits: 12345678901 becomes 123****8901. A value without such a run
        // stays as decrypted. If a decryption throws, the trace is printed and any entry not yet
        // set stays null.
        String[] nameAndPhone = new String[2];
        String encryption = mUser.getTelphone();
        try {
            nameAndPhone[0] = DES.decrypt(encryption).replaceAll("(\\d{3})\\d{4}(\\d{4})",
                    "$1****$2");
            nameAndPhone[1] = DES.decrypt(mUser.getCus_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameAndPhone;

    }

    /**
     * 设置数据
     */
    void init() {
        // The masked phone becomes the value shown in the phone row.
        results = encryptPhoneNumber();
        // validateBind only enqueues its request. Its callback writes item_value_txts and
        // mRecyclerAdapter, which are assigned in the lines just below, so the binding row shows
        // 去绑定 until the answer arrives.
        validateBind();
        item_value_txts = new String[]{"", results[0],  "去绑定"};
        // The title and message are empty strings. This activity is the listener, so confirming
        // calls sure(), which sets result 2 and finishes.
        dialog_exit_current_account = new Dialog_Exit_Current_Account(this, this, "", "");
        personalDataListview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAdapter = new ListPersonalDataRecyclerAdapter(this, personTitle, item_value_txts);
        personalDataListview.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        //个人信息页面
                        InvokeMethod.invokeHome(PersonalDataActivity.this, "minePersonalInfo");
                        break;
                    case 2:
                        // Authorization starts only while no avatar is known or after a 1019
                        // answer; any other tap on this row does nothing.
                        if (iconUrl.equals("") || repeat != 0) {
                            // The outcome arrives in authListener.onComplete.
                            mShareAPI.getPlatformInfo(PersonalDataActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mOtherDataListview.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter otherListAdapter = new ListPersonalDataRecyclerAdapter(this, mOtherTitle, mOtherValue);
        mOtherDataListview.setAdapter(otherListAdapter);
        otherListAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        InvokeMethod.invokeHome(PersonalDataActivity.this, "weChatService");
                        break;
                    case 1:
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intentTel = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + mOtherValue[position]));
                        startActivity(intentTel);
                        break;

                    case 2:
                        //发送邮件
                        Uri uri = Uri.parse("mailto:" + mOtherValue[position]);
                        Intent Email = new Intent(Intent.ACTION_SENDTO, uri);
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that can send
                        // email.
                        startActivity(Intent.createChooser(Email, "选择邮箱"));
                        break;
                    case 3:
                        //隐私设置
                        OtherActivityUtil.toOtherActivity(PersonalDataActivity.this, PersonalAdActivity.class);
                        break;
                    case 4:
                        //注销
                        Intent intent = new Intent(PersonalDataActivity.this, LoginOffActivity.class);
                        // Request code 1 is the one onActivityResult handles; the returned result
                        // code picks its case there.
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });
    }

    @Override
    public void sure(int flag) {

    }

    @Override
    public void sure() {
        // Confirming the exit dialog reports result 2 to the caller through the overridden finish.
        is_click_exit_account = 2;
        finish();
    }

    @Override
    public void cancle() {

    }

    @Override
    public void finish() {
        // Both the redirect in onCreate and the back arrow come through here. The caller receives
        // is_click_exit_account, which stays 1 unless the dialog or onActivityResult changed it.
        Intent intent = new Intent();
        setResult(is_click_exit_account, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the LoginOffActivity request started from the second list's position 4 uses request
        // code 1.
        if (requestCode == 1) {
            try {
                switch (resultCode) {
                    case 1:
                        // Result 1 writes the decrypted name from mUser, as loaded in onCreate,
                        // into the second attached row of the first list. getChildAt counts only
                        // attached child views, and a missing view ends in the catch below.
                        TextView mTextView = (TextView)personalDataListview.getChildAt(1).findViewById(R.id.item_value_txt);
                        mTextView.setText(DES.decrypt(mUser.getCus_name()));
                        break;
                    // Result 2 shows the re-login message and reports 3. Result 5 reports 2, the
                    // same code as confirming the exit dialog. Any other code changes nothing.
                    case 2:
                        OtherTools.shortToast(MyApplication.res.getString(R.string.update_pwd_to_login));
                        is_click_exit_account = 3;
                        finish();
                        break;
                    case 5:
                        is_click_exit_account = 2;
                        finish();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> strMap) {
            super.onComplete(platform, action, strMap);
            // Only WeChat results are handled, by comparing the enum's text form.
            if (platform.toString().equals("WEIXIN")) {
                // A missing or empty openid counts as failed authorization, and no request is
                // sent.
                if (strMap == null || strMap.get("openid") == null || strMap.get("openid").length() == 0) {
                    //授权失败
                    OtherTools.shortToast("授权失败!");
                } else {
                    openid = strMap.get("openid");
                    iconUrl = strMap.get("iconurl");
                    screen_name = strMap.get("screen_name");
                    uid = strMap.get("uid");
                    accessToken = strMap.get("accessToken");
                    String signature = "";
                    // This map holds the values signed into the signature. The timestamp added
                    // below is the same value that is passed to bindWx.
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("userid", mUser.getId() + "");
                    dataMap.put("telephone", mUser.getTelphone());
                    dataMap.put("accounttype", "1");
                    dataMap.put("fromModel", "1");
                    // bindWx receives the URL-encoded screen name.
                    String name = Uri.encode(screen_name);
                    dataMap.put("screenname", screen_name);
                    dataMap.put("iconurl", iconUrl);
                    dataMap.put("openid", openid);
                    dataMap.put("token", accessToken);
                    long requestTimeStamp = System.currentTimeMillis();
                    dataMap.put("requestTimeStamp", requestTimeStamp + "");
                    dataMap.put("uid", uid);
                    try {
                        // If signing throws, signature stays an empty string and the request is
                        // still sent.
                        signature = Md5Util.getSignature(dataMap, "YOUR_SIGNATURE_KEY");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Callback<ResponseBody> callback = new Callback<ResponseBody>() {
                        @Override
                        public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
                            // The JSON is read only when the status is 2xx and there is no error
                            // body. The integer code in the JSON then picks the message.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                try {
                                    String jsonString = response.body().string();
                                    JSONObject object = new JSONObject(jsonString);
                                    int code = object.getInt("code");
                                    if (code == 0) {
                                        OtherTools.shortToast("绑定成功!");
                                        // Code 0 shows the WeChat name as bound in row 2 and
                                        // refreshes the first list.
                                        item_value_txts[2] = screen_name + "(已绑定)";
                                        mRecyclerAdapter.notifyDataSetChanged();
                                    } else if (code == 1020) {
                                        OtherTools.shortToast("绑定失败,请重新绑定!");
                                    } else if (code == 1019) {
                                        OtherTools.shortToast("该微信号已绑定过其他账号!");
                                        // With repeat set, the next tap on the WeChat row
                                        // authorizes again.
                                        repeat = 1;
                                    } else {
                                        OtherTools.shortToast("绑定失败!");
                                    }
                                } catch (Exception e) {
                                    // A body that is not JSON, or has no integer code, ends here
                                    // without a message.
                                    e.printStackTrace();
                                }
                            } else {
                                OtherTools.shortToast("网络错误,绑定失败!");
                            }
                        }

                        @Override
                        public void onFailure( Call<ResponseBody> call,  Throwable t) {
                            OtherTools.shortToast("网络异常!");
                        }
                    };
                    // The call is asynchronous; its outcome arrives in the callback above.
                    RetrofitManager.getInstance2().create(News2Money.class).bindWx(mUser.getId(), name, iconUrl, openid, uid, accessToken,
                            mUser.getTelphone(), 1, "1", requestTimeStamp, signature, 503, "kksb").enqueue(callback);
                }
            }

        }

    };

    /**
     * Asks the server whether this account already has WeChat bound. It signs userid, telephone,
     * account type, model and a timestamp, the same way the bind request does, and sends the same
     * timestamp with the call.
     */
    private void validateBind() {
        HashMap<String, String> dataMap = new HashMap<>();
        String signature = "";
        dataMap.put("userid", mUser.getId() + "");
        dataMap.put("telephone", mUser.getTelphone());
        dataMap.put("accounttype", "1");
        dataMap.put("fromModel", "1");
        long requestTimeStamp = System.currentTimeMillis();
        dataMap.put("requestTimeStamp", requestTimeStamp + "");
        try {
            // If signing throws, signature stays an empty string and the request is still sent.
            signature = Md5Util.getSignature(dataMap, "YOUR_SIGNATURE_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Callback<ValidateBindResult> callBack = new Callback<ValidateBindResult>() {
            @Override
            public void onResponse( Call<ValidateBindResult> call,  Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult mValidateBindResult = response.body();
                    int code = mValidateBindResult.getCode();
                    // Code 0 means bound: the row shows the stored WeChat name and iconUrl is
                    // filled, so later taps on the row start no authorization unless repeat is
                    // set.
                    if (code == 0) {
                        //已绑定
                        ValidateBindResult.ResultBean resultBean = mValidateBindResult.getResult();
                        String screenName = resultBean.getScreenName();
                        iconUrl = resultBean.getIconUrl();
                        item_value_txts[2] = screenName + "(已绑定)";
                        mRecyclerAdapter.notifyDataSetChanged();
                    } else if (code == 1018) {

                    } else {
                        OtherTools.shortToast(mValidateBindResult.getDes());
                    }
                    LogUtils.info(mValidateBindResult.toString());
                } else {
                    OtherTools.shortToast("网络错误!");
                }
            }

            @Override
            public void onFailure( Call<ValidateBindResult> call,  Throwable t) {
                OtherTools.shortToast("网络异常!");
            }
        };
       RetrofitManager.getInstance2().create(News2Money.class).validateBind(mUser.getId(),
               mUser.getTelphone(), 1,"1", requestTimeStamp, signature, 503, "kksb").enqueue(callBack);
    }
}
