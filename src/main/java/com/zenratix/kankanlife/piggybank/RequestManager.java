/*
 * Builds one shared Retrofit instance over one OkHttp client, hands out service proxies for three
 * API interfaces, and offers two helpers that enqueue calls and report the result to a listener.
 * The client and the Retrofit instance are both created lazily on first use and reused by every
 * later call. Each outgoing request passes through an interceptor that adds a JSON content type,
 * the app version, a stored user token and a fixed version header, then through a second
 * interceptor. Both helpers dismiss an optional progress dialog after notifying the listener.
 */
package com.zenratix.kankanlife.piggybank;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.BankErrorMsgBean;
import com.zenratix.kankanlife.piggybank.service_provides.NewProvider;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestManager<T> {
    /**
     * Set lazily by getRetrofit and never reset, so the base URL, converter and client chosen at
     * first use apply to every service created later.
     */
    private static Retrofit retrofit = null;
    private static OkHttpClient client = null;
    /**
     * Every relative path in the service interfaces is resolved against this base; Retrofit
     * requires a base URL to end with a slash.
     */
    private static final String baseUrl = "https://web.app-backend.example:444/";
    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            // The Gson converter turns JSON responses into the return types declared on the
            // service interfaces, such as TestHe for requestPost.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getClient())
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient getClient() {
        if (client == null) {
            // Connect, write and read each get a separate 15-second limit.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read from stored preferences on every request rather
                            // than once, so a changed token is picked up without rebuilding the
                            // client.
                            String userToken = (String) SPUtil.getParam(KKConfig.MyApplication, "userToken", "token");
                            // addHeader appends rather than replaces, so a header already set on
                            // the call itself would be sent twice.
                            Request newRequest = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                                    .addHeader("User-Agent", "Android#" + OtherTools.getVersionName(KKConfig.MyApplication))
                                    .addHeader("token", userToken)
                                    .addHeader("version", "clientv2")
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    }).addInterceptor(new backend.BackendRedirect()).build();
        }
        return client;
    }

    /**
     * Each call creates a new proxy, but all proxies share the same Retrofit instance and client.
     */
    public static BankInterface creat() {
        BankInterface service = getRetrofit().create(BankInterface.class);
        return service;
    }
    public static BiCaiInterface creatBC() {
        BiCaiInterface service = getRetrofit().create(BiCaiInterface.class);
        return service;
    }

    public static NewProvider creatPro() {
        NewProvider service = getRetrofit().create(NewProvider.class);
        return service;
    }


    /**
     * The listener gets the result only on an HTTP success. Error responses and transport failures
     * are toasted or logged and reach the listener's failed() instead.
     */
    public static void requestBcPost(Call call, final MyProgressDialog myProgressDialog, final BCCallBackListener listener){
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which the toasts and the dialog dismiss need.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, retrofit2.Response response) {
                // Only a 2xx response counts as success; its body is passed on unconverted, so the
                // listener must cast it to the type its Call declares.
                if (response.isSuccessful()&&response.errorBody()==null){
                    Object body = response.body();
                    listener.callListener(body);
                }else{
                    ResponseBody errorBody = response.errorBody();
                    String msg = "";
                    try {
                        // Reading the error body consumes it; if reading fails, the message stays
                        // empty and the failure path still runs.
                        msg = errorBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.info(msg);
                    OtherTools.shortToast("网络错误:"+msg);
                    listener.failed();
                }
                // Dismissed only after the listener has run, in both branches.
                if (myProgressDialog != null){
                    myProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Unlike requestPost, a transport failure here shows no toast; only the log and
                // failed() report it.
                LogUtils.info(t.getMessage());
                listener.failed();
                if (myProgressDialog != null){
                    myProgressDialog.dismiss();
                }
            }
        });
    }
    /**
     * The listener gets the decoded result only when state is 200. Other states show a mapped
     * error message instead, and the listener is told through failed(), as on an HTTP error or a
     * network failure.
     */
    public static void requestPost(Call<TestHe> body, final MyProgressDialog myProgressDialog, final CallBackListener listener) {
        body.enqueue(new Callback<TestHe>() {
            @Override
            public void onResponse(Call<TestHe> call, retrofit2.Response<TestHe> response) {
                // Three paths: a 2xx body with state 200 takes the success branch; a 2xx body with
                // any other state goes to the error-code branch; a non-2xx response goes to the
                // error-body branch.
                if (response.isSuccessful()&&response.errorBody()==null){
                    TestHe body = response.body();
                    LogUtils.info(body.toString());
                    if (body.getState() == 200) {
                        // The result field is cast to String, Base64-decoded, and rebuilt with the
                        // platform default charset before the listener gets it.
                        String result = (String) body.getResult();
                        byte[] decode = Base64.decode(result);
                        String s = new String(decode);
                        listener.callListener(s);
                    }else{
                        String descript = body.getDescript();
                        String errorCode = "";
                        try {
                            // descript is parsed as JSON; RETCODE is preferred, and code is used
                            // only when RETCODE is null or empty.
                            BankErrorMsgBean bankErrorMsgBean = GsonUtil.parseJsonToBean(descript, BankErrorMsgBean.class);
                            errorCode = bankErrorMsgBean.RETCODE;
                            if (errorCode == null || errorCode.equals("")){
                                errorCode = bankErrorMsgBean.code;
                            }
                        }catch (Exception e){
                            // Any parse failure, including a null parsed bean, falls back to the
                            // fixed code CE999999.
                            errorCode = "CE999999";
                        }
                        // ProductListUtil maps the code to display text, which is shown in a long
                        // toast before failed() is called.
                        String s = ProductListUtil.showErrorMsg(errorCode);
                        OtherTools.longToast("错误信息:"+s);
                        listener.failed();
                    }
                }else{
                    ResponseBody errorBody = response.errorBody();
                    String msg = "";
                    try {
                        msg = errorBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.info(msg);
                    OtherTools.shortToast("网络错误:"+msg);
                    listener.failed();
                }
                if (myProgressDialog != null){
                    myProgressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<TestHe> call, Throwable t) {
                // A transport failure, such as no connection or hitting one of the 15-second
                // limits, shows a short toast before failed() is called.
                OtherTools.shortToast("网络出小差了!");
                LogUtils.info(t.getMessage());
                listener.failed();
                if (myProgressDialog != null){
                    myProgressDialog.dismiss();
                }
            }
        });
    }
}
