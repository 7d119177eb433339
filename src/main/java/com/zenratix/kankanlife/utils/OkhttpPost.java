/*
 * Wraps a Retrofit call and delivers its asynchronous result to small listener interfaces.
 * postRequest can show a progress dialog before enqueueing and dismisses it on every outcome. It
 * passes only successful bodies to its listener, and turns errors into log lines plus an optional
 * toast. getRequest sends both success and failure to a getResponse listener and uses no dialog.
 * getLiveScore is a separate static request whose every path ends in one backScore call, with
 * 0.05f as the fallback value.
 */
package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OkhttpPost<T> {


    /**
     * A Retrofit Call can be enqueued only once, so each instance serves a single request; a
     * second postRequest or getRequest on the same instance throws IllegalStateException.
     */
    private Call<T> call;
    private MyProgressDialog mMyProgressDialog;

    /**
     * The raw Call parameter is assigned to Call<T> unchecked, so the caller must pass a call
     * whose body type matches T.
     */
    public OkhttpPost(Call call) {
        this.call = call;
    }

    public OkhttpPost(Call call, MyProgressDialog dialog) {
        this.mMyProgressDialog = dialog;
        this.call = call;
    }

    /**
     * Success requires a 2xx status and no error body; the body is passed to the listener as is,
     * even if it is null.
     */
    public void postRequest(successResponse listener, boolean showToast) {

        if (mMyProgressDialog != null) {

            // The isShowing check lets one dialog be shared across requests without calling show
            // twice.
            if (!mMyProgressDialog.isShowing()) {
                mMyProgressDialog.show();
            }

        }

        // On Android, Retrofit delivers these callbacks on the main thread, so the dialog and
        // toasts are handled directly inside them.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    T data = response.body();
                    if (listener != null) {
                        listener.success(data);
                    }
                } else {
                    try {
                        // string() reads and closes the error body, so it can be consumed only
                        // once.
                        LogUtils.info("错误信息:" + response.errorBody().string());
                    } catch (IOException e) {
                        LogUtils.info(e.getMessage());
                        e.printStackTrace();
                    }
                    if (showToast) {
                        OtherTools.shortToast("网络异常,请稍后再试!");
                    }
                }
                // Dismissal comes after both the success and error branches, so the dialog closes
                // for any HTTP response.
                if (mMyProgressDialog != null) {
                    mMyProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (showToast) {
                    OtherTools.shortToast("网络出小差了!");
                }
                LogUtils.info("http_error:" + t.getMessage());
                if (mMyProgressDialog != null) {
                    mMyProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The fail message carries the prefix "错误信息:" for HTTP errors and "http_error:" for transport
     * failures, so the listener can tell the two apart.
     */
    public void getRequest(getResponse callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    T data = response.body();
                    if (callback != null) {
                        callback.success(data);
                    }
                } else {
                    try {
                        String errorInfo = response.errorBody().string();
                        LogUtils.info("错误信息:" + errorInfo);
                        callback.fail("错误信息:" + errorInfo);
                    } catch (IOException e) {
                        LogUtils.info(e.getMessage());
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtils.info("http_error:" + t.getMessage());
                callback.fail("http_error:" + t.getMessage());
            }
        });
    }

    /**
     * Falls back to 0.05f for a non-2xx response, a null body, a state other than 200, a null
     * result, or a network failure.
     */
    public static void getLiveScore(callBackScore callBackScore){
            RequestManager.creat().liveScore().enqueue(new Callback<TestHe>() {
                @Override
                public void onResponse(Call<TestHe> call, Response<TestHe> response) {
                    if(response.isSuccessful()&&response.errorBody()==null){
                        TestHe he=response.body();
                        // A state of 200 and a non-null result are both required before the result
                        // is parsed.
                        if(he!=null&&he.getState()==200&&he.getResult()!=null){
                            Object score=he.getResult();
                            // The result is parsed from its string form, so "0.8" gives 0.8f. A
                            // non-numeric result falls back to 0.05f.
                            float value;
                            try {
                                value=Float.parseFloat(score.toString());
                            } catch (NumberFormatException e) {
                                value=0.05f;
                            }
                            callBackScore.backScore(value);
                        }else {
                            callBackScore.backScore(0.05f);
                        }

                    }else{
                        callBackScore.backScore(0.05f);
                }
            }

                @Override
                public void onFailure(Call<TestHe> call, Throwable t) {
                    callBackScore.backScore(0.05f);
            }
        });
    }
    /**
     * The interfaces are generic, but the callers pass raw types, so success receives T without
     * compile-time checking.
     */
    public interface successResponse<T> {
        void success(T data);
    }

    public interface getResponse<T> {
        void fail(String message);

        void success(T data);
    }
    public interface callBackScore{
        void backScore(float score);
    }
}
