/*
 * Creates Retrofit service proxies on one lazily built client: every request first gets a token
 * header from SharedPreferences, then passes through BackendRedirect. The first call's context
 * fixes the setup; later contexts are not used.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;

import com.zenratix.kankanlife.KKConfig;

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
 * Builds services on one shared Retrofit whose requests carry the saved login token. Its callers
 * (InformationService) pass full URLs, so the base URL only completes the builder.
 */
public class RequestManager {
    /**
     * Built on the first creat call and reused for the life of the process.
     */
    private static Retrofit retrofit = null;

    public static Object creat(Context context, Class service) {
        if (retrofit == null) {
            // The application context is captured so the static interceptor never holds an
            // Activity.
            final Context appContext = context.getApplicationContext();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Read on every request, so a token saved after login applies without
                            // rebuilding; with no saved token the header carries the literal
                            // default "token".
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
                    .baseUrl(KKConfig.URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        // Each call returns a new proxy for the given interface backed by the same client.
        return retrofit.create(service);
    }
}
