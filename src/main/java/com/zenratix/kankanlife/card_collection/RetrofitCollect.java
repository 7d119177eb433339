package com.zenratix.kankanlife.card_collection;

import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;

import java.util.concurrent.TimeUnit;

import backend.BackendRedirect;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The card-collection service (CardCollet) on the remote social-security service, plus the session
 * the collection screens share: the access token from please/login, the operator and the current
 * card holder's encrypted ID.
 */
public class RetrofitCollect {
    public static String mAccessToken;
    public static String id;
    public static int uesr_id;
    public static String uesr_phone;
    public static String chooseArea;

    private static Retrofit retrofit = null;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new BackendRedirect())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BankInterface.liu)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
