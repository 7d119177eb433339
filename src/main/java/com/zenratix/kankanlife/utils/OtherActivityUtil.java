/*
 * Navigation helpers that start the app's screens or system intents from any Context. Most helpers
 * start a web screen with "titlebarName" and "url" extras; the WY screen reads "name" instead.
 * Others send implicit VIEW, DIAL or settings intents. toGoldSign works in steps: it checks login,
 * fetches the user's integral info, and only then opens the gold mission screen with the total
 * score. Calling startActivity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK throws,
 * so callers are expected to pass an Activity.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.BiCaiWebActivity;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;
import com.zenratix.kankanlife.other_activity.CommonWhiteWebActivity;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.JDWebActivity;
import com.zenratix.kankanlife.other_activity.WYWebActivity;
import com.zenratix.kankanlife.pay_security.PayOrderActivity;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.web.WXPayWebActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherActivityUtil {

    /**
     * The raw Class lets any activity class through; a class not declared in the manifest makes
     * startActivity throw ActivityNotFoundException.
     */
    public static void toOtherActivity(Context context, Class cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * When the login check returns false, no activity is started here.
     */
    public static void toNeedLoginActivity(Context context, Class cls) {
        if (OtherTools.isLoginSuccess(context)) {
            context.startActivity(new Intent(context, cls));
        }
    }

    /**
     * The "titlebarName" and "url" keys must match what PayOrderActivity reads; the other web
     * helpers below use the same pair.
     */
    public static void toPayWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toNormalWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    public static void toNormalWhiteWebview(Context context, String title,String url) {
        Intent intent = new Intent(context, CommonWhiteWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    /**
     * Unlike the other web helpers, this one puts the title under "name", which is the key
     * WYWebActivity reads.
     */
    public static void toWeiYiWebview(Context context, String name, String url) {
        Intent intent = new Intent(context, WYWebActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toWXPayWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, WXPayWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toBCWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, BiCaiWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toJdWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, JDWebActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void DFTTWebview(Context context, String url) {
    }

    /**
     * Any exception from parsing or starting is caught. A common case is ActivityNotFoundException
     * when no installed app handles the scheme. Only the listed prefixes show an install hint; any
     * other URI fails with just a stack trace.
     */
    public static void toSpecialUri(Context context, String uri) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri1 = Uri.parse(uri);
            intent.setData(uri1);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The prefix match is case-sensitive, so an upper-case scheme gets no hint.
            if (uri.startsWith("alipays://")) {
                OtherTools.shortToast("请安装支付宝后重试!");
            } else if (uri.startsWith("weixin://") || uri.startsWith("http://weixin/wap/pay")) {
                OtherTools.shortToast("请安装微信后重试!");
            }

        }
    }

    /**
     * Unlike toSpecialUri, nothing is caught here, so with no browser installed the
     * ActivityNotFoundException reaches the caller.
     */
    public static void openBrowser(Context context, String httpUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(httpUri);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void openTelphone(Context context, String number) {
        // ACTION_DIAL only fills in the dialer and needs no CALL_PHONE permission. The number is
        // appended raw, so "123" becomes "tel:123".
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openAppSetting(Context context, String packageName) {
        Intent intent = new Intent();
        //跳转到指定应用的详情设置界面。
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // This builds a URI such as "package:com.example.app", which the settings screen uses to
        // pick the app's details page.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void openAiDa(Context context) {
        // Opens the consultation page through the WXPay web screen with a fixed title and URL.
        toWXPayWebview(context, "快速问诊", "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
    }

    /**
     * Does nothing unless the user is logged in; the screen opens only after the network reply
     * arrives.
     */
    public static void toGoldSign(Context context){
        if(!OtherTools.isLoginSuccess(context)){
            return;
        }
        // Reads the id and phone number from KKConfig.user, which the login check above precedes.
        Call<ResponseBody> call = RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(KKConfig.user.getId(),KKConfig.user.getTelphone());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()&&response.errorBody()==null){
                    try {
                        // string() reads and closes the body, so the JSON is available only once.
                        String json=response.body().string();
                        PersonalGoldInfo goldInfo= GsonUtil.parseJsonToBean(json,PersonalGoldInfo.class);

                        // Only code 0 opens the screen; other codes are silently ignored.
                        if(goldInfo.getCode()==0){
                            PersonalGoldInfo.ResultBean info = goldInfo.getResult();
                            Intent intent = new Intent(context, Gold_MissionActivity.class);
                            // With a null result the screen still opens, but without a totalScore
                            // extra, so it sees whatever default it reads.
                            if(null!=info) {
                                intent.putExtra("totalScore",info.getTotalScore());
                            }
                            context.startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        LogUtils.info("错误:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is only logged, with no toast and no screen opened.
                LogUtils.info("onFailure:"+t.getMessage());
            }
        });
    }
}
