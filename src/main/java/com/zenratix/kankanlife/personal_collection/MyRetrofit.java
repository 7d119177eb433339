/*
 * Lazily builds one shared Retrofit client on the first getInstance call and returns that same
 * object afterwards; it uses KKConfig.URL, Gson conversion and a BackendRedirect interceptor.
 */
package com.zenratix.kankanlife.personal_collection;

import com.zenratix.kankanlife.KKConfig;

import java.util.concurrent.TimeUnit;

import backend.BackendRedirect;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The personal-collection service (My_reques) on the social-security backend.
 */
public class MyRetrofit {
    private static Retrofit retrofit = null;

    /**
     * synchronized so two threads calling first cannot both build a client; a failed build leaves
     * retrofit null and the next call retries.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            // Connect, write and read each time out after 15 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new BackendRedirect())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(KKConfig.URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
