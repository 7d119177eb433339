/*
 * Hosts a bridge-enabled WebView whose page address init() fetches from a config request, and
 * exposes native handlers the page can call for a password dialog, closing, real-name verification
 * and user info. When the launching Intent carries a "jd" extra, the first finished page load
 * starts a countdown on mHandler. When that countdown reaches zero, the mission bar can finish the
 * activity with result 11, and an empty "jd" value also requests a gold reward. onStart can also
 * query bank account data and opened-bank data and publish both through PigBankEvent. Both the
 * bridge handlers and those queries read mUser and mActivity, which init() sets from
 * onViewCreated.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.custom.ChangLiangDialog;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.inter_face.ChangLiangRealName;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.BankErrorMsgBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ChangLiangFragment extends BaseFragment {

    @BindView(R.id.js_webview)
    BridgeWebView mJsWebview;
    @BindView(R.id.jd_mission)
    RelativeLayout mJdMission;
    @BindView(R.id.jd_mission_tip)
    TextView mJdMissionTip;
    Unbinder unbinder;
    private User mUser;
    private FragmentActivity mActivity;
    private News2Money news2Money;

    /**
     * Seconds left in the browse countdown: starting at 5, the ticks show 4, 3, 2, 1, 0 one second
     * apart, and the next tick sees 0 and completes the mission, about six seconds after the first
     * post.
     */
    private int jdTime = 5;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds the
     * fragment; onDestroyView removes any pending runnable from it.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each tick either counts down and reposts itself, or, at zero, stops reposting and completes
     * the mission.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (jdTime == 0) {
                mJdMissionTip.setText("任务完成");
                // The finish listener is attached only at this point, once the countdown has
                // reached zero.
                mJdMission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdFinish();
                    }
                });

                if (mJd != null) {
                    // The reward request is sent only when the "jd" extra is an empty string; a
                    // value such as "jd" only unlocks finishing.
                    if (mJd.equals("")) {
                        // A missing "jd_id" extra is sent as the text "null", because "" + null
                        // yields "null".
                        String jd_id = mIntent.getStringExtra("jd_id");
                        User user = SPUtil.getUserInfo(mActivity);
                        int id = user.getId();
                        String telPhone = user.getTelphone();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", "" + id);
                        params.put("telphone", telPhone);
                        params.put("sysorderNo", "" + jd_id);
                        // The same timestamp goes into the signed map and into changeGold, so both
                        // must use this one value.
                        long requestTimeStamp = System.currentTimeMillis();
                        params.put("requestTimeStamp", "" + requestTimeStamp);
                        String sign = "";
                        try {
                            // The signature covers all four params; on IOException sign stays
                            // empty and the request is still sent.
                            sign = Md5Util.getSignature(params, "SIGN_SALT_PLACEHOLDER");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Call<ValidateBindResult> call = news2Money.changeGold(id, telPhone, requestTimeStamp, jd_id, sign);
                        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                            @Override
                            public void success(Object model) {
                                ValidateBindResult validateBindResult = (ValidateBindResult) model;

                                // Only code 0 shows the cash result; other codes are ignored
                                // without feedback.
                                if (validateBindResult.getCode() == 0) {
                                    String moneyDetail = validateBindResult.getResult().getMoneyDetail();
                                    // The response can arrive after the activity started closing,
                                    // so no dialog is shown then.
                                    if (!mActivity.isFinishing()) {
                                        LuckDrawActivityModelImp luckDrawActivityModelImp = new LuckDrawActivityModelImp(mActivity);

                                        luckDrawActivityModelImp.showLoginCashResult(moneyDetail);
                                    }
                                }
                            }
                        }, false);
                    }
                }
            } else {
                // Pre-decrement: with jdTime 5 the tip reads "浏览4秒", and jdTime is now 4.
                mJdMissionTip.setText("浏览" + --jdTime + "秒\n领取红包");
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private Intent mIntent;
    private String mJd;

    private void jdFinish() {
        Intent intent = new Intent();
        // Result code 11 with an empty Intent tells the caller the browse mission was completed.
        mActivity.setResult(11, intent);
        mActivity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.changliang_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
        // init() runs before super so the bound views, mActivity and the handlers exist right
        // after the view is created.
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        mActivity = getActivity();

        // mIntent and mJd are read once here; the runnable and onKeyDown depend on them.
        mIntent = mActivity.getIntent();
        mJd = mIntent.getStringExtra("jd");

        mUser = SPUtil.getUserInfo(mActivity);

        news2Money = RetrofitManager.getInstance2().create(News2Money.class);

        mJsWebview.setDefaultHandler(new DefaultHandler());

        // LOAD_NO_CACHE makes each load and the reload after real-name verification fetch fresh
        // content.
        mJsWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mJsWebview.setWebViewClient(new BridgeWebViewClient(mJsWebview) {
            //新页面接管
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // tel: links go to an ACTION_VIEW activity; if startActivity throws, such as
                    // when no app handles the Intent, true is still returned so the WebView never
                    // loads the link itself.
                    if (url.startsWith("tel:")) {
                        Intent callPhoneIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(callPhoneIntent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Other URLs go to BridgeWebViewClient, which also handles the bridge's own
                // message URLs.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (mJd != null) {
                    // onPageFinished fires on every navigation and reload, so this flag ensures
                    // the runnable is posted only once.
                    if (!countdownStarted) {
                        countdownStarted = true;
                        mJdMission.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(runnable, 1000);
                    }
                }
            }
        });

        mJsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        //注册协议
        mJsWebview.addJavascriptInterface(new CostomWebJavascriptInterface(mActivity, mJsWebview), "android");

        //弹出Dialog
        mJsWebview.registerHandler("showPwdDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page receives JSON: the entered password with flag 1, or the text
                // "forgetPassword" with flag 2.
                ChangLiangDialog changLiangDialog = new ChangLiangDialog(mActivity, new ChangLiangDialog.CallBackPsw() {
                    @Override
                    public void backPsw(String psw) {
                        BackPsw backPsw = new BackPsw(psw, 1);
                        function.onCallBack(GsonUtil.getBeanToJson(backPsw));
                    }

                    @Override
                    public void forgetPsw() {
                        BackPsw backPsw = new BackPsw("forgetPassword", 2);
                        function.onCallBack(GsonUtil.getBeanToJson(backPsw));
                    }
                });
                changLiangDialog.show();
            }
        });

        //关闭网页
        mJsWebview.registerHandler("closeWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mActivity.finish();
            }
        });

        //跳转到实名认证
        mJsWebview.registerHandler("realNameAuthentication", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(mActivity, RealNameActivity.class);
                // These extras tell RealNameActivity where the request came from.
                intent.putExtra("auth", "mine");
                intent.putExtra("id", "changliang");
                startActivity(intent);
            }
        });

        //获取端上的参数
        mJsWebview.registerHandler("getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //用户Id
                int id = mUser.getId();

                //手机号码
                String telPhone = mUser.getTelphone();
                // The stored phone number is encrypted, so it is decrypted before being handed to
                // the page.
                String s = DES.decrypt(telPhone);

                //端上给WebView传递信息
                function.onCallBack(GsonUtil.getBeanToJson(new AppInfo("" + id, s)));
            }
        });

        //加载WebView界面
        HashMap<String, String> params = new HashMap<>();
        // These fields select the config entry whose first result's content is the page URL.
        params.put("configName", "ChangLiangJiJin");
        params.put("appName", "kksb");
        params.put("version", "" + OtherTools.getVersionCode(mActivity));
        params.put("systemType", "Android");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.parseMapToJson(params));

        Call<HomeQhbBean> call = RequestManager.creatBC().zwbm(requestBody);
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object model) {
                HomeQhbBean homeQhbBean = (HomeQhbBean) model;
                // mJsWebview is checked because the response can arrive after onDestroyView has
                // unbound it.
                if (homeQhbBean.getState() == 200 && mJsWebview != null) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    String url = result.get(0).getContent();
                    mJsWebview.loadUrl(url);
                }
            }
        }, false);


        // After a successful real-name verification the page reloads; the countdown flag keeps
        // this reload from restarting the countdown.
        EventManager.getChangLiangRealName(new ChangLiangRealName() {
            @Override
            public void cLRealName(boolean aBoolean) {
                if (aBoolean && mJsWebview!=null) {
                    mJsWebview.reload();
                    LogUtils.info("mJsWebview:刷新了");
                }
            }
        });
    }

    /**
     * Serialized into the showPwdDialog reply; forgetPassword is 1 for an entered password and 2
     * for a forgot request.
     */
    static class BackPsw {

        //密码信息
        protected String password;

        //判断是忘记密码，还是输入密码
        protected int forgetPassword;

        public BackPsw(String password, int forgetPassword) {
            this.password = password;
            this.forgetPassword = forgetPassword;
        }
    }

    /**
     * Serialized into the getAppInfo reply, with the numeric user id as a string and the decrypted
     * phone number.
     */
    static class AppInfo {

        /**
         * 用户id
         */
        protected String appid;

        /**
         * 手机号
         */
        protected String phone;

        public AppInfo(String appid, String phone) {
            this.appid = appid;
            this.phone = phone;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getActivity().getIntent();
        // Defaults to false, so the bank queries run only on request, and they run again at every
        // onStart.
        boolean bc_param = intent.getBooleanExtra("bc_param", false);
        if (bc_param) {
            initInfo();
        }
    }

    private void initInfo() {
        LogUtils.info("开户详情");
        //获取银行
        Call<TestHe> bank = this.mBankInterface.queryUserId("乌当银行", mUser.getId(), DES.decrypt(mUser.getTelphone()), "");
        new OkhttpPost<>(bank).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object model) {
                TestHe testHe = (TestHe) model;
                int state = testHe.getState();
                LogUtils.info("查询:" + testHe.toString());
                if (state == 201) {
                    PigBankEvent.setWuDangMoney(null);
                } else if (state == 200) {
                    //查询成功
                    String result = (String) testHe.getResult();
                    // The successful result is Base64 text whose decoded bytes are the account
                    // detail JSON.
                    byte[] decode = Base64.decode(result);
                    String s = new String(decode);
                    AccountDetailBean accountDetailBean = GsonUtil.parseJsonToBean(s, AccountDetailBean.class);
                    PigBankEvent.setAccountCardNo(accountDetailBean);

                    List<AccountDetailBean.SUBPACKSBean> subpacks = accountDetailBean.getSUBPACKS();
                    for (int i = 0; i < subpacks.size(); i++) {
                        AccountDetailBean.SUBPACKSBean subpacksBean = subpacks.get(i);
                        String cd_stat = subpacksBean.getCD_STAT();
                        if (cd_stat != null) {
                            if (!cd_stat.equals("")) {

                            }
                        }
                    }

                } else {
                    String descript = testHe.getDescript();
                    String msg = "";
                    try {
                        BankErrorMsgBean bankErrorMsgBean = GsonUtil.parseJsonToBean(descript, BankErrorMsgBean.class);
                        // RETCODE is preferred, with code used when it is null or empty; if
                        // parsing throws, "CE999999" is passed to showErrorMsg.
                        msg = bankErrorMsgBean.RETCODE;
                        if (msg == null || msg.equals("")) {
                            msg = bankErrorMsgBean.code;
                        }

                    } catch (Exception e) {
                        msg = "CE999999";
                    }
                    OtherTools.longToast("错误信息:" + ProductListUtil.showErrorMsg(msg));
                    PigBankEvent.setWuDangMoney(null);
                }
            }
        }, false);


        // This request is independent of the bank query above, and both are in flight together.
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        Call<BCAlreadyOpenBean> call = this.mBiCaiInterface.BCAlreadyOpen_h5(BCUtils.getBody(mActivity, map));
        RequestManager.requestBcPost(call, null, new BCCallBackListener() {
            @Override
            public void callListener(Object model) {
                BCAlreadyOpenBean bcAlreadyOpenBean = (BCAlreadyOpenBean) model;
                if (bcAlreadyOpenBean.getState() == 200) {
                    BCAlreadyOpenBean.ResultBean result = bcAlreadyOpenBean.getResult();
                    List<BCAlreadyOpenBean.ResultBean.BanksBean> banks = result.getBanks();
                    // Cached per user, for example user id 42 gives the key "42bc_open_account".
                    SPUtil.setParam(mActivity, mUser.getId() + "bc_open_account", GsonUtil.getBeanToJson(result));
                    PigBankEvent.setBcOpenBankCallBack(banks);

                } else {
                    OtherTools.shortToast(bcAlreadyOpenBean.getDescribe());
                }
            }
        });
    }

    /**
     * Set on the first finished page load so the countdown is posted only once per fragment
     * instance.
     */
    private boolean countdownStarted = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and consumes the key by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK && mJsWebview.canGoBack()) {
            //如果跳转页面还带着Back
            String url = mJsWebview.getUrl();
            WebBackForwardList history = mJsWebview.copyBackForwardList();
            int index = history.getCurrentIndex();
            // If the previous entry has the current URL, one back step would land on the same
            // page. For example, with history [A, B, B] at index 2 this goes straight to A. index
            // >= 2 guarantees that entry exists.
            if (url != null && index >= 2 && url.equals(history.getItemAtIndex(index - 1).getUrl())) {
                mJsWebview.goBackOrForward(-2);
            } else {
                mJsWebview.goBack();
            }
            return true;
        } else {
            //如果不可以返回
            if (mJd != null && mJd.equals("jd")) {
                if (jdTime <= 0) {
                    jdFinish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removing the runnable stops a pending tick from touching mJdMissionTip after unbind has
        // set it to null.
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }
}
