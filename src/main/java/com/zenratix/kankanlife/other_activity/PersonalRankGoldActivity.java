/*
 * Shows the user's gold-score summary and the gold ranking list. initView reads the stored user
 * and the ResultBean passed under "goldResult". It writes the available, total and today's scores,
 * with the large ones shortened by dealNum. initData then requests the ranking. On code 0, it
 * overwrites the rank and percentage texts, refills the list, and hides the loading text. Clicks
 * close the screen, open GoldCenterActivity with the available score, or go to the home screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.RankGoldListAdapter;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.RankGoldCenterBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonalRankGoldActivity extends BasicActivity {

    @BindView(R.id.rank_head_image)
    ImageView mRankHeadImage;
    @BindView(R.id.rank_gold_can_use)
    TextView mRankGoldCanUse;
    @BindView(R.id.rank_gold_total_use)
    TextView mRankGoldTotalUse;
    @BindView(R.id.rank_gold_today_use)
    TextView mRankGoldTodayUse;
    @BindView(R.id.gold_rank_loading)
    TextView mGoldRankLoading;
    @BindView(R.id.rank_gold_recyview)
    RecyclerView mRankGoldRecyview;
    @BindView(R.id.rank_to_cash)
    Button mRankToCash;
    @BindView(R.id.mine_rank_total_gold)
    TextView mMineRankTotalGold;
    @BindView(R.id.mine_rank_gold_paiming)
    TextView mMineRankGoldPaiming;
    @BindView(R.id.mine_rank_gold_percent)
    TextView mMineRankGoldPercent;


    /**
     * Shared with the adapter and refilled in place after each successful response.
     */
    private List<RankGoldCenterBean.ResultBean.ScoreRankParam> mGoldList = new ArrayList<>();
    private RankGoldListAdapter mGoldListAdapter;
    private User mUser;
    private PersonalGoldInfo.ResultBean mGoldResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rank_gold);
        ButterKnife.bind(this);
        initView();
        initData();


    }

    private void initView() {
        mUser = SPUtil.getUserInfo(this);
        GlideUtil.loadNormal(this, mUser.getPhoto(), mRankHeadImage, GlideUtil.cropCircleImage(this), R.drawable.account_default_head);

        Intent intent = getIntent();
        // Requires the "goldResult" extra, because its getters are called immediately below.
        mGoldResult = (PersonalGoldInfo.ResultBean) intent.getSerializableExtra("goldResult");
        int totalScore = mGoldResult.getTotalScore();
        int todaySore = mGoldResult.getTodaySore();
        // The total is the available score plus the expended score. For example, 500 available
        // plus 200 expended shows 700.
        int expendScore = totalScore + mGoldResult.getExpendScore();
        //可用金币
        mRankGoldCanUse.setText(dealNum(totalScore));
        //总金币
        mRankGoldTotalUse.setText(dealNum(expendScore));
        //今日收入
        mRankGoldTodayUse.setText(dealNum(todaySore));
        // Written without dealNum, so this total appears as plain digits even above 99999.
        mMineRankTotalGold.setText("" + expendScore);
        // These texts stay on screen unless the rank request returns code 0, whose callback
        // overwrites both.
        mMineRankGoldPaiming.setText("累计金币排名第一");
        mMineRankGoldPercent.setText(Html.fromHtml("超越了<font color='#fa9504'>1%</font>的人"));
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRankGoldRecyview.setLayoutManager(manager);
        mGoldListAdapter = new RankGoldListAdapter(this, mGoldList);
        mRankGoldRecyview.setAdapter(mGoldListAdapter);

        Call<RankGoldCenterBean> call = news2Money.getGoldRank(mUser.getId(), mUser.getTelphone());
        new OkhttpPost<RankGoldCenterBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object t) {
                RankGoldCenterBean centerBean = (RankGoldCenterBean) t;
                // Any other code leaves the texts set in initView, an empty list and the loading
                // text visible.
                if (centerBean.getCode() == 0) {
                    RankGoldCenterBean.ResultBean result = centerBean.getResult();
                    //排行
                    String percentage = result.getPercentage();
                    mMineRankGoldPercent.setText(Html.fromHtml("超越了<font color='#fa9504'>" + percentage + "</font>的人"));
                    String rankNo = result.getRankNo();
                    mMineRankGoldPaiming.setText(rankNo);
                    //列表
                    List<RankGoldCenterBean.ResultBean.ScoreRankParam> list = result.getList();
                    mGoldList.clear();
                    mGoldList.addAll(list);
                    mGoldListAdapter.notifyDataSetChanged();
                    // Hidden only after a successful response fills the list.
                    mGoldRankLoading.setVisibility(View.GONE);
                }
            }
        }, false);

    }

    @OnClick({R.id.card_return, R.id.rank_to_cash, R.id.rank_gold_to_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.rank_to_cash:
                Intent intent = new Intent(this, GoldCenterActivity.class);
                Bundle bundle = new Bundle();
                // Without a result, the bundle is sent without a "totalScore" key.
                if (mGoldResult != null) {
                    // Passed as a String, so the receiver must read it with getString.
                    bundle.putString("totalScore", mGoldResult.getTotalScore() + "");
                }
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.rank_gold_to_get:
                //前往首页赚钱
                InvokeMethod.invokeHome(this, "homeVideo");
                break;
        }
    }


    /**
     * Formats a count with the ten-thousands suffix 万 once it exceeds 99999. Extra digits are
     * truncated, not rounded. Examples: 123456 becomes "12.34万", 120500 becomes "12.05万", 123056
     * becomes "12.3万", 100050 becomes "10万", and 99999 stays "99999".
     */
    public static String dealNum(int num) {
        String money = "";
        if (num > 99999) {
            int wan = num / 10000;
            int yushu = num % 10000;
            // The first decimal is the thousands digit of the remainder. For 123456, the remainder
            // is 3456, giving ".3".
            if (yushu >= 1000) {
                money += "." + yushu / 1000;
            } else if (yushu % 1000 >= 100) {
                money += "." + "0";
            }
            // Appends the hundreds digit. Anything below a hundred is dropped, so a remainder
            // under 100 adds no decimals at all.
            if (yushu % 1000 >= 100) {
                money += yushu % 1000 / 100;
            }
            money = wan + money + "万";
        } else {
            money = "" + num;
        }
        return money;
    }

}
