/*
 * Routes a logged-in user to reward screens and runs reward video ads. The navigation methods
 * check login through OtherTools, fetch the user's points with the News2Money Retrofit service
 * using KKConfig.user, and on result code 0 start LuckDrawActivity, GoldCenterActivity or
 * GoldProfitActivity with data in a Bundle under the extra "bundle". toYdWebview signs a login
 * request to the pharmacy service and reuses the resulting page URL for 90 seconds.
 * showRewardVideoAd loads a reward video through TTAdSdk, shows it on the UI thread and, once the
 * reward is verified, grants it according to the BusinessTypeEnum.
 */
package com.zenratix.kankanlife.inter_face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.activity.LuckDrawActivity;
import com.zenratix.kankanlife.custom.LoginCashDialog;
import com.zenratix.kankanlife.custom.LoginGoldDialog;
import com.zenratix.kankanlife.custom.LoginGoldResultDialog;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.custom.dialog_interface.setOnOneBtnClickListener;
import com.zenratix.kankanlife.entity.LoginAuthBean;
import com.zenratix.kankanlife.entity.LoginResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.GoldCenterActivity;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
import com.zenratix.kankanlife.pay_security.PayOrderActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.RomUtil;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the Context used for dialogs, SharedPreferences access and starting activities, plus the
 * last loaded reward ad.
 */
public class LuckDrawActivityModelImp implements LuckDrawActivityModel {

    /**
     * Serves as the Context for preferences and dialogs and as the target of startActivity; every
     * navigation path goes through it.
     */
    private Context mContext;

    public LuckDrawActivityModelImp(Context context) {
        this.mContext = context;
    }


    /**
     * Does nothing when the user is not logged in; otherwise fetches points and opens the lucky
     * draw screen.
     */
    public void toLuckDrawActivity() {
        if (OtherTools.isLoginSuccess(mContext)) {
            toLuckDraw();
        }
    }

    /**
     * Same login gate, leading to the gold center screen.
     */
    public void toMineGoldCenter() {
        if (OtherTools.isLoginSuccess(mContext)) {
            toGoldCenter();
        }
    }

    /**
     * Same login gate, leading to the profit screen.
     */
    public void toMineMoneyCenter() {
        if (OtherTools.isLoginSuccess(mContext)) {
            toMoneyCenter();
        }
    }

    /**
     * The dialog's single button calls toLuckDraw directly, so that path skips the login check
     * that toLuckDrawActivity performs.
     */
    public void showLoginGoldDialog(BusinessTypeEnum businessTypeEnum) {
        LoginGoldDialog loginGoldDialog = new LoginGoldDialog(mContext, businessTypeEnum, new setOnOneBtnClickListener() {
            @Override
            public void onOneBtnClickListener() {
                toLuckDraw();
            }
        });
        loginGoldDialog.show();
    }

    /**
     * The caller supplies the button action; this method only builds and shows the dialog.
     */
    public void showLoginCash(BusinessTypeEnum businessTypeEnum, setOnOneBtnClickListener setOnOneBtnClickListener) {
        LoginCashDialog loginGoldDialog = new LoginCashDialog(mContext, businessTypeEnum, setOnOneBtnClickListener);
        loginGoldDialog.show();
    }

    /**
     * Passes the reward amount text to the result dialog as given, without formatting it.
     */
    public void showLoginCashResult(String rewardMoney) {
        LoginGoldResultDialog loginGoldDialog = new LoginGoldResultDialog(mContext, rewardMoney);
        loginGoldDialog.show();
    }


    /**
     * 药购跳转
     */
    public void toYdWebview(String url) {
        // When not logged in, no request is sent and no screen opens.
        if (!OtherTools.isLoginSuccess(mContext)) {
            return;
        }

        //判断时间是否超过设定时间
        long webviesurl_time = (long) SPUtil.getParam(mContext, url, 0L);
        long nowtime = System.currentTimeMillis();
        // Milliseconds since the last successful login for this URL. The URL itself is the
        // preference key, and the default 0 makes the first call always take the login branch.
        long webview30 = nowtime - webviesurl_time;


        // 90000 ms is 90 seconds. Example: last login at 1,000,000 and now 1,050,000 gives 50,000,
        // so the cached page URL is reused; at 1,100,000 the gap is 100,000 and a fresh login
        // runs.
        if (webview30 > 90000) {
            User userInfo = SPUtil.getUserInfo(mContext);
            // Fourteen-digit local timestamp, year down to second, used both in the signature
            // string and in the request body.
            String format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
            // The stored phone number is DES-encrypted and is decrypted before signing and
            // sending.
            String telphone = DES.decrypt(userInfo.getTelphone());
            String s = "appId=YOUR_APP_ID&phone=" + telphone + "&timestamp=" + format + "&key=YOUR_SIGN_KEY";
            String s1 = Md5Util.stringToMD5(s);
            // The MD5 of the string above, upper-cased, is sent as the signature alongside the
            // same app id, timestamp and phone.
            LoginAuthBean loginAuthBean = new LoginAuthBean("YOUR_APP_ID", format, telphone, s1.toUpperCase());

            //json化
            Gson gson = new Gson();
            String authjson = gson.toJson(loginAuthBean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), authjson);
            Call call = RetrofitManager.getInstance2().create(News2Money.class).yd("https://pharmacy.example/user/login/open", requestBody);

            // OkhttpPost runs the call and hands the parsed body to success; the cast below
            // expects a LoginResultBean.
            OkhttpPost okhttpPost = new OkhttpPost<>(call);
            okhttpPost.postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object obj) {
                    LoginResultBean loginResulBean = (LoginResultBean) obj;
                    // Only code "0000" counts as success; any other code shows the server's
                    // message as a toast and leaves both cache entries untouched.
                    if (loginResulBean.code.equals("0000")) {

                        //把当前时间和url地址存入
                        long url_time = System.currentTimeMillis();
                        // The timestamp is written only on success, so a failed login does not
                        // open the 90-second reuse window.
                        SPUtil.setParam(mContext, url, url_time);

                        LoginResultBean.DataBean data = loginResulBean.data;
                        String json = new Gson().toJson(data);
                        // The page URL carries the login data as JSON in its query string, in the
                        // form url?data={...}&platform=Android.
                        String str = url + "?data=" + json + "&platform=Android";

                        //缓存给用户所点击的webview
                        SPUtil.setParam(mContext, url + "yaodou_url", str);

                        LogUtils.info("指向url:" + str);

                        // Opens the page in PayOrderActivity under a fixed title.
                        Intent intent = new Intent(mContext, PayOrderActivity.class);
                        intent.putExtra("titlebarName", "平价药房");
                        intent.putExtra("url", str);
                        mContext.startActivity(intent);
                    } else {
                        OtherTools.shortToast(loginResulBean.msg);
                    }
                }
            }, true);
        } else {

            // Reuses the URL built by the last successful login; it is written right after the
            // timestamp in the success branch, so inside the window it has been stored.
            String yaodou_url = (String) SPUtil.getParam(mContext, url + "yaodou_url", "");

            LogUtils.info("指向url:" + yaodou_url);

            Intent intent = new Intent(mContext, PayOrderActivity.class);
            intent.putExtra("titlebarName", "平价药房");
            intent.putExtra("url", yaodou_url);
            mContext.startActivity(intent);
        }

    }

    /**
     * Fetches points for KKConfig.user and, on code 0, starts LuckDrawActivity with the whole
     * result serialized into the Bundle. A nonzero code or a network failure leads to no visible
     * change.
     */
    private void toLuckDraw() {
        Call<ResponseBody> responseBodyCall = RetrofitManager.getInstance2().
                create(News2Money.class).getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful response without an error body is parsed; otherwise the error
                // body text is logged.
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {

                        // body().string() consumes the stream, so the body cannot be read a second
                        // time.
                        String s = response.body().string();
                        PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(s, PersonalGoldInfo.class);
                        if (personalGoldInfo.getCode() == 0) {
                            PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(mContext, LuckDrawActivity.class);
                            bundle.putSerializable("result", result);
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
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

            // Network failures are dropped without logging.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    @Override
    public void showRewardVideoAd(WebView wv, Activity activity, int id, String number, BusinessTypeEnum businessTypeEnum) {
        // The business type only picks which start tag goes to CensusUtils: RewardVideo2001 and
        // RewardVideo2003 send the first tag, all others the second, and both branches then load
        // through csjRewardVideo.
        if (businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2001) || businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2003)) {
            //穿山甲
            new CensusUtils().TJ("start_videos/chuanshanjia");
            csjRewardVideo(activity, id, number, businessTypeEnum);
        } else {
            //腾讯
            new CensusUtils().TJ("start_videos/tencent");
            csjRewardVideo(activity, id, number, businessTypeEnum);
        }
    }

    /**
     * Creates a TTAdNative on mContext and requests a vertical reward video for a fixed code id.
     * When the material arrives it stores the ad in mRewardVideoAd, posts the show call to the UI
     * thread and registers the interaction listener.
     */
    private void csjRewardVideo(final Activity activity, int id, String number, BusinessTypeEnum businessTypeEnum) {
        TTAdNative mttAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        RomUtil.isVivo();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945348882")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080f, 1920f)
                .setUserID("")//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra("media_extra")
                .build();
        //请求广告
        mttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; no reward and no event follow.
                LogUtils.info("error:" + message);
            }

            //视频广告加载后的视频文件资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                LogUtils.info("onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            //视频广告素材加载到，如title,视频url等，不包括视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Stored in a field because the runnable posted below reads it later on the UI
                // thread; each new load replaces the previous ad.
                mRewardVideoAd = ttRewardVideoAd;
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "5");
                    }
                });
                // Reward handling lives in onRewardVerify; the other interaction callbacks only
                // log or do nothing.
                mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.info("onAdShow");
                    }

                    @Override
                    public void onAdClose() {
                        // Closing only logs; granting the reward depends on onRewardVerify, not on
                        // close or completion.
                        LogUtils.info("播放完毕并手动关闭!送奖励");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.info("error了");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.info("播放完毕!送奖励");
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Always records the end tag and raises event 0, whether or not the reward
                        // was verified; the business reward runs only when rewardVerify is true.
                        LogUtils.info(rewardName + rewardVerify + rewardAmount);
                        new CensusUtils().TJ("end_videos/chuanshanjia");
                        if (rewardVerify) {
                            videoCompleteReward(businessTypeEnum, activity, id, number);
                        }

                        EventManager.raiseEvent(0);
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }
                });
            }
        });
    }

    //视频播放完成奖励
    private void videoCompleteReward(BusinessTypeEnum businessTypeEnum, Activity activity, int id, String number) {

        // RewardVideoHomeWB opens a mini program at a fixed path instead of granting points.
        if (businessTypeEnum.equals(BusinessTypeEnum.RewardVideoHomeWB)) {

            //跳转到小程序活动
            OtherTools.smallProgram(activity, "gh_f8a0e531525d", "pages/base/redirect/index?routeKey=PROMOTION_GIFT_PACKAGE_NEW&activityCode=appDefault&wtagid=118.4.1");

        } else if (businessTypeEnum.equals(BusinessTypeEnum.RewardVideoScoreType)) {
            new SuccessActivityModelImp(activity).successScore(id, number, businessTypeEnum);

        } else if (businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2001) || businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2002) || businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2003) || businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2004)) {
            // The score type and types 2001 to 2004 all end in successScore with the same id,
            // number and type; any other type gets nothing.
            new SuccessActivityModelImp(activity).successScore(id, number, businessTypeEnum);
        }
    }


    /**
     * Last loaded reward ad, written when it loads and read by the UI-thread runnable that shows
     * it.
     */
    private TTRewardVideoAd mRewardVideoAd;

    /**
     * Same points fetch as toLuckDraw, but passes only totalScore as a string; if result is null
     * the bundle is sent empty.
     */
    private void toGoldCenter() {
        Call<ResponseBody> responseBodyCall = RetrofitManager.getInstance2().
                create(News2Money.class).getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String s = response.body().string();
                        PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(s, PersonalGoldInfo.class);
                        if (personalGoldInfo.getCode() == 0) {
                            PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                            Intent intent = new Intent(mContext, GoldCenterActivity.class);
                            Bundle bundle = new Bundle();
                            // Example: a totalScore of 120 is stored as the string "120".
                            if (result != null)
                                bundle.putString("totalScore", result.getTotalScore() + "");
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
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

            }
        });

    }

    /**
     * Same points fetch again, opening GoldProfitActivity with the whole result stored as a
     * Serializable under the key totalScore, rather than the number string toGoldCenter puts
     * there.
     */
    private void toMoneyCenter() {
        Call<ResponseBody> responseBodyCall = RetrofitManager.getInstance2().
                create(News2Money.class).getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone());
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String s = response.body().string();
                        PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(s, PersonalGoldInfo.class);
                        if (personalGoldInfo.getCode() == 0) {
                            PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                            Intent intent = new Intent(mContext, GoldProfitActivity.class);
                            Bundle bundle = new Bundle();
                            if (result != null)
                                bundle.putSerializable("totalScore", result);
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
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

            }
        });

    }
}
