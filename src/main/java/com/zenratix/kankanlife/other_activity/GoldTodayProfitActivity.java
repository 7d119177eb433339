/*
 * Shows today's gold profit: a total in mAllProfit and a list of profit records, with a tip view
 * when there are none. init runs first: it writes the total passed in the intent bundle, attaches
 * the adapter to profitList, loads mUser and starts newsToMoney, which refreshes the total from
 * the server. initData then fetches the records and refills profitList in place. Both requests
 * send mUser's fields, so init must come before initData, and onRestart repeats both requests when
 * the screen returns.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.GoldProfitAdapter;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.GoldProfitDetailBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.video.LittilVideo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 今日收益详情
 */
public class GoldTodayProfitActivity extends BaseActivity {
    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.all_profit)
    TextView mAllProfit;
    @BindView(R.id.profit_detail_listview)
    ListView mProfitDetailListview;
    @BindView(R.id.today_profit_tip)
    TextView mTodayProfitTip;

    /**
     * The adapter wraps profitList itself; the list is cleared and refilled in place before
     * notifyDataSetChanged, so the list object must never be replaced.
     */
    private GoldProfitAdapter profitAdapter;
    private ArrayList<GoldProfitDetailBean.ResultBean> profitList = new ArrayList<>();
    private User mUser;
    /**
     * Latest personal gold result; newsToMoney sets it only when its reply has code 0.
     */
    private PersonalGoldInfo.ResultBean mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_gold_profit);
        ButterKnife.bind(this);
        setWindows("#fa9504");
        init();
        //初始化数据
        initData();
    }

    private void initData() {
        Call<GoldProfitDetailBean> todayprofit = news2Money.getTodayprofit(mUser.getId(), mUser.getTelphone());
        new OkhttpPost<GoldProfitDetailBean>(todayprofit).postRequest(new OkhttpPost.successResponse<GoldProfitDetailBean>() {
            @Override
            public void success(final GoldProfitDetailBean obj) {
                int code = obj.getCode();
                // Code 0 replaces the records, hiding the tip when there are any and showing it
                // when the result is null or empty. Code 1028 and any other code only show a toast
                // and leave the current list and tip as they are.
                if (code == 0) {
                    List<GoldProfitDetailBean.ResultBean> result = obj.getResult();
                    if (result != null && result.size() > 0) {//有交易记录
                        profitList.clear();
                        profitList.addAll(result);
                        profitAdapter.notifyDataSetChanged();
                        mTodayProfitTip.setVisibility(View.GONE);
                    } else {//没有交易记录
                        profitList.clear();
                        profitAdapter.notifyDataSetChanged();
                        mTodayProfitTip.setVisibility(View.VISIBLE);
                    }
                } else if (code == 1028) {
                    OtherTools.shortToast("没有交易记录");
                } else {
                    OtherTools.shortToast("系统异常!");
                }
            }
        }, true);
    }

    private void init() {
        mTitleName.setText("今日收益");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            // A bundle that is passed must contain totalScore, because its currentDayProfit is
            // read without a null check; this value stays on screen until newsToMoney overwrites
            // it.
            PersonalGoldInfo.ResultBean totalScore = (PersonalGoldInfo.ResultBean) bundle.getSerializable("totalScore");
            mAllProfit.setText(totalScore.getCurrentDayProfit());
        }
        profitAdapter = new GoldProfitAdapter(GoldTodayProfitActivity.this, profitList);
        mProfitDetailListview.setAdapter(profitAdapter);

        // mUser must be loaded here, before newsToMoney and the later initData call, because both
        // send its id and phone number.
        mUser = SPUtil.getUserInfo(GoldTodayProfitActivity.this);
        /* 获取用户积分 */
        newsToMoney();
    }

    /**
     * to_choujiang and to_wx_button are click targets without bound fields. The first opens the
     * lucky draw screen through LuckDrawActivityModelImp; the second starts LittilVideo with the
     * extra "type" set to "money".
     */
    @OnClick({R.id.card_return, R.id.to_choujiang, R.id.to_wx_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return://返回
                this.finish();
                break;
            case R.id.to_choujiang://抽奖按钮
                LuckDrawActivityModelImp luckDrawActivityModelImp = new LuckDrawActivityModelImp(GoldTodayProfitActivity.this);
                //这里跳转
                luckDrawActivityModelImp.toLuckDrawActivity();
                break;
            case R.id.to_wx_button:
                Intent intent = new Intent(this, LittilVideo.class);
                intent.putExtra("type", "money");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取用户积分
     **/
    private void newsToMoney() {

        Call<ResponseBody> call = news2Money.getpersonintegrals(mUser.getId(), mUser.getTelphone());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.errorBody() == null) {//成功
                        String result = response.body().string();
                        final PersonalGoldInfo info = GsonUtil.parseJsonToBean(result, PersonalGoldInfo.class);
                        // Only a code-0 reply updates mResult and the total, but the raw reply is
                        // logged whenever the response succeeds.
                        if (info.getCode() == 0) {
                            mResult = info.getResult();
                            mAllProfit.setText(mResult.getCurrentDayProfit());
                        }
                        LogUtils.info("成功:" + result);
                    } else {
                        LogUtils.info("错误:" + response.errorBody().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, so the total from the bundle or from the previous
            // reply stays on screen.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Coming back to this screen fetches both the record list and the total again, so they reflect
     * the server's current state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //初始化数据
        initData();
        /* 获取用户积分 */
        newsToMoney();
    }
}
