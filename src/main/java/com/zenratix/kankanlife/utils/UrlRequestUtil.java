/*
 * Opens server-chosen web pages for the signed-in user. Each public method passes a fixed endpoint
 * and a page title to requset. requset posts the user's id, decrypted phone number and a
 * timestamp, with headers built from those values. When the response state is 200, it opens the
 * returned URL in a web view under that title. Every entry point reads KKConfig.user, so a user
 * must be set before any of them is called, and the context is used only once the response
 * arrives.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.mine.TestHe;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UrlRequestUtil {
    public static void prepaid(final Context context) {
        String url = "https://portal.example:444/charge/telephone/url/sycd";
        String title = "优惠充值";
        requset(context, url, title);
    }

    public static void payElectricity(final Context context) {
        String url = "https://portal.example:444/electric/get/url";
        String title = "电费便宜";
        requset(context, url, title);
    }

    public static void prepaidFamily(final Context context) {
        String url = "https://portal.example:444/common/forward/FamilyChargeForwardUrl";
        String title = "优惠充值";
        requset(context, url, title);
    }

    public static void ncmsPayActivity(final Context context) {
        String url = "https://portal.example:444/common/forward/NewNHActiveConfig";
        String title = "活动";
        requset(context, url, title);
    }

    /**
     * Same endpoint as ncmsPayActivity but opens the page with an empty title.
     */
    public static void freeEggActivity(final Context context) {
        String url = "https://portal.example:444/common/forward/NewNHActiveConfig";
        String title = "";
        requset(context, url, title);
    }

    public static void goldExchangeMall(final Context context) {
        String url = "https://portal.example:444/common/forward/JinBiShangChengUrl";
        String title = "金币商城";
        requset(context, url, title);
    }

    public static void activityZZ(final Context context) {
        String url = "https://portal.example:444/common/forward/Tzhd_Activity_Url";
        String title = "";
        requset(context, url, title);
    }

    public static void activityPT(final Context context) {
        String url = "https://portal.example:444/common/forward/PinTuan_LianHe_DengLu";
        String title = "";
        requset(context, url, title);
    }

    private static void requset(Context context, String url, String title) {
        long timeStamp = System.currentTimeMillis();
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", KKConfig.user.getId());
        param.put("tel", DES.decrypt(KKConfig.user.getTelphone()));
        param.put("timestamp", timeStamp);
        // The header builder gets the same timeStamp already stored under "timestamp", so the
        // params and the headers describe one instant.
        Map<String, String> params = OtherTools.getOilHeader(param, timeStamp);
        // The id and decrypted phone are passed again as separate arguments alongside the header
        // map.
        Call call = com.zenratix.kankanlife.piggybank.RequestManager.creatBC().needRequest(url, KKConfig.user.getId(), DES.decrypt(KKConfig.user.getTelphone()), params);
        OkhttpPost<TestHe> postRequest = new OkhttpPost<>(call);
        postRequest.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object object) {
                TestHe kkResponse = (TestHe) object;//一定要按 实际类型 作强制转换
                // Any other state is dropped silently: no page opens and nothing is shown to the
                // user.
                if (kkResponse.getState() == 200) {
                    // The result object's string form is used as the page URL.
                    OtherActivityUtil.toWXPayWebview(context, title, kkResponse.getResult().toString());
                }
            }
        }, false);
    }
}
