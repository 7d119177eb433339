/*
 * Exposes native app functions to pages loaded in a WebView: page script calls the
 * @JavascriptInterface methods, which start activities, share flows or network requests and answer
 * back by running JavaScript on mWebView through WebViewUtil.toJsValue. WebView calls bridge
 * methods on its own background thread, so replies built directly inside a bridge call are posted
 * through ThreadUtil.runOnUIThread. Login state is read from two places, the in-memory
 * KKConfig.user and the stored user from SPUtil.getUserInfo, and several entry points send the
 * user to LoginActivity when it is absent. Replies reach fixed page functions such as appToJs,
 * isNotifyOpen, h5GetAppInfo and backToApp, or a callback name passed as the last toJsValue
 * argument. The only state is the host Activity and optional WebView, set once at construction.
 */
package com.zenratix.kankanlife.web;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.UpdateUtils;
import com.zenratix.kankanlife.civil.CivilAffairsQuery;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.AppInfoBean;
import com.zenratix.kankanlife.entity.AppToJsLoginBean;
import com.zenratix.kankanlife.entity.AppVersionBean;
import com.zenratix.kankanlife.entity.DeviceInfoBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.shareUnknownBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.CertificationRecordActivity;
import com.zenratix.kankanlife.other_activity.GoldPrizeActivity;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.piggybank.PiggyBankActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.thirdclass.UmMiniProgramShare;
import com.zenratix.kankanlife.utils.AppUtil;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NotifyUtil;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.video.LittilVideo;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Only the annotated public methods are visible to page script; private helpers such as
 * toJsEmptyGpsInfo and getAuth cannot be called from the page.
 */
public class CostomWebJavascriptInterface {
    /**
     * Host activity, used as the Context for intents, system services and toasts, and as the
     * target of finish(); set once in either constructor.
     */
    private Activity mActivity;
    /**
     * Target of every reply to page script; it stays null when the one-argument constructor is
     * used, and h5GetAppInfo is the only method that checks for that.
     */
    private WebView mWebView;

    /**
     * For pages that never need an answer back, since mWebView is left null.
     */
    public CostomWebJavascriptInterface(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public CostomWebJavascriptInterface(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }
    //关闭当前页面
    @android.webkit.JavascriptInterface
    public void finishThisPage(){
        // Closes the whole host activity, and with it the page that made the call.
        mActivity.finish();
    }
    //高度改变时隐藏绘制的输入框
    @JavascriptInterface
    public void hideSoftInput() {
        // Changes the window's soft-input mode to always hidden; this affects the whole host
        // window, not just the WebView.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    //检测更新
    @JavascriptInterface
    public void checkNewVersion() {
        UpdateUtils.update(mActivity);
    }

    //退回到首页
    @JavascriptInterface
    public void backToHomePage() {
        // The home screen is started first and MyApplication.closeActivity is called after it; the
        // intent carries no extras, unlike the one in NewsCattle.
        Intent intent = new Intent(mActivity, ActivityGroup.class);
        mActivity.startActivity(intent);
        MyApplication.closeActivity();
    }
    //银行金额查询
    @JavascriptInterface
    public void toPiggyBank(){
        // The login test here is the stored user from SPUtil rather than KKConfig.user; with no
        // stored user the page leads to LoginActivity instead.
        if (SPUtil.getUserInfo(mActivity)==null){
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        }else {
            mActivity.startActivity(new Intent(mActivity, PiggyBankActivity.class));
        }
    }

    //h5分享到微信小程序
    @JavascriptInterface
    public void shareSmallProgram(String webpageUrl, String  path, String title, String description, String  userName, String  hdImageUrl) {
        // Arguments are passed on in a different order than received, with hdImageUrl placed
        // before userName; the target is always the WEIXIN share platform with a default listener.
        UmMiniProgramShare umMiniProgramShare = new UmMiniProgramShare(mActivity, webpageUrl, path, title, description, hdImageUrl, userName, SHARE_MEDIA.WEIXIN, new UMShareListenerImp());
        umMiniProgramShare.share();
    }

    //下载图片(保存图片到相册)
    @JavascriptInterface
    public void downLoadImage(String imageUrl) {
        // Fetching and saving are both left to ImageUtil.saveImageByUrl; nothing is reported back
        // to the page.
        ImageUtil.saveImageByUrl(imageUrl,mActivity);
    }

    /**
     * 打开应用市场中的银联应用页面
     */
    @JavascriptInterface
    public void openUnionpay() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 跳转到应用市场
        intent.setData(Uri.parse("market://details?id=com.unionpay"));
        mActivity.startActivity(intent);
    }

    /**
     * 跳转到应用市场中指定应用的详情页
     */
    @JavascriptInterface
    public void openAppMarket(String id) {
        String marketUrl = "market://details?id=" + id;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketUrl));
        mActivity.startActivity(intent);
    }

    //获取版本号 和 versionCode
    @JavascriptInterface
    public void getAppVersion() {
        // The reply touches mWebView, so it is posted through ThreadUtil.runOnUIThread instead of
        // running on the bridge thread.
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Version name and code come from the application context, are serialized by Gson
                // and go to the page's getAppVersion callback through the three-argument
                // toJsValue.
                String versionName = OtherTools.getVersionName(MyApplication.sMyApplication);
                int versionCode = OtherTools.getVersionCode(MyApplication.sMyApplication);
                AppVersionBean appVersionBean = new AppVersionBean(versionName,versionCode);
                String toJsonBean = GsonUtil.getBeanToJson(appVersionBean);
                WebViewUtil.toJsValue(mWebView,toJsonBean,"getAppVersion");
            }
        });
    }

    //js获取APP登录状态
    @JavascriptInterface
    public void getLoginInfo() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                    // Login is judged by the in-memory KKConfig.user here, not by the stored user.
                    if (KKConfig.user != null) {
                        // The phone is sent twice, once as stored and once after DES.decrypt; the
                        // name is decrypted too, while id and photo go as stored.
                        AppToJsLoginBean appToJsLoginBean = new AppToJsLoginBean(
                                KKConfig.user.getId(),KKConfig.user.getTelphone(),DES.decrypt(KKConfig.user.getTelphone()),
                                KKConfig.user.getPhoto(),DES.decrypt(KKConfig.user.getCus_name()));
                        String beanToJson = GsonUtil.getBeanToJson(appToJsLoginBean);
                        // The JSON is inlined as an object literal, as in appToJs({...}); with no
                        // user, appToJs is called with no argument, so the page sees undefined.
                        WebViewUtil.toJsValue(mWebView, "javascript:appToJs("+beanToJson+")");

                    } else {
                        WebViewUtil.toJsValue(mWebView, "javascript:appToJs()");
                    }
            }
        });

    }
    //js调用查看通知是否开启
    @JavascriptInterface
    public void checkNotifyOpen() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                    // The boolean is written into the script as JavaScript true or false, e.g.
                    // javascript:isNotifyOpen(false).
                    boolean isOpen = NotifyUtil.isNotificationEnabled(mActivity);
                    WebViewUtil.toJsValue(mWebView, "javascript:isNotifyOpen("+isOpen+")");
            }
        });

    }
    //js调用去设置开启通知
    @JavascriptInterface
    public void toOpenNotify() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Only opens the settings; the page learns the new state by calling
                // checkNotifyOpen again.
                NotifyUtil.gotoNotificationSetting(mActivity);
            }
        });
    }
    //获取APP的详细信息
    @JavascriptInterface
    public void h5GetAppInfo() {
        // With the one-argument constructor there is no WebView, so the call does nothing at all.
        if (mWebView != null){
            ThreadUtil.runOnUIThread(new Runnable() {
                @Override
                public void run() {

                        int versionCode = OtherTools.getVersionCode(mActivity);
                        // Platform is fixed to "android" and the app tag to "kksh"; only the
                        // version code varies.
                        AppInfoBean appInfoBean = new AppInfoBean(versionCode,"android","kksh");
                        WebViewUtil.toJsValue(mWebView, "javascript:h5GetAppInfo("+GsonUtil.getBeanToJson(appInfoBean)+")");
                }
            });
        }
    }

    /**
     * Js需要跳转到新的webView页面时使用
     * @param title
     * @param url
     */
    @JavascriptInterface
    public void openUrl(String title, String url){
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The URL opens in a new activity through OtherActivityUtil.toWXPayWebview rather
                // than in this WebView.
                OtherActivityUtil.toWXPayWebview(mActivity,title,url);
            }
        });


    }
    //Js调用联合登录
    @JavascriptInterface
    public void unionLogin(String url) {
        // Joint login runs only when OtherTools.isLoginSuccess passes, with an empty string as the
        // second argument; otherwise nothing happens.
        if (OtherTools.isLoginSuccess(mActivity)){
            SuccessNative successNative = new SuccessNative(mActivity);
            successNative.unionLogin(KKConfig.user,"",url);
        }
    }
    //Js 调用 application 方法
    @JavascriptInterface
    public void InvokeToApp(String invokeMethod){
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The page-supplied name goes unchanged to InvokeMethod.invokeHome; kkshHelper
                // uses the same path with fixed names.
                InvokeMethod.invokeHome(mActivity,invokeMethod);
            }
        });

    }
    //Js 调用 判断是否是套壳APP的标识
    @JavascriptInterface
    public void isOpenInApp(){
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The single quotes make the page receive the JavaScript string 'fm_in_kksh'
                // rather than an identifier.
                WebViewUtil.toJsValue(mWebView, "'fm_in_kksh'", "isOpenInApp");
            }
        });
    }

    //Js调用 打开小程序
    @JavascriptInterface
    public void toSmallProgram(String userName,String path) {
        OtherTools.smallProgram(mActivity,userName,path);
    }
    //分享未知类型
    @JavascriptInterface
    public void shareUnknownUrl(String json) {
        LogUtils.info("js2App:"+json);
        // The JSON supplies url, title and description; the share goes to WEIXIN with the
        // about_logo drawable as thumbnail.
        shareUnknownBean unknownBean = GsonUtil.parseJsonToBean(json, shareUnknownBean.class);
        new UMShareActionImp(mActivity,
                unknownBean.getUrl(),
                R.drawable.about_logo,
                unknownBean.getTitle(),
                unknownBean.getDescription(),
                SHARE_MEDIA.WEIXIN,
                new UMShareListenerImp()).toShare();
    }
    //js跳转到金币收益页面
    @JavascriptInterface
    public void toMineGold() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Unlike toPiggyBank, login is checked against KKConfig.user.
                if (KKConfig.user == null) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                //先请求积分等信息，方便跳转过去展示
                Retrofit retrofit = RetrofitManager.getInstance2();
                News2Money news2Money = retrofit.create(News2Money.class);
                // The request is keyed by user id and stored phone; enqueue runs it
                // asynchronously, and Retrofit on Android delivers callbacks on the main thread by
                // default, so onResponse may start an activity.
                Call<ResponseBody> call = news2Money.getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Both a success status and no error body are required before the body is
                        // read.
                        if (response.isSuccessful() && response.errorBody() == null){
                            try {
                                // string() consumes the response stream, so the body can be read
                                // only once.
                                String jsonString = response.body().string();
                                PersonalGoldInfo goldInfo = GsonUtil.parseJsonToBean(jsonString,PersonalGoldInfo.class);
                                int code = goldInfo.getCode();
                                // Only code 0 opens GoldProfitActivity; any other code ends
                                // silently.
                                if (code == 0)
                                {
                                    PersonalGoldInfo.ResultBean totalScore = goldInfo.getResult();
                                    Intent goldIntent = new Intent(mActivity, GoldProfitActivity.class);
                                    Bundle bundle = new Bundle();
                                    // A null result still opens the screen, only without
                                    // totalScore, so GoldProfitActivity has to cope with a missing
                                    // key.
                                    if (totalScore != null)
                                    {
                                        bundle.putSerializable("totalScore",totalScore);
                                    }
                                    // Extras are nested: the Bundle sits under key "bundle" and
                                    // totalScore lives inside it.
                                    goldIntent.putExtra("bundle",bundle);
                                    mActivity.startActivity(goldIntent);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                // On an error status the error body is only logged; the user sees
                                // nothing.
                                LogUtils.info("错误:"+response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure is only logged.
                        LogUtils.info("onFailure:"+t.getMessage());
                    }
                });

            }
        });
    }
    //js调用分享比财福利链接
    @JavascriptInterface
    public void shareBcWelfareUrl(String json) {
        LogUtils.info("分享比财活动链接:"+json);
        // Gson fills BcWelfare's public fields by matching the JSON keys describe, imageUrl,
        // title, type and url.
        BcWelfare bcWelfare = GsonUtil.parseJsonToBean(json.toString(), BcWelfare.class);
        User user = SPUtil.getUserInfo(mActivity);
        if (user == null)
        {
            mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
        }
        else
        {
            String type = bcWelfare.type;
            String title = bcWelfare.title;
            // A missing title or describe falls back to fixed promotional text, unlike shareUrl,
            // which passes nulls on.
            if (title == null)
            {
                title = "元旦红包大放送";
            }
            String describe = bcWelfare.describe;
            if (describe == null)
            {
                describe = "存款领现金，最高100元";
            }
            String url = null;
            // type picks the target: "好友" shares to WEIXIN, "朋友圈" to WEIXIN_CIRCLE, and any other
            // value shares nothing. Both branches rewrite the link through
            // OtherTools.dealBcWefareUrl with the stored user and use the about_cattle drawable as
            // thumbnail.
            if (type.equals("好友"))
            {
                url = OtherTools.dealBcWefareUrl(bcWelfare.url,user,mActivity);
                new UMShareActionImp(mActivity,url, R.drawable.about_cattle,title,describe,SHARE_MEDIA.WEIXIN,new UMShareListenerImp()).toShare();
            }
            else if (type.equals("朋友圈"))
            {
                url = OtherTools.dealBcWefareUrl(bcWelfare.url,user,mActivity);
                new UMShareActionImp(mActivity,url, R.drawable.about_cattle,title,describe,SHARE_MEDIA.WEIXIN_CIRCLE,new UMShareListenerImp()).toShare();
            }
        }
    }
    //js调用唤起 APP 分享
    @JavascriptInterface
    public void shareUrl(String json) {
        // Same JSON shape as shareBcWelfareUrl, but the link is shared as given, the thumbnail is
        // loaded from imageUrl and title and describe have no defaults.
        BcWelfare bcWelfare = GsonUtil.parseJsonToBean(json.toString(), BcWelfare.class);
        User user = SPUtil.getUserInfo(mActivity);
        if (user == null)
        {
            mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
        }
        else
        {
            String type = bcWelfare.type;
            String title = bcWelfare.title;
            String describe = bcWelfare.describe;
            String url =  bcWelfare.url;
            String imageUrl = bcWelfare.imageUrl;
            if (type.equals("好友"))
            {
                // The listener calls super.onResult first so the default handling still runs, then
                // calls backToApp() in the page.
                new UMShareActionImp(mActivity,url, imageUrl,title,describe,SHARE_MEDIA.WEIXIN,new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        WebViewUtil.toJsValue(mWebView,"javascript:backToApp()");
                    }
                }).toShare();
            }
            else if (type.equals("朋友圈"))
            {
                // Identical to the "好友" branch apart from the WEIXIN_CIRCLE target.
                new UMShareActionImp(mActivity,url, imageUrl,title,describe,SHARE_MEDIA.WEIXIN_CIRCLE,new UMShareListenerImp(){
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        WebViewUtil.toJsValue(mWebView,"javascript:backToApp()");
                    }
                }).toShare();
            }
        }
    }

    @JavascriptInterface
    public void invitationCattle(String url) {
    }

    /**
     * 复制银行卡号
     * @param value
     */
    @JavascriptInterface
    public void bcCopyBankNumber(String value) {
        // Copying is left to AppUtil.copyValue, while foucsCattle writes the clipboard itself.
        AppUtil.copyValue(mActivity,value);
    }

    /**
     * 获取设备的经度,纬度等信息
     */
    @JavascriptInterface
    public void getDeviceGpsInfo() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Only coarse location permission is checked; without it the page still gets the
                // device fields, with empty longitude, latitude and place.
                if (ContextCompat.checkSelfPermission(MyApplication.sMyApplication, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationManager locationManager = (LocationManager) MyApplication.sMyApplication.getSystemService(Context.LOCATION_SERVICE);
                    // getProviders(true) lists only enabled providers, and no new fix is
                    // requested: just each provider's last known location.
                    List<String> providers = locationManager.getProviders(true);
                    Location bestLocation = null;
                    for (String provider : providers) {
                        Location location = locationManager.getLastKnownLocation(provider);
                        if (location == null) {
                            continue;
                        }
                        // Keeps the smallest accuracy radius, meaning the most precise fix; e.g.
                        // network at 30 m, then gps at 8 m, ends with the gps fix. Providers with
                        // no stored fix are skipped.
                        if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                            bestLocation = location;
                        }
                    }
                    if (bestLocation != null) {
                        // Coordinates become strings for the bean and are parsed back to doubles
                        // for the Geocoder.
                        String longitude = String.valueOf(bestLocation.getLongitude());
                        String latitude = String.valueOf(bestLocation.getLatitude());
                        //将经纬度转化为省份
                        Geocoder geocoder = new Geocoder(mActivity, Locale.getDefault());
                        List<Address> addressList = null;
                        try {
                            // Asks for at most one address; Geocoder throws IOException when no
                            // geocoding backend is reachable, which the catch below turns into an
                            // empty-location reply.
                            addressList = geocoder
                                    .getFromLocation(Double.valueOf(latitude),
                                            Double.valueOf(longitude), 1);
                            if (addressList != null && addressList.size() > 0) {
                                Address address = addressList.get(0);
                                // Province-level area, locality and feature name are joined with
                                // no separator.
                                String nowCity = address.getAdminArea() + address.getLocality() + address.getFeatureName();
                                DeviceInfoBean deviceInfoBean = new DeviceInfoBean(
                                //手机品牌
                                        Build.BRAND,
                                //手机型号
                                        Build.MODEL,
                                //手机唯一标识
                                        Build.FINGERPRINT,
                                //系统版本
                                        Build.VERSION.SDK_INT + "",
                                //手机固件版本
                                        Build.VERSION.RELEASE,
                                //userAgent
                                        System.getProperty("http.agent"),
                                //经度
                                        longitude,
                                //纬度
                                        latitude,
                                        nowCity);
                                String beanToJson = GsonUtil.getBeanToJson(deviceInfoBean);
                                LogUtils.info(beanToJson);
                                // The reply goes to the getDeviceGpsInfo callback, the same name
                                // every fallback path uses, so the page handles one reply shape.
                                WebViewUtil.toJsValue(mWebView, beanToJson, "getDeviceGpsInfo");
                            } else {
                                // No address was found, so the reply carries the device fields
                                // with empty location strings.
                                toJsEmptyGpsInfo();
                            }
                        } catch (Exception e) {
                            // Any exception from geocoding or from building the reply lands here;
                            // the coordinates are dropped even though a fix was found.
                            e.printStackTrace();
                            //经纬度转化为省市名称报错
                            DeviceInfoBean deviceInfoBean = new DeviceInfoBean(
                                    //手机品牌
                                    Build.BRAND,
                                    //手机型号
                                    Build.MODEL,
                                    //手机唯一标识
                                    Build.FINGERPRINT,
                                    //系统版本
                                    Build.VERSION.SDK_INT + "",
                                    //手机固件版本
                                    Build.VERSION.RELEASE,
                                    //userAgent
                                    System.getProperty("http.agent"),
                                    //经度
                                    "",
                                    //纬度
                                    "",
                                    //省市
                                    "");
                            WebViewUtil.toJsValue(mWebView, GsonUtil.getBeanToJson(deviceInfoBean), "getDeviceGpsInfo");
                        }
                    } else {
                        // No enabled provider had a last known location.
                        toJsEmptyGpsInfo();
                    }
                } else {
                    //定位权限未开启
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean(
                        //手机品牌
                            Build.BRAND,
                            //手机型号
                            Build.MODEL,
                            //手机唯一标识
                            Build.FINGERPRINT,
                            //系统版本
                            Build.VERSION.SDK_INT + "",
                            //手机固件版本
                            Build.VERSION.RELEASE,
                            //userAgent
                            System.getProperty("http.agent"),
                            //经度
                            "",
                            //纬度
                            "",
                            //省市
                            "");
                    WebViewUtil.toJsValue(mWebView, GsonUtil.getBeanToJson(deviceInfoBean), "getDeviceGpsInfo");
                }
            }
        });

    }
    /**
     * Shared fallback with brand, model, fingerprint, SDK level, release and the http.agent user
     * agent, plus empty longitude, latitude and place; it matches the inline fallbacks in
     * getDeviceGpsInfo.
     */
    private void toJsEmptyGpsInfo() {
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT,
                Build.VERSION.SDK_INT + "", Build.VERSION.RELEASE, System.getProperty("http.agent"), "", "", "");
        WebViewUtil.toJsValue(mWebView, GsonUtil.getBeanToJson(deviceInfoBean), "getDeviceGpsInfo");
    }
    @JavascriptInterface
    public void foucsCattle(String code) {
        // Checks first that the package com.tencent.mm is installed; if it is not, only a toast is
        // shown and the clipboard is left untouched.
        if (!OtherTools.isApplicationAvilible(mActivity,"com.tencent.mm")){
            OtherTools.shortToast("请安装微信后重试!");
            return;
        }
        ClipboardManager cm = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code goes onto the clipboard so the user can paste it once the other app opens.
        if (cm != null)
            cm.setText(code);
        OtherTools.shortToast("微信号已复制!");
        // Launches that package's LauncherUI explicitly as a launcher entry;
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent =new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        mActivity.startActivity(intent);
    }
    @JavascriptInterface
    public void NewsCattle() {
        // Both the key and the value of the extra are the string "LuckDrawActivity"; unlike
        // backToHomePage, MyApplication.closeActivity is not called.
        Intent intent = new Intent(mActivity,ActivityGroup.class);
        intent.putExtra("LuckDrawActivity","LuckDrawActivity");
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void VideoCattle() {
        // Opens with no login check, unlike the "1004" branch of kkshHelper, which opens the same
        // screen with type "money".
        OtherActivityUtil.toOtherActivity(mActivity, LittilVideo.class);
    }

    @JavascriptInterface
    public void MoneyCattle() {
        // Opens with no login check, unlike toPiggyBank, which sends logged-out users to
        // LoginActivity.
        OtherActivityUtil.toOtherActivity(mActivity, PiggyBankActivity.class);
    }
    //快快生活助手
    @JavascriptInterface
    public void kkshHelper(String helpTypeInt) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // helpTypeInt is a numeric code sent as a string; unknown codes, and codes whose
                // login check fails, do nothing. Both "1002" and "1009" open the certification
                // record through getAuth.
                switch (helpTypeInt){
                    case "1002":
                    case "1009":
                        //认证记录(先获取省份列表)
                        getAuth();
                        break;
                    case "1003":
                        //中奖记录
                        if (OtherTools.isLoginSuccess(mActivity)){
                            OtherActivityUtil.toOtherActivity(mActivity, GoldPrizeActivity.class);
                        }
                        break;
                    case "1004":
                        //短视频(赚钱)
                        if (OtherTools.isLoginSuccess(mActivity)){
                            Intent   goldIntent  = new Intent(mActivity, LittilVideo.class);
                            // Same LittilVideo screen as VideoCattle, started with extra type
                            // "money" and only after a login check.
                            goldIntent.putExtra("type", "money");
                            mActivity.startActivity(goldIntent);
                        }
                        break;
                    case "1005":
                        //签到
                        OtherActivityUtil.toGoldSign(mActivity);
                        break;
                    case "1010":
                        //民政查询
                        Intent intent2 = new Intent(mActivity, CivilAffairsQuery.class);
                        // fromtype is passed as the int 1, not as a string.
                        intent2.putExtra("fromtype", 1);
                        mActivity.startActivity(intent2);
                        break;
                    case "1022":
                        //小金库
                        new ForeignAccessImp(mActivity).getJdUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String sutccessJdUrl) {
                                OtherActivityUtil.toJdWebview(mActivity,"小金库",sutccessJdUrl);
                            }
                        });
                        break;
                    //以下跳转到首页对应的功能入口
                    case "1023":
                        // Codes 1023 to 1033 each map to a fixed name for InvokeMethod.invokeHome,
                        // the same path InvokeToApp uses with a name from the page.
                        InvokeMethod.invokeHome(mActivity,"homeOne2");
                        break;
                    case "1024":
                        InvokeMethod.invokeHome(mActivity,"homeOne3");
                        break;
                    case "1025":
                        InvokeMethod.invokeHome(mActivity,"homeOne4");
                        break;
                    case "1026":
                        InvokeMethod.invokeHome(mActivity,"homeTwo3");
                        break;
                    case "1027":
                        InvokeMethod.invokeHome(mActivity,"homeTwo5");
                        break;
                    case "1028":
                        InvokeMethod.invokeHome(mActivity,"homeThree2");
                        break;
                    case "1029":
                        InvokeMethod.invokeHome(mActivity,"homeThree4");
                        break;
                    case "1030":
                        InvokeMethod.invokeHome(mActivity,"mineLucky");
                        break;
                    case "1031":
                        InvokeMethod.invokeHome(mActivity,"mineInvitationFriend");
                        break;
                    case "1032":
                        InvokeMethod.invokeHome(mActivity,"homeTT");
                        break;
                    case "1033":
                        InvokeMethod.invokeHome(mActivity,"homeVideoMoney");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void getAuth() {
        // The stored user is read up front and captured for the callbacks; it may be null.
        final User user = SPUtil.getUserInfo(mActivity);
        Call<ClassInfo<List<Area_Province>>> provincecall;
        Retrofit retrofit = RetrofitManager.getInstance();
        OtherService service = retrofit.create(OtherService.class);
        // The first request fetches the province list, which every start of
        // CertificationRecordActivity below carries under "list_provinces".
        provincecall = service.getProvince();
        final BaseTask<List<Area_Province>> basetask0 = new BaseTask<>(provincecall);
        basetask0.handleResponse(new BaseTask.ResponseListener<List<Area_Province>>() {
            @Override
            public void onSuccess(List<Area_Province> list_provinces) {
                final Intent intent = new Intent(mActivity, CertificationRecordActivity.class);
                intent.putExtra("list_provinces", (Serializable) list_provinces);
                // Default province priority: the located province in
                // KKConfig.location_province_name, then no default when logged out, then the
                // user's saved province, then a lookup by phone number.
                if (KKConfig.location_province_name !=null&&!KKConfig.location_province_name.equals("")){//定位的省份
                    intent.putExtra("default_province_name", KKConfig.location_province_name);
                    mActivity.startActivity(intent);
                }else if (user == null) {
                    // Logged out and no located province, so the screen opens without
                    // default_province_name.
                    mActivity.startActivity(intent);
                }else if (user.getProvinceName() != null && !user.getProvinceName().equals("")) {//用户设置的省份
                    intent.putExtra("default_province_name", user.getProvinceName());
                    mActivity.startActivity(intent);
                } else {//手机号归属地
                    // A second request resolves the province from the stored phone; the screen is
                    // started only from its onSuccess.
                    Call<ClassInfo<String>> call = RetrofitManager.getInstance().create(UserService.class).getProvinceNamebyNum(user.getTelphone());
                    BaseTask<String> task = new BaseTask<>(call);
                    task.handleResponse(new BaseTask.ResponseListener<String>() {
                        @Override
                        public void onSuccess(String province_name) {
                            intent.putExtra("default_province_name", province_name);
                            mActivity.startActivity(intent);
                        }
                    }, null);
                }
            }
        }, null);
    }

    /**
     * Gson target for the share JSON; the field names must match the page's keys exactly, and any
     * missing key stays null.
     */
    static class BcWelfare {
        public String describe;
        public String imageUrl;
        public String title;
        public String type;
        public String url;
    }
}
