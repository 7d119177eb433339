/*
 * Builds Retrofit clients that convert JSON with Gson and all send requests through one lazily
 * created OkHttpClient. That client has 15-second connect, write and read timeouts and a
 * BackendRedirect interceptor. getInstance makes a fresh Retrofit for any base URL on each call,
 * while getXMLYRequest builds the one for XMLY_URL once and returns it afterwards.
 */
package com.zenratix.kankanlife.civil.utils;

import java.util.concurrent.TimeUnit;

import backend.BackendRedirect;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the civil-affairs and audio services; all share one OkHttpClient.
 */
public class RetrofitManager {
    private static final String XMLY_URL = "https://h5.service.example/";
    private static OkHttpClient client = null;
    private static Retrofit xmlyRetrofit = null;

    /**
     * Synchronized on the class so that concurrent first calls still create only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new BackendRedirect())
                    .build();
        }
        return client;
    }

    /**
     * A new Retrofit on the given base URL, which must end with a slash.
     */
    public static Retrofit getInstance(String baseUrl) {
        // Not cached: each call allocates a new Retrofit, though every one shares the client from
        // getClient.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
    }

    public static synchronized Retrofit getXMLYRequest() {
        if (xmlyRetrofit == null) {
            xmlyRetrofit = getInstance(XMLY_URL);
        }
        return xmlyRetrofit;
    }
}
