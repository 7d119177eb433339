/*
 * Lazily builds one shared Retrofit instance for the wallet service. It uses 15-second connect,
 * write and read timeouts, passes every request through BackendRedirect, converts JSON with Gson,
 * and takes BankInterface.liu as the base URL.
 */
package com.zenratix.kankanlife.wallet;

import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;

import java.util.concurrent.TimeUnit;

import backend.BackendRedirect;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The wallet service (WalletInterface) on the remote social-security service.
 */
public class RetrofitWallet {
    /**
     * Base64 PKCS8 key for RSAUtils.decryptByPrivateKey; the real key is not in the sources.
     */
    public static String privateKey = "YOUR_RSA_PRIVATE_KEY";

    private static Retrofit retrofit = null;

    /**
     * synchronized ensures concurrent first calls build the client only once; later calls return
     * the cached instance.
     */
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
