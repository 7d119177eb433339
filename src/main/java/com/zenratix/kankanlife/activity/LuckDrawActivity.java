/*
 * Hosts a gold-coin lottery web page in a WebView and bridges it to native screens. onCreate needs
 * a stored user, otherwise it opens login and finishes. It then builds the WebView, loads the
 * page, and after every page load pushes the user's and gold data into the page's
 * getUserIdByAndroid function. The page calls back through an object exposed as "android" to open
 * other activities, recolor the title bar, show share dialogs or fetch point data. Both share
 * dialogs use one ShareAction whose listener reports a score of type mType after a successful
 * share.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Get_Prize;
import com.zenratix.kankanlife.custom.Dialog_Luck_FX;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.OnGoldNumberChange;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.GoldCenterActivity;
import com.zenratix.kankanlife.other_activity.GoldPrizeActivity;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.other_activity.MoreNewsActivity;
import com.zenratix.kankanlife.piggybank.PiggyBankActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.step_count.StepCountActivity;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.video.LittilVideo;
import com.zenratix.kankanlife.web.InvitationFriendActivity;
import com.zenratix.kankanlife.web.WebViewUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckDrawActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.lin_ll)
    LinearLayout mLinLl;
    @BindView(R.id.my_titlebar)
    RelativeLayout mMyTitlebar;
    /**
     * Page loaded once in onCreate; later navigations go through shouldOverrideUrlLoading.
     */
    private String url = "http://web.app.example/lesson/award/src/award.html";
    private String get = "http://203.0.113.10/projects/html-nginx/html-nginx/lesson/award/src/award.html";
    private WebView x5webView;
    private WebSettings setting;
    private User mUser;
    /**
     * Gold data passed by the launcher inside the "bundle" extra. It stays null when absent, and
     * then the page receives a bean with default values.
     */
    private PersonalGoldInfo.ResultBean result;
    private ShareAction shareAction;
    private Dialog_Luck_FX mLuckFx;
    /**
     * Score type reported after a share. The prize dialog sets "1014" and the title-bar share
     * dialog sets "1015", always just before calling share().
     */
    private String mType;
    /**
     * Kept so the share listener can dismiss the prize dialog when sharing ends.
     */
    private Dialog_Get_Prize mGet_prize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        ButterKnife.bind(this);
        setWindows("#1b5eea");
        GsManager.getInstance().onEvent("LoadGoldSuccess");
        initShareAction();
        // Without a stored user the activity goes to login and returns at once. Later code
        // dereferences mUser, for example in onPageFinished and toGoldCenter.
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        mTitlebarName.setText("金币抽奖");
        // The WebView is built in code and added to mLinLl; onDestroy removes and destroys it.
        x5webView = new WebView(this, null);//初始化WebView
        x5webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置布局
        mLinLl.addView(x5webView);//添加进去
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            this.result = (PersonalGoldInfo.ResultBean) bundle.getSerializable("result");
        }
        set();//设置参数
        // Skips the cache, so the page is fetched from the network on every load.
        x5webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        x5webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        x5webView.loadUrl(url);// 载入网页
        x5webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are swallowed: returning true without loading anything means nothing
                // happens.
                if (url.startsWith("tel:")) {
                    return true;
                }
                // Payment-app schemes are handed to the system as ACTION_VIEW intents instead of
                // being loaded in the WebView.
                if (url.startsWith("alipays://") || url.startsWith("weixin://wap/pay?") || url.startsWith("http://weixin/wap/pay")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    LuckDrawActivity.this.startActivity(intent);
                    return true;
                }
                // Every other URL is loaded in this same WebView, which keeps navigation inside
                // the activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bean is sent even when result is null. Its ints then stay 0 and its strings
                // stay null, which Gson omits by default.
                toJsBean toJsBean = new toJsBean();
                if (result != null) {
                    toJsBean.setGoldNum(result.getTotalScore());
                    toJsBean.setHeadPic(mUser.getPhoto());
                    toJsBean.setTel(mUser.getTelphone());
                    toJsBean.setUserId(mUser.getId());
                    toJsBean.setVersionCode(OtherTools.getVersionCode(LuckDrawActivity.this));
                }
                // The JSON is pasted directly as the argument of the page's JavaScript function
                // call.
                WebViewUtil.toJsValue(view, "javascript:getUserIdByAndroid(" + new Gson().toJson(toJsBean) + ")");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels on every SSL error, so a page with a certificate problem is not loaded.
                handler.cancel();
            }
        });
        // Bridge methods are called on a WebView background thread, so methods that touch views
        // post their work with ThreadUtil.runOnUIThread.
        x5webView.addJavascriptInterface(new Object() {


            @JavascriptInterface
            public void closeAPP(String s) {
                Intent intent = new Intent(LuckDrawActivity.this, MoreNewsActivity.class);
                intent.putExtra("type", "热点");
                startActivity(intent);
            }

            @JavascriptInterface
            public void lookJdDouble(final String id) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback ignores the URL it receives and opens PiggyBankActivity
                        // with the page's id. The request code 110 matches the check in
                        // onActivityResult.
                        new ForeignAccessImp(LuckDrawActivity.this, mUser).getJdUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String url) {
                                Intent intent = new Intent(LuckDrawActivity.this, PiggyBankActivity.class);
                                intent.putExtra("jd", "");
                                intent.putExtra("jd_id", id);
                                startActivityForResult(intent, 110);
                            }
                        });
                    }
                });
            }

            @JavascriptInterface
            public void changeWindowColor(final String color) {
                // The color string must be in a form Color.parseColor accepts, such as "#1b5eea",
                // or parsing throws.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        setWindows(color);
                        mMyTitlebar.setBackgroundColor(Color.parseColor(color));
                    }
                });
            }

            @JavascriptInterface
            public void toShare() {
                LogUtils.info("去邀请好友");
                Intent intent = new Intent(LuckDrawActivity.this, InvitationFriendActivity.class);
                startActivity(intent);
            }

            @JavascriptInterface
            public void toStep() {
                LogUtils.info("去走路");
                Intent intent = new Intent(LuckDrawActivity.this, StepCountActivity.class);
                startActivity(intent);
            }

            @JavascriptInterface
            public void myPrize() {
                startActivity(new Intent(LuckDrawActivity.this, GoldPrizeActivity.class));
            }

            @JavascriptInterface
            public void myPackage() {
                startActivity(new Intent(LuckDrawActivity.this, GoldProfitActivity.class));
            }

            @JavascriptInterface
            public void updateApp() {
                startActivity(new Intent(LuckDrawActivity.this, AboutActivity.class));
            }

            @JavascriptInterface
            public void sharePrize() {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stored in a field so the share listener can dismiss the dialog after
                        // sharing finishes.
                        mGet_prize = new Dialog_Get_Prize(LuckDrawActivity.this, new Dialog_Get_Prize.toWxFx() {
                            @Override
                            public void toWxPyq() {
                                // mType has to be set before share() because the listener reads it
                                // when reporting the score.
                                mType = "1014";
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            }

                            @Override
                            public void toWxHy() {
                                mType = "1014";
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            }
                        });
                        mGet_prize.show();
                    }
                });
            }

            @JavascriptInterface
            public void showRewardVideoAd() {
                // Registers for the gold result before opening the video screen. A non-empty
                // number is inserted unquoted, so the page gets it as a JavaScript expression,
                // e.g. getGold(50).
                EventManager.getGoldNumber(new OnGoldNumberChange() {
                    @Override
                    public void setOnGoldNumberChange(String number) {
                        if (number != null && !number.equals("")) {
                            LogUtils.info("获得了" + number);
                            WebViewUtil.toJsValue(x5webView, "javascript:getGold(" + number + ")");
                        }
                    }
                });
                startActivity(new Intent(LuckDrawActivity.this, LittilVideo.class));
            }

            @JavascriptInterface
            public void saveShoppingWechat() {
                new HomeFragmentModelImp(LuckDrawActivity.this).saveShoppingWechat();
            }


            @JavascriptInterface
            public void toGoldMission() {
                Intent intent = new Intent(LuckDrawActivity.this, Gold_MissionActivity.class);
                // The extra is added only when gold data exists; otherwise the mission screen
                // receives no totalScore.
                if (result != null) {
                    intent.putExtra("totalScore", result.getTotalScore());
                }
                startActivity(intent);
            }

            @JavascriptInterface
            public void smallProgram(String originId, String path) {
                OtherTools.smallProgram(LuckDrawActivity.this, originId, path);
            }

            @JavascriptInterface
            public void toGoldCenter() {
                // Fetches the user's point data asynchronously and opens the gold center only
                // after a successful response.
                Call<ResponseBody> call = news2Money.getpersonintegrals(mUser.getId(), mUser.getTelphone());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // This branch needs both an HTTP success and no error body before it
                        // parses the JSON.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            try {
                                String string = response.body().string(); // 获得返回的json
                                PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(string, PersonalGoldInfo.class);
                                // Only code 0 leads to navigation; any other code ends the call
                                // without feedback.
                                if (personalGoldInfo.getCode() == 0) {
                                    PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                                    Intent intent = new Intent(LuckDrawActivity.this, GoldCenterActivity.class);
                                    Bundle bundle = new Bundle();
                                    if (result != null) {
                                        // Sent as a string inside a bundle, e.g. 350 becomes
                                        // "350", unlike toGoldMission, which puts the raw value as
                                        // an extra.
                                        bundle.putString("totalScore", result.getTotalScore() + "");
                                    }
                                    intent.putExtra("bundle", bundle);
                                    startActivity(intent);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                LogUtils.info("错误:" + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.info("onFailure:" + t.getMessage());
                    }
                });
            }

        }, "android");//js类封装到java类


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 110 comes from lookJdDouble, and result code 11 is the only outcome that tells
        // the page to run jdDouble(true).
        if (requestCode == 110 && resultCode == 11) {
            WebViewUtil.toJsValue(x5webView, "javascript:jdDouble(true)");
        }
    }

    /**
     * Shared by both share dialogs through the single ShareAction. Every outcome dismisses
     * whichever dialog is open, and only a successful result reports a score.
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);
            if (mLuckFx != null) {
                mLuckFx.dismiss();
            }
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
            // The same timestamp l goes into the signed map and into the request, so the signature
            // and the sent values match.
            long l = System.currentTimeMillis();
            HashMap<String, String> map = new HashMap<>();
            // Reads the user from KKConfig.user, not from mUser.
            map.put("userId", "" + KKConfig.user.getId());
            map.put("telephone", KKConfig.user.getTelphone());
            map.put("scoreType", mType);
            map.put("reqTimesTamp", "" + l);
            map.put("fromModel", "1");
            String signatrue = "";
            try {
                // The signature is computed over the map. If it throws, the request still goes out
                // with an empty signature string.
                signatrue = Md5Util.getSignature(map, "SIGN_KEY_PLACEHOLDER");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sends the same user id, phone, type and timestamp that were signed, plus the "1" and
            // "kksb" values and the app version code.
            Call<ScoreResultBean> call = news2Money.increateScore(KKConfig.user.getId(), KKConfig.user.getTelphone(), mType, l,
                    signatrue, "1", "kksb", OtherTools.getVersionCode(LuckDrawActivity.this));
            new OkhttpPost<ScoreResultBean>(call)
                    .postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
                        @Override
                        public void success(ScoreResultBean scoreResultBean) {
                            int code = scoreResultBean.getCode();
                            // Only result code 1006 shows the reward dialog with a fixed "100";
                            // every other code is just logged.
                            if (code == 1006) {
                                new Dialog_ShowGold(LuckDrawActivity.this, "100", "分享成功").show();
                            } else {
                                LogUtils.info("" + code);
                            }
                        }
                    }, true);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            super.onError(share_media, throwable);
            if (mLuckFx != null) {
                mLuckFx.dismiss();
            }
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            super.onCancel(share_media);
            if (mLuckFx != null) {
                mLuckFx.dismiss();
            }
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }
    };

    /**
     * Enables JavaScript and DOM storage, which the page and the "android" bridge rely on.
     * Mixed-content mode is set only from Lollipop on, because that setting does not exist
     * earlier.
     */
    private void set() {
        setting = x5webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        setting.setUseWideViewPort(true);// 设置是否使用其广泛的视图特征
        setting.setLoadWithOverviewMode(true);// 决定了是否使用概览模式加载页面
        setting.setUseWideViewPort(true);
        setting.setPluginState(WebSettings.PluginState.ON);// 设置是否应该为插件支持或启用
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        setting.setJavaScriptEnabled(true);//设置是否允许加载JavaScript。
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setBlockNetworkImage(false);
        setting.setAllowFileAccess(true);
        setting.setNeedInitialFocus(true);
        setting.setLoadsImagesAutomatically(true);//支持自动加载图片
        setting.setDefaultTextEncodingName("UTF-8");//设置编码格式
    }


    /**
     * The back button closes the screen. luck_fx_re opens the title-bar share dialog, which uses
     * score type "1015".
     */
    @OnClick({R.id.about_return, R.id.luck_fx_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.luck_fx_re:
                // Assigned to a field so onRestart and the share listener can dismiss the dialog.
                mLuckFx = new Dialog_Luck_FX(this, new Dialog_Luck_FX.toWxFx() {
                    @Override
                    public void toWxPyq() {
                        mType = "1015";
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    }

                    @Override
                    public void toWxHy() {
                        mType = "1015";
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    }
                });
                mLuckFx.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers onCreate returning early for a missing user before the WebView
        // exists. The view is detached from mLinLl before being destroyed.
        if (x5webView != null) {
            mLinLl.removeView(x5webView);
            x5webView.destroy();
            x5webView = null;
        }
        super.onDestroy();
    }

    /**
     * Runs in onCreate before the user check, so shareAction and its listener exist even if the
     * activity finishes right away.
     */
    void initShareAction() {
        shareAction = new ShareAction(this);
        UMImage image = new UMImage(this, R.drawable.about_logo);
        UMWeb web = new UMWeb("http://web.app.example/lesson/share/src/award.html");
        web.setTitle("签到0元抽，大奖免费拿");
        web.setThumb(image);
        web.setDescription("让领钱更简单，还有更多福利等你来拿");
        shareAction.withMedia(web).setCallback(umShareListener);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Dismisses the share dialog when the user comes back to this screen, for example from the
        // sharing app.
        if (mLuckFx != null) {
            mLuckFx.dismiss();
        }
    }

    /**
     * Data object serialized by Gson in onPageFinished and handed to the page's getUserIdByAndroid
     * function.
     */
    public class toJsBean {
        private int versionCode;
        private int userId;
        private int goldNum;
        private String tel;
        private String headPic;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }


}
