/*
 * Shows a list of sleep-aid cards fetched from the Ximalaya open API. onCreate binds the views and
 * then starts one GET request. The raw response body is parsed with fastjson into an
 * OperationCategories. onSuccess then gives the RecyclerView a vertical LinearLayoutManager and a
 * SleepAdapter over the parsed cards. Tapping the return text view finishes the activity.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.xmly.bean.OperationCategories;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepActivity extends BaseActivity {

    @BindView(R.id.sleep_return)
    TextView sleepReturn;
    @BindView(R.id.sleep_titlelayout)
    RelativeLayout sleepTitlelayout;
    @BindView(R.id.sleep_rv)
    RecyclerView sleepRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        // Binding has to happen before initSleepData, because the success callback uses sleepRv.
        ButterKnife.bind(this);
        //添加Https白名单
        CommonRequest.getInstanse().mNoSupportHttps.add("http://www.baidu.com/request");
        initSleepData();
    }
    private void initData() {

    }

    @OnClick(R.id.sleep_return)
    public void onViewClicked() {
        finish();
    }

    private void initSleepData() {
        Map<String, String> params = new HashMap<>();
        // The API receives topic_id as a string-valued query parameter.
        params.put("topic_id", "3");
        // The fourth argument turns the raw response text into the object, and the third argument
        // receives that object or an error code and message.
        CommonRequest.baseGetRequest("http://api.ximalaya.com/openapi-gateway-app/assisted_sleep/cards", params, new IDataCallBack<OperationCategories>() {
            @Override
            public void onSuccess(OperationCategories operationCategories) {
                List<OperationCategories.OperationCategoriesBean> beanList = operationCategories.getOperationCategories();
                // The layout manager and adapter are set only on success, so after an error the
                // RecyclerView has neither and shows no rows.
                sleepRv.setLayoutManager(new LinearLayoutManager(SleepActivity.this));
                SleepAdapter sleepAdapter = new SleepAdapter(SleepActivity.this, beanList);
                sleepRv.setAdapter(sleepAdapter);
            }

            @Override
            public void onError(int i, String s) {
                // Errors are only logged, with no message shown to the user.
                LogUtils.info(s);
            }
        }, new BaseRequest.IRequestCallBack<OperationCategories>() {
            @Override
            public OperationCategories success(String json) throws Exception {
                // The body is expected to be a top-level JSON array of card objects. It is wrapped
                // in a new OperationCategories so onSuccess receives the declared type.
                List<OperationCategories.OperationCategoriesBean> beans = JSON.parseArray(json, OperationCategories.OperationCategoriesBean.class);
                OperationCategories operationCategories = new OperationCategories();
                operationCategories.setOperationCategories(beans);
                return operationCategories;
            }
        });
    }
}
