/*
 * Shows the user's earnings ranking. onCreate binds views, then initView reads the stored user,
 * and initData fills today's date and the accrued total from a PersonalGoldInfo.ResultBean passed
 * in the intent. initData then requests the ranking through news2Money. initView must run before
 * initData, because the request uses mUser's id and phone. When the response has code 0, the
 * callback fills in the user's rank and percentage and replaces the list shown by the
 * RecyclerView.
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

import cn.hutool.core.date.DateUtil;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.RankListAdapter;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.RankCenterListBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class PersonalRankCenterActivity extends BaseActivity {

    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.rank_head_image)
    ImageView mRankHeadImage;
    @BindView(R.id.mine_rank_paiming)
    TextView mMineRankPaiming;
    @BindView(R.id.mine_rank_percent)
    TextView mMineRankPercent;
    @BindView(R.id.mine_rank_total_profit)
    TextView mMineRankTotalProfit;
    @BindView(R.id.rank_recyclerview)
    RecyclerView mRankRecyclerview;
    private User mUser;
    /**
     * The adapter holds this same list instance. It is refilled in place so the adapter sees new
     * rows without being recreated.
     */
    private List<RankCenterListBean.ResultBean.RankListBean> mRankList = new ArrayList<>();
    private PersonalGoldInfo.ResultBean mGoldResult;
    private RankListAdapter mRankListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rank_center);
        // Binding must precede initView and initData, since both touch the annotated views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The date shown is the device's current date formatted with hutool, not a timestamp from
        // the server.
        String dateTime = DateUtil.format(new Date(), "yyyy-MM-dd");
        mTextTime.setText("更新于: " + dateTime);
        // The caller must put a Serializable ResultBean under the key "goldResult".
        mGoldResult = (PersonalGoldInfo.ResultBean) intent.getSerializableExtra("goldResult");
        String accrue = mGoldResult.getUserCurrentAccrue();
        mMineRankTotalProfit.setText(accrue + "元");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRankRecyclerview.setLayoutManager(manager);
        mRankListAdapter = new RankListAdapter(this, mRankList);
        mRankRecyclerview.setAdapter(mRankListAdapter);
        // news2Money is inherited from the base class. The call is keyed by the stored user's id
        // and phone number.
        Call<RankCenterListBean> rank = news2Money.getRank(mUser.getId(), mUser.getTelphone());
        new OkhttpPost<RankCenterListBean>(rank).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object t) {
                RankCenterListBean bean = (RankCenterListBean) t;
                // Only code 0 updates the screen. Any other code leaves the rank texts as laid out
                // and the list empty.
                if (bean.getCode() == 0) {
                    RankCenterListBean.ResultBean rankResult = bean.getResult();
                    //我的排行情况
                    String rankNo = rankResult.getRankNo();
                    mMineRankPaiming.setText(rankNo);
                    String percentage = rankResult.getPercentage();
                    // Html.fromHtml renders the font tag, so only the percentage value is colored
                    // within the sentence.
                    String richString = "超越了<font color='#fa9504'>" + percentage + "</font>的人";
                    mMineRankPercent.setText(Html.fromHtml(richString));
                    //总入账排行
                    List<RankCenterListBean.ResultBean.RankListBean> rankList = rankResult.getRankList();
                    // Clear-then-addAll keeps the adapter's list instance, and
                    // notifyDataSetChanged then redraws every row.
                    mRankList.clear();
                    mRankList.addAll(rankList);
                    mRankListAdapter.notifyDataSetChanged();
                }
            }
        }, false);


    }

    private void initView() {
        setWindows("#fa9504");
        mUser = SPUtil.getUserInfo(this);

    }

    /**
     * card_return closes this screen. rank_to_cash_bottom opens the home screen with the key
     * "homeVideoMoney" and leaves this activity running.
     */
    @OnClick({R.id.card_return, R.id.rank_to_cash_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.rank_to_cash_bottom:
                //前往看看赚钱界面
                InvokeMethod.invokeHome(this, "homeVideoMoney");
                break;
        }
    }
}
