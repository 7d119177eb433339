/*
 * Sends usage statistics. TJ fires an asynchronous request through the News2Money Retrofit service
 * to a path under the fixed statistics host, and eventGs reports one event id to two SDKs.
 */
package com.zenratix.kankanlife.utils;

import com.getui.gs.sdk.GsManager;
import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kankanlife.service.News2Money;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 数据统计
 */
public class CensusUtils {
    private final String url = "http://access.appvendor.example/";
    private News2Money news2Money;

    /**
     * @param fx 传入 url + "android/" 后的详细链接地址即可
     */
    public void TJ(String fx) {
        // The service proxy is created on the first TJ call and reused afterwards.
        if (news2Money == null) {
            news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        }
        // For fx = "open" the requested address is url + "android/open".
        String urlStr = url + "android/" + fx;
        Call<ResponseBody> call = news2Money.jiance(urlStr);
        // enqueue returns at once, and both callbacks are empty, so neither the response nor the
        // failure is read.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public static void eventGs(String id) {
        GsManager.getInstance().onEvent(id);//个推sdk 事件上报
        KKAddSdk.eventId(id);//上报 事件
    }
}
