/*
 * Runs the app's launch screen. On first run it shows a privacy dialog and goes no further until
 * the user consents. After that, cold launches alternate between an ad SDK splash and the app's
 * own cached splash image, chosen by the parity of a persisted launch counter. Every path, plus a
 * fallback timer, ends in goToMainActivity, which starts ActivityGroup with any push, deep-link or
 * splash-click payload held in mObject_gt and then finishes this screen. Results are also written
 * to static KKConfig fields for use elsewhere.
 */
package com.zenratix.kankanlife.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.getui.gs.sdk.GsManager;
import com.mob.pushsdk.MobPushUtils;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Privacy;
import com.zenratix.kankanlife.entity.H5OpenApp;
import com.zenratix.kankanlife.entity.MobPushBean;
import com.zenratix.kankanlife.entity.SplashBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class WellcomeActivity extends AppCompatActivity {

    @BindView(R.id.wellcome_img)
    ImageView wellcomeImg;
    @BindView(R.id.go_out)
    ImageView goOut;
    /**
     * Used in two places: as the ad-load timeout passed to loadSplashAd, and, plus 800 ms, as the
     * fallback timer delay. The timer therefore fires at 5800 ms, after the ad request's own 5000
     * ms limit.
     */
    private final int TIME_OUT = 5000;
    @BindView(R.id.wellcome_bottom)
    ImageView mWellcomeBottom;
    @BindView(R.id.ad_framelayout)
    FrameLayout mAdFramelayout; //广告容器
    private boolean canJumpImmediately = false;
    private boolean readyJump = false;
    private boolean needJumpMain = false;
    /**
     * JSON payload forwarded to ActivityGroup as the "object_gt" extra. It stays null unless a
     * push intent, a deep-link URI or a tap on the own splash image sets it, and the last writer
     * wins.
     */
    private String mObject_gt;
    @BindView(R.id.wellcome_close_number)
    TextView mWellcomeCloseNumber;
    @BindView(R.id.wellcome_close_re)
    RelativeLayout mWellcomeCloseRe;

    private TTAdNative adNative;

    private Timer mTimer;

    /**
     * showAd reads this from preferences using its current value (0) as the default, so the first
     * launch counts as 0 and takes the ad path.
     */
    private int mCount; //冷启动次数
    private AdSlot adSlot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);
        ButterKnife.bind(this);
        new CensusUtils().TJ("splash");

        // The consent flag lives in the "kankanshebao_guide" preferences file; 0, also returned
        // when the key is absent, means the dialog has not been accepted, and the splash does not
        // start until it is.
        final SharedPreferences sp = WellcomeActivity.this.getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE);
        int isPrivate = sp.getInt("private_20221103", 0);
        if (isPrivate == 0) {
            Dialog_Privacy mDialog = new Dialog_Privacy(WellcomeActivity.this, new Dialog_Privacy.OnClickBtnListener() {
                @Override
                public void yesClick() {
                    // Allows SDK init, stores consent synchronously with commit so it persists
                    // even if the process dies right after, then continues to the splash.
                    EventManager.setAppSDKInit(true);
                    sp.edit().putInt("private_20221103", 1).commit();
                    showAd();
                }

                @Override
                public void noClick() {
                    // Declining kills the whole process instead of just finishing the activity.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

                @Override
                public void xieyiOne() {
                    //用户协议
                    OtherActivityUtil.toWXPayWebview(WellcomeActivity.this, "用户协议", "http://docs.example/agreement/user.html");
                }

                @Override
                public void xieyiTwo() {
                    //隐私协议
                    OtherActivityUtil.toWXPayWebview(WellcomeActivity.this, "隐私协议", "http://docs.example/agreement/privacy.html");
                }
            });
            // The dialog cannot be dismissed by back or by touching outside it, so only its
            // buttons decide what happens.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        } else {
            showAd();
        }
    }

    private void showAd() {
        mCount = (Integer) SPUtil.getUserParam(MyApplication.sMyApplication, "open_count_number", mCount);

        // Parity example: a stored 3 is odd, so the own splash is shown and 4 is saved, which
        // makes the next cold launch take the ad path.
        if (mCount % 2 == 0) { //穿山甲
            KKConfig.ADD_TAG = "1001005";
            init_Ad_csj();
        } else {
            toSelfSplash();
        }
        // The counter is incremented whichever path was chosen and whether or not it succeeds.
        SPUtil.setUserParam(MyApplication.sMyApplication, "open_count_number", mCount + 1);
        KKConfig.APP_OPEN_TIME = System.currentTimeMillis();
        // Fills mObject_gt from the launch intent; the value is read only when goToMainActivity
        // builds its intent.
        dealOpenBusiness();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Guarantees the screen leaves after 5800 ms even if no callback arrives; the TimerTask
        // runs on the Timer's background thread, not the main thread.
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                goToMainActivity();
            }
        };
        mTimer.schedule(mTimerTask, TIME_OUT + 800);
    }

    private void dealOpenBusiness() {
        Intent intent = getIntent();
        JSONArray pushArray = MobPushUtils.parseMainPluginPushIntent(intent);
        try {
            LogUtils.info("接受的推送:" + pushArray.toString());
            // Takes the last element of the parsed array. An empty array gives index -1, and a
            // null array or a missing "push_type" key throws; all of these are caught and only
            // logged, leaving mObject_gt unchanged.
            JSONObject object = pushArray.getJSONObject(pushArray.length() - 1);
            String push_type = object.getString("push_type");
            if (push_type != null) mObject_gt = object.toString();
        } catch (Exception e) {
            LogUtils.info("推送Exception:" + e.getMessage());
        }

        // Deep-link parameters are checked after the push data, so a URI carrying both push_type
        // and url replaces any push payload with an H5OpenApp JSON.
        Uri uri = intent.getData();
        if (uri != null) {
            String push_type = uri.getQueryParameter("push_type");
            String url = uri.getQueryParameter("url");
            if (push_type != null && url != null) {
                H5OpenApp mH5 = new H5OpenApp(push_type, url);
                mObject_gt = GsonUtil.getBeanToJson(mH5);
            }
        }
    }


    private void init_Ad_csj() {
        new CensusUtils().TJ("start/chuanshanjia");
        GsManager.getInstance().onEvent("AD_csj_request");
        String[] ad = {"CSJ_SPLASH_CODE_ID_1", "CSJ_SPLASH_CODE_ID_2", "CSJ_SPLASH_CODE_ID_3"};
        // nextInt(2) returns 0 or 1, so the slot uses the first or second entry of the array.
        String adCodeId = ad[new Random().nextInt(2)];
        LogUtils.info("加载的穿山甲id：" + adCodeId);

        adNative = TTAdSdk.getAdManager().createAdNative(WellcomeActivity.this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        // The accepted height is 4/5 of the screen, with the integer division done first: a 2400
        // px screen gives 2400 / 5 = 480, then 480 * 4 = 1920 px.
        adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight / 5 * 4)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogUtils.info("穿山甲AD:" + error.getMsg());
                new CensusUtils().TJ("error/chuanshanjia");
                goToMainActivity();
                KKConfig.ADD_LOAD_SUCCESS = 0;
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                LogUtils.info("穿山甲AD:" + error.getMsg());
                new CensusUtils().TJ("error/chuanshanjia");
                goToMainActivity();
                KKConfig.ADD_LOAD_SUCCESS = 0;
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    KKConfig.ADD_LOAD_SUCCESS = 0;
                    new CensusUtils().TJ("failed/chuanshanjia");
                    goToMainActivity();
                    return;
                }

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                        goToMainActivity();
                    }
                });
                // Cancelling the fallback timer here keeps it from cutting the ad short; from now
                // on only onSplashAdClose navigates.
                if (mTimer != null) mTimer.cancel();
                View view = csjSplashAd.getSplashView();
                // Clears the container before adding, so only one splash view is attached.
                mAdFramelayout.removeAllViews();
                mAdFramelayout.addView(view);
                mWellcomeBottom.setVisibility(View.VISIBLE);
                KKConfig.ADD_LOAD_SUCCESS = 1;
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }
        }, TIME_OUT);
    }

    private void goToMainActivity() {
        // Every exit path goes through here. The pending timer task is cancelled first, so it does
        // not fire after this path has already navigated.
        if (mTimer != null) mTimer.cancel();
        Intent intent = new Intent(WellcomeActivity.this, ActivityGroup.class);
        intent.putExtra("object_gt", mObject_gt);
        startActivity(intent);
        finish();
    }

    private void checkJump() {
        if (needJumpMain && readyJump) {
            jumpMain();
        }
    }

    private void jumpMain() {
        needJumpMain = false;
        goToMainActivity();
    }

    /**
     * 跳转自己的开屏页
     */
    private void toSelfSplash() {
        KKConfig.ADD_TAG = "1001000";
        // The splash config is a cached JSON string; a missing or empty value sends the user
        // straight to the main screen.
        String self_splashJson = (String) SPUtil.getParam(MyApplication.sMyApplication, "self_splash_bean", "");
        LogUtils.info("self_splash_bean:" + self_splashJson);
        if (self_splashJson == null || self_splashJson.equals("")) {
            goToMainActivity();
            return;
        }
        SplashBean bean = GsonUtil.parseJsonToBean(self_splashJson, SplashBean.class);
        // The image is shown only when state is 200 and both result and popUpInfo are non-null.
        // ADD_LOAD_SUCCESS becomes 1 as soon as result exists, even when popUpInfo is null and the
        // screen leaves at once.
        if (bean.getState() == 200) {
            SplashBean.ResultBean result = bean.getResult();
            if (result != null) {
                KKConfig.ADD_LOAD_SUCCESS = 1;
                SplashBean.ResultBean.PopUpInfoBean info = result.getPopUpInfo();
                if (info != null) {
                    // On this path the fallback timer stays active, so the image shows until the
                    // user taps it, taps go_out, or 5800 ms pass.
                    glideLoadSplash(info);
                } else {
                    goToMainActivity();
                }
            } else {
                goToMainActivity();
            }
        } else {
            KKConfig.ADD_LOAD_SUCCESS = 0;
            goToMainActivity();
        }
    }

    /**
     * Wired by the binding class, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.go_out)
    public void onClick(View view) {
        if (view.getId() == R.id.go_out) {
            goToMainActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home so the splash cannot be dismissed outside the paths above.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            goToMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // onResume sets both flags to true and onPause clears them, so they are true only while
        // the activity is in the foreground.
        canJumpImmediately = true;
        needJumpMain = true;
        checkJump();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
        needJumpMain = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载自己的开屏页
     *
     * @param info 开屏弹窗信息
     */
    private void glideLoadSplash(SplashBean.ResultBean.PopUpInfoBean info) {

        try {
            int version = Build.VERSION.SDK_INT;
            // If the activity is already destroyed or the API level is below 17, nothing is loaded
            // and the fallback timer is what leaves the screen.
            if (version >= 17 && !isDestroyed()) {
                // Skips the memory cache and animation. Returning false from both listener methods
                // lets Glide go on to set the drawable, or its failure state, on wellcomeImg
                // itself.
                Glide.with(WellcomeActivity.this).load(info.getPopImg()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        goToMainActivity();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The go_out skip button and the image tap are enabled only once the image
                        // is actually ready.
                        goOut.setVisibility(View.VISIBLE);
                        wellcomeImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str = info.getEventParam();
                                // An empty event parameter makes the tap do nothing, so the user
                                // stays until they skip or the timer fires.
                                if (str == null || str.equals("")) return;
                                int flag = info.getEventFlag();
                                String push = "";
                                // Event flags 101, 104 and 106 map to push types "2", "0" and "3";
                                // any other flag leaves the type as "".
                                if (flag == 101) {
                                    push = "2";
                                } else if (flag == 104) {
                                    push = "0";
                                } else if (flag == 106) {
                                    push = "3";
                                }
                                MobPushBean mPushBean = new MobPushBean(push, str);
                                String toJson = GsonUtil.getBeanToJson(mPushBean);
                                LogUtils.info("自己的推送:" + toJson);
                                // The click payload replaces any push or deep-link payload set by
                                // dealOpenBusiness.
                                mObject_gt = toJson;

                                goToMainActivity();

                                // Still runs after goToMainActivity, because finish() only
                                // schedules the teardown.
                                CensusUtils.eventGs("self_splash_click_" + info.getId());
                            }
                        });
                        return false;
                    }
                }).into(wellcomeImg);
            }
        } catch (Exception e) {
            // Any exception while setting up the request sends the user on rather than leaving
            // them on the splash until the timer fires.
            goToMainActivity();
        }
    }
}
