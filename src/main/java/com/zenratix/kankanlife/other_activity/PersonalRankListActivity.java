/*
 * Shows the user's earnings and their place on a ranking list. initData reads a
 * PersonalGoldInfo.ResultBean from the launching intent's "goldResult" extra and fills the balance
 * and profit texts from it at once. It then binds an empty list to RankListAdapter and requests
 * the ranking, whose callback fills in the rank, the percentage and the list. The same ResultBean
 * is read again by the cash-out and title-right click handlers, so it is held in mGoldResult.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.RankListAdapter;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.RankCenterListBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonalRankListActivity extends BaseActivity {


    @BindView(R.id.rank_can_use)
    TextView mRankCanUse;
    @BindView(R.id.rank_today_profit)
    TextView mRankTodayProfit;
    @BindView(R.id.rank_total_profit)
    TextView mRankTotalProfit;
    @BindView(R.id.rank_head_image)
    ImageView mRankHeadImage;
    @BindView(R.id.mine_rank_paiming)
    TextView mMineRankPaiming;
    @BindView(R.id.mine_rank_percent)
    TextView mMineRankPercent;
    @BindView(R.id.rank_recyclerview)
    RecyclerView mRankRecyclerview;
    @BindView(R.id.mine_rank_total_profit)
    TextView mMineRankTotalProfit;
    /**
     * Logged-in user from SPUtil, set in initView. Its id and phone number go into the rank
     * request and its photo into the head image.
     */
    private User mUser;
    /**
     * Shared with mRankListAdapter. The network callback refills this list in place, so the
     * adapter keeps seeing the same list object.
     */
    private List<RankCenterListBean.ResultBean.RankListBean> mRankList = new ArrayList<>();
    private RankListAdapter mRankListAdapter;
    private PersonalGoldInfo.ResultBean mGoldResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rank_list);
        ButterKnife.bind(this);
        // initView must run first because initData reads mUser, which initView sets.
        initView();
        initData();
    }

    private void initView() {
        setWindows("#fa9504");
        mUser = SPUtil.getUserInfo(this);
    }

    private void initData() {
        Intent intent = getIntent();
        mGoldResult = (PersonalGoldInfo.ResultBean) intent.getSerializableExtra("goldResult");
        String mCanUse = mGoldResult.getCurrenttotalMoney();//可用余额
        String mTodayUse = mGoldResult.getCurrentDayProfit();//今日收益
        String mTotalGold = mGoldResult.getUserCurrentAccrue();//累计收益
        mRankCanUse.setText(mCanUse);
        // Amounts are wrapped in text: a today's profit of "1.5" shows as 今日收益1.5元 (today's
        // earnings 1.5 yuan).
        mRankTodayProfit.setText("今日收益" + mTodayUse + "元");
        mRankTotalProfit.setText("总收益" + mTotalGold + "元");
        mMineRankTotalProfit.setText(mTotalGold + "元");
        //头像
        GlideUtil.loadNormal(this, mUser.getPhoto(), mRankHeadImage, GlideUtil.cropCircleImage(this), R.drawable.account_default_head);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRankRecyclerview.setLayoutManager(linearLayoutManager);
        mRankListAdapter = new RankListAdapter(this, mRankList);
        mRankRecyclerview.setAdapter(mRankListAdapter);

        // The rank texts and the list stay empty until this callback runs. Only a response code of
        // 0 updates them; any other code leaves them unchanged.
        Call call = news2Money.getRank(mUser.getId(), mUser.getTelphone());
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                RankCenterListBean rankListBean = (RankCenterListBean) response;
                int code = rankListBean.getCode();
                if (code == 0) {
                    RankCenterListBean.ResultBean result = rankListBean.getResult();
                    String rankNo = result.getRankNo();//我的排名
                    mMineRankPaiming.setText(rankNo);
                    String percentage = result.getPercentage();//超过比例
                    // Html.fromHtml colours only the percentage orange. For example, "85%" yields
                    // 超越了<font color='#fa9504'>85%</font>的人, read as "beat 85% of people".
                    String string = "超越了<font color='#fa9504'>" + percentage + "</font>的人";
                    mMineRankPercent.setText(Html.fromHtml(string));

                    List<RankCenterListBean.ResultBean.RankListBean> rankList = result.getRankList();
                    // Clear followed by addAll keeps the adapter's list reference, and
                    // notifyDataSetChanged redraws every row.
                    mRankList.clear();
                    mRankList.addAll(rankList);
                    mRankListAdapter.notifyDataSetChanged();
                }
            }
        }, false);

    }

    @OnClick({R.id.card_return, R.id.rank_to_cash_bottom, R.id.rank_to_cash, R.id.title_right, R.id.rank_to_get})
    public void onViewClicked(View view) {
        // All five bound ids share this handler; the two cash-out buttons fall through to one
        // case.
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.rank_to_cash:
            case R.id.rank_to_cash_bottom:
                Bundle bundle = new Bundle();
                // Appending "" turns the profit value into a String for the bundle.
                bundle.putString("totalScore", mGoldResult.getCurrentotalProfit() + "");
                nextActivity(GoldExchangeToWxActivity.class, false, bundle);
                break;
            case R.id.rank_to_get:
                InvokeMethod.invokeHome(this, "homeVideoMoney");
                break;
            case R.id.title_right:
                Intent intent = new Intent(PersonalRankListActivity.this, GoldProfitActivity.class);
                Bundle bundle2 = new Bundle();
                if (mGoldResult != null) {
                    bundle2.putSerializable("totalScore", mGoldResult);
                }
                // When mGoldResult is null, the bundle is still sent, only without a "totalScore"
                // entry.
                intent.putExtra("bundle", bundle2);
                startActivity(intent);
                break;
        }
    }
}
