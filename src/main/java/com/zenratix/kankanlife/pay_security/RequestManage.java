/*
 * Builds, on the first creat call, one static Retrofit with a Gson converter and an OkHttp client
 * with 15-second connect, write and read timeouts, and hands out SecurityInterface proxies from it
 * on every call. Two interceptors run in the order added: the first adds a token header, then
 * BackendRedirect sees the request with that header.
 */
package com.zenratix.kankanlife.pay_security;

import android.content.Context;

import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.BackendRedirect;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit for the payment service, built on first use. Every request carries the
 * saved login token.
 */
public class RequestManage {
    private static Retrofit retrofit = null;
    private static final String baseUrl = "http://app.example/";

    public static SecurityInterface creat(Context context) {
        if (retrofit == null) {
            // The application context outlives any screen, so the client never holds on to the
            // calling Activity.
            final Context appContext = context.getApplicationContext();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Read on every request, so a token saved after the client was built
                            // still applies.
                            String userToken = (String) SPUtil.getParam(appContext, "userToken", "token");
                            Request newRequest = chain.request().newBuilder()
                                    .addHeader("token", userToken)
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    })
                    .addInterceptor(new BackendRedirect())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        // Each call returns a new proxy, but all of them share the one client and its
        // interceptors.
        return retrofit.create(SecurityInterface.class);
    }
}
