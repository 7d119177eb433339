package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.KKConfig;

import java.util.concurrent.TimeUnit;

import backend.BackendRedirect;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit clients, each built on first use: getInstance() for the social-security
 * backend (UserService, OtherService, KanKanService), getInstance2() for the score service
 * (News2Money; services whose paths are full URLs also use it) and getInstance3() for the pay-grade
 * lookup (GradeInterface). All three share one OkHttpClient.
 */
public class RetrofitManager {
    private static Retrofit retrofit = null;
    private static Retrofit retrofit2 = null;
    private static Retrofit retrofit3 = null;
    private static OkHttpClient client = null;

    private static OkHttpClient getClient() {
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

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
    }

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = build(KKConfig.URL);
        }
        return retrofit;
    }

    public static synchronized Retrofit getInstance2() {
        if (retrofit2 == null) {
            retrofit2 = build(KKConfig.scoreService);
        }
        return retrofit2;
    }

    public static synchronized Retrofit getInstance3() {
        if (retrofit3 == null) {
            retrofit3 = build(KKConfig.URL);
        }
        return retrofit3;
    }
}
