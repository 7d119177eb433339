/*
 * Runs the ID lookup asynchronously and turns the server reply into either a success callback or a
 * toast. query gets a call from CivilAffairsModel, enqueues it, and in onResponse checks HTTP
 * success, then the top-level state, then the nested result code. Only code 200000 with a
 * decrypted person name exactly equal to the entered name reaches view.getDataSuccess. A 200 state
 * also refreshes the shared token that later requests send.
 */
package com.zenratix.kankanlife.civil;

import android.content.Context;
import android.util.Log;

import com.zenratix.kankanlife.civil.basemvp.Presenter;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.bean.Civil_QueryID;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.civil.utils.schedulers.BaseSchedulerProvider;
import com.zenratix.kankanlife.utils.Constans;

import java.io.IOException;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CivilAffairsPresenter extends Presenter {
    private final View view;
    private final CivilAffairsModel model;
    private final BaseSchedulerProvider schedulerProvider;
    public CivilAffairsPresenter(CivilAffairsModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

    public void query(String name, String id, Context context) {
        Call<Civil_QueryID> civilQueryIDCall = model.getData(id);
        // A null call means the model's encryption or setup threw, so the user sees a system error
        // and nothing is sent.
        if (civilQueryIDCall == null) {
            ToastUtil.showToast("系统错误请稍后重试");
            return;
        }
        civilQueryIDCall.enqueue(new Callback<Civil_QueryID>() {
            @Override
            public void onResponse(Call<Civil_QueryID> call, Response<Civil_QueryID> response) {
                // Requires both a 2xx status and no error body before the parsed body is read.
                if (response.isSuccessful() && response.errorBody() == null) {
                    Civil_QueryID civil_queryID = response.body();
                    int state = civil_queryID.getState();
                    if (state == 200) {
                        Headers headers = response.headers();
                        if (null != headers) {
                            // Replaces the shared token with this reply's "token" header, which
                            // the next request will send.
                            Constans.TOKEN = headers.get("token");
                        }
                        int code = civil_queryID.getResult().getCode();
                        Civil_QueryID.ResultBean.DataBean data = civil_queryID.getResult().getData();
                        if (code == 200000) {
                            String personName = data.getPersonName();
                            try {
                                String s = AES.Decrypt(personName, Constans.AES_key);
                                // The comparison is exact, so a name differing by any character is
                                // rejected even when the ID matches.
                                if (!s.equals(name)) {
                                    //姓名和身份证号不对应
                                    ToastUtil.showToast("姓名和身份证号不一致");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast("系统错误请稍后重试");
                                return;
                            }
                            view.getDataSuccess(data);
                        } else if (code == 200003) {
                            ToastUtil.showToast("用户不存在");
                        } else if (code == 200004) {
                            ToastUtil.showToast("不在认证期");
                        } else if (code == 200005) {
                            ToastUtil.showToast("已认证");
                        } else if (code == 200006) {
                            ToastUtil.showToast("状态异常无法认证");
                        } else if (code == 200007) {
                            ToastUtil.showToast(civil_queryID.getResult().getDesc());
                        } else {
                            ToastUtil.showToast(civil_queryID.getDescribe());
                        }
                    } else if (state == 700) {
                        // State 700 hands off to the not-logged-in handling with the caller's
                        // context.
                        OtherUtils.notLogin(context);
                    } else {
                        ToastUtil.showToast(civil_queryID.getDescribe());
                    }
                } else {
                    //非正常错误
                    try {
                        // Non-successful replies are only logged, and the user sees no message.
                        String errorMes = response.errorBody().string();
                        Log.d("TAG=", "errorBody:" + errorMes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Civil_QueryID> call, Throwable t) {
                // Network failures are only logged.
                Log.d("TAG=", String.valueOf(t.getMessage()));
            }
        });
    }
}
