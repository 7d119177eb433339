/*
 * Wraps one Retrofit call that returns a ClassInfo envelope and runs it asynchronously, closing an
 * optional progress dialog and showing a toast when there is no network or the request fails.
 * handleResponse unwraps the envelope and passes only its result to the listener when the code is
 * 0. simpleHandleResponse passes the whole envelope without checking the code. A Retrofit Call can
 * be enqueued only once, so each task serves one request.
 */
package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseTask<T> {

    private Call<ClassInfo<T>> mCall;

    public BaseTask(Call<ClassInfo<T>> call) {
        this.mCall = call;
    }

    public void handleResponse(final ResponseListener listener, final MyProgressDialog
            myProgressDialog) {
        // A state of -1 means no connection: the request is never sent, the listener is not called
        // and the dialog is closed here.
        if (NetUtil.getNetWorkState(KKConfig.myApplication) == -1) {
            OtherTools.shortToast(MyApplication.res.getString(R.string.not_connect_web));
            if (null != myProgressDialog && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } else {
            // Retrofit on Android delivers these callbacks on the main thread, so the dialog and
            // toasts are touched directly.
            mCall.enqueue(new Callback<ClassInfo<T>>() {
                @Override
                public void onResponse(Call<ClassInfo<T>> call, Response<ClassInfo<T>> response) {
                    if (null != myProgressDialog && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    // Needs an HTTP 2xx status; any other status is only printed, with no toast
                    // and no listener call.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        ClassInfo<T> info = response.body();
                        LogUtils.info(info.toString());
                        int code = info.getCode();
                        // 0 is the success code; any other code becomes a toast from
                        // OtherTools.getStatusString and the listener is skipped.
                        if (code == 0) {
                            listener.onSuccess(response.body().getResult());
                        } else {
                            OtherTools.shortToast(OtherTools.getStatusString(code));
                        }
                    } else {
                        System.out.println("错误码-->" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<ClassInfo<T>> call, Throwable t) {
                    OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                    System.out.println("https测试-->" + t.toString());
                    if (null != myProgressDialog && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }
            });
        }
    }

    public void simpleHandleResponse(final ResponseListener listener,
                                     final MyProgressDialog myProgressDialog) {
        if (NetUtil.getNetWorkState(KKConfig.myApplication) == -1) {
            OtherTools.shortToast(MyApplication.res.getString(R.string.not_connect_web));
            if (null != myProgressDialog && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } else {
            mCall.enqueue(new Callback<ClassInfo<T>>() {
                @Override
                public void onResponse(Call<ClassInfo<T>> call, Response<ClassInfo<T>> response) {
                    if (null != myProgressDialog && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.errorBody() == null) {
                        // Passes the raw envelope, so the listener must check its code itself.
                        listener.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ClassInfo<T>> call, Throwable t) {
                    OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                    if (null != myProgressDialog && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Used raw by both methods, so the compiler does not check what the listener receives: the
     * result in handleResponse, the ClassInfo in simpleHandleResponse.
     */
    public interface ResponseListener<T> {
        void onSuccess(T t);
    }
}
