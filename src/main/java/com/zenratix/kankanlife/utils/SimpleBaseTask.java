package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like BaseTask.simpleHandleResponse, for a call of any body type: the listener gets the whole
 * body. A Retrofit Call can be enqueued only once, so each task serves a single request.
 */
public class SimpleBaseTask<T> {

    private Call<T> mCall;

    public SimpleBaseTask(Call<T> call) {
        this.mCall = call;
    }

    /**
     * Transport failures and non-2xx responses never reach the listener; the dialog, if any, is
     * dismissed on every outcome.
     */
    public void simpleHandleResponse(final ResponseListener listener, final MyProgressDialog myProgressDialog) {
        if (NetUtil.getNetWorkState(KKConfig.myApplication) == -1) {
            OtherTools.shortToast(MyApplication.res.getString(R.string.not_connect_web));
            if (null != myProgressDialog && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } else {
            mCall.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (null != myProgressDialog && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.errorBody() == null) {
                        listener.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                    if (null != myProgressDialog && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }
            });
        }
    }

    public interface ResponseListener<T> {
        void onSuccess(T t);
    }
}
