/*
 * Shows the user's wallet: a balance, a pending-reward line, a list of past transactions, and
 * buttons to go back, exchange to WeChat and open the draw screen. onCreate binds the views and
 * fills the balance from a PersonalGoldInfo.ResultBean passed in the launching intent. It then
 * refreshes the balance with a Retrofit call and loads the transactions through OkhttpPost. The
 * balance response is stored in mResult, which both the exchange button and the draw navigation
 * read, so those actions depend on that request having succeeded.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.LuckDrawActivity;
import com.zenratix.kankanlife.adapter.GoldProfitAdapter;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.GoldProfitDetailBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldProfitActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.all_profit)
    TextView mAllProfit;
    @BindView(R.id.to_wx_button)
    Button mToWxButton;
    @BindView(R.id.profit_detail_listview)
    ListView mProfitDetailListview;
    @BindView(R.id.not_get_money)
    TextView mNotGetMoney;
    /**
     * Latest personal gold info from getpersonintegrals. It is null until the first successful
     * response, and the WeChat button does nothing while it is null.
     */
    private PersonalGoldInfo.ResultBean mResult;
    private GoldProfitAdapter profitAdapter;
    /**
     * Shared with profitAdapter, which reads this same list object, so updates replace its
     * contents in place rather than assigning a new list.
     */
    private ArrayList<GoldProfitDetailBean.ResultBean> profitList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_profit);
        // Must come before init, which writes to the bound views.
        ButterKnife.bind(this);
        setWindows("#fa9504");
        // init runs before initData so that profitAdapter exists before the transaction callback
        // calls notifyDataSetChanged on it.
        init();
        initData();

    }

    private void initData() {
        Call call = news2Money.gettransaction(KKConfig.user.getId());
        new OkhttpPost<GoldProfitDetailBean>(call).postRequest(new OkhttpPost.successResponse<GoldProfitDetailBean>() {
            @Override
            public void success(GoldProfitDetailBean bean) {
                int code = bean.getCode();
                // Code 0 with a non-empty result replaces the whole list. Code 0 with a null or
                // empty result leaves the current rows unchanged and shows no message.
                if (code == 0) {
                    List<GoldProfitDetailBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        profitList.clear();
                        profitList.addAll(result);
                        profitAdapter.notifyDataSetChanged();
                    }
                } else if (code == 1028) {
                    OtherTools.shortToast("没有交易记录");
                } else {
                    OtherTools.shortToast("系统异常!");
                }
            }
        },true);
    }

    private void init() {
        mTitleName.setText("我的钱包");
        // The intent data is optional: without the bundle, the balance text keeps its layout value
        // until newsToMoney fills it. With the bundle, the totalScore entry is assumed present and
        // of type ResultBean.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            PersonalGoldInfo.ResultBean resultBean = (PersonalGoldInfo.ResultBean) bundle.getSerializable("totalScore");
            mAllProfit.setText(resultBean.getCurrenttotalMoney());
            String amountMoney = resultBean.getAmountMoney();
            // Only the exact strings "0" and "0.00" count as zero, so "0.0" still shows the
            // pending line. A value of "12.50" shows the message with 12.50 inserted.
            if (amountMoney == null || amountMoney.equals("0") || amountMoney.equals("0.00")) {
                mNotGetMoney.setVisibility(View.GONE);
            } else {
                mNotGetMoney.setText("别急," + amountMoney + "元奖励还在路上");
            }
        }
        profitAdapter = new GoldProfitAdapter(this, profitList);
        mProfitDetailListview.setAdapter(profitAdapter);

        // Refreshes the balance from the server without opening the draw screen.
        newsToMoney(false);
    }

    @OnClick({R.id.card_return, R.id.to_wx_button, R.id.to_choujiang})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.to_choujiang:
                // Fetches fresh info first; the draw screen opens only from the response callback,
                // and only when the response code is 0.
                newsToMoney(true);
                break;
            case R.id.to_wx_button:
                //兑换到微信
                bundle = new Bundle();
                // The Bundle is created before this check, so a click before a successful balance
                // load simply discards it.
                if (mResult == null) {
                    break;
                }
                // The exchange screen receives the profit as a String, built by concatenating it
                // with an empty string.
                bundle.putString("totalScore", mResult.getCurrentotalProfit() + "");
                nextActivity(GoldExchangeToWxActivity.class, false, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void newsToMoney(boolean isToChoujiang) {

        // Uses the logged-in user's id and phone number from KKConfig.user.
        Call<ResponseBody> call = news2Money.getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Counts as success only when the HTTP status is successful and there is no error
                // body; the JSON code inside is checked separately below.
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        // string() consumes the body, so it is read once here and the same text is
                        // both parsed and logged.
                        String string = response.body().string();
                        Bundle bundle;
                        PersonalGoldInfo info = GsonUtil.parseJsonToBean(string, PersonalGoldInfo.class);
                        if (info.getCode() == 0) {
                            mResult = info.getResult();
                            // Navigation starts before the labels are updated; both use the
                            // mResult just stored.
                            if (isToChoujiang) {
                                bundle = new Bundle();
                                bundle.putSerializable("result", mResult);
                                nextActivity(LuckDrawActivity.class, false, bundle);
                            }
                            mAllProfit.setText(mResult.getCurrenttotalMoney());
                            String amountMoney = mResult.getAmountMoney();
                            if (amountMoney == null || amountMoney.equals("0") || amountMoney.equals("0.00")) {
                                mNotGetMoney.setVisibility(View.GONE);
                            } else {
                                mNotGetMoney.setText("别急," + amountMoney + "元奖励还在路上");
                            }

                        }

                        LogUtils.info("成功:" + string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        LogUtils.info("错误:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are ignored: mResult and the labels keep their previous values.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

}
