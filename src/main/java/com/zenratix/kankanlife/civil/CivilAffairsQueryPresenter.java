/*
 * Fetches the record list asynchronously and routes the reply. Error bodies and unexpected states
 * become toasts, state 700 triggers the not-logged-in handling, and state 200 either shows an
 * empty-state image or passes the records on. The activity given to getData is used both to find
 * the list and empty-state views and for the login handling, so it must be the screen that
 * contains those views.
 */
package com.zenratix.kankanlife.civil;

import android.app.Activity;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.basemvp.Presenter;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.bean.RecordResultBean;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.civil.utils.schedulers.BaseSchedulerProvider;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CivilAffairsQueryPresenter extends Presenter {
    private final View view;
    private final CivilAffairsQueryModel model;
    private final BaseSchedulerProvider schedulerProvider;
    public CivilAffairsQueryPresenter(CivilAffairsQueryModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

    public void getData(final Activity activity){
        Call<RecordResultBean> recordResult = model.getRecordResult();
        recordResult.enqueue(new Callback<RecordResultBean>() {
            @Override
            public void onResponse(Call<RecordResultBean> call, Response<RecordResultBean> response) {
                if (!response.isSuccessful() || response == null) {
                    // For a non-2xx reply, the raw error body text is shown directly as a toast.
                    ResponseBody errorBody = response.errorBody();// 得到错误信息
                    try {
                        String s = errorBody.string();
                        ToastUtil.showToast(s);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }else {
                    // Only state 200 reads the result list.
                    int state = response.body().getState();
                    if (state == 200){
                        List<RecordResultBean.ResultBean> result = response.body().getResult();
                        // An empty result hides the list and shows the no-data image; a non-empty
                        // one does the reverse and then hands the list to the view.
                        if (OtherUtils.isEmpty(result)){
                            ToastUtil.showToast("无认证成功数据");
                            //为空，展示为空的UI
                            activity.findViewById(R.id.record_query_show).setVisibility(android.view.View.GONE);
                            activity.findViewById(R.id.nodataimg).setVisibility(android.view.View.VISIBLE);
                        }else{
                            //数据加载，展示
                            activity.findViewById(R.id.nodataimg).setVisibility(android.view.View.GONE);
                            activity.findViewById(R.id.record_query_show).setVisibility(android.view.View.VISIBLE);
                            view.getDataSuccess(result);
                        }
                    }else if (state == 700){
                        OtherUtils.notLogin(activity);
                    }else{
                        // Any other state shows the server's describe text.
                        ToastUtil.showToast(response.body().getDescribe());
                    }

                }
            }

            @Override
            public void onFailure(Call<RecordResultBean> call, Throwable t) {

            }
        });
    }


}
