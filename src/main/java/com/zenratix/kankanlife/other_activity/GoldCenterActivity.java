/*
 * Shows the user's gold balance, its cash estimate and the list of gold entries. The balance
 * passed in the intent is shown at once. After a login check, two POST requests run: getGoldInfo
 * replaces the balance and estimate and stores mGoldResult, and getGoldDetail refills mDetails for
 * News2MoneyAdapter. The exchange button goes on to GoldToMoneyActivity only once getGoldInfo has
 * succeeded.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.News2MoneyAdapter;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.AllGoldDetail;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 金币中心: the gold balance ("totalScore" in the "bundle" extra until the server answers), every
 * gold income and expense, and the way to exchange gold for cash.
 */
public class GoldCenterActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTotalGold;
    private TextView mAboutMoney;
    private ListView mDetailListview;
    /**
     * Null until getGoldInfo gets code 0 with a result; it gates the exchange button.
     */
    private PersonalGoldInfo.ResultBean mGoldResult;
    /**
     * The same list object the adapter holds. It is refilled in place and never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<AllGoldDetail.ResultBean.DetailInfoBean> mDetails = new ArrayList<>();
    private News2MoneyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_center);
        setWindows("#fa9504");
        ((TextView) findViewById(R.id.title_name)).setText("金币中心");
        mTotalGold = findViewById(R.id.gold_center_total);
        mAboutMoney = findViewById(R.id.gold_center_money);
        mDetailListview = findViewById(R.id.gold_center_listview);
        findViewById(R.id.card_return).setOnClickListener(this);
        findViewById(R.id.gold_center_exchange).setOnClickListener(this);
        mAdapter = new News2MoneyAdapter(this, mDetails);
        mDetailListview.setAdapter(mAdapter);

        // Shows the caller's value before the server answers. A missing bundle or key leaves the
        // layout's text.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.getString("totalScore") != null) {
            mTotalGold.setText(bundle.getString("totalScore"));
        }
        // Checked after the early balance and before both requests, which read KKConfig.user. When
        // not logged in, the screen finishes without sending anything.
        if (!OtherTools.isLoginSuccess(this)) {
            finish();
            return;
        }
        getGoldInfo();
        getGoldDetail();
    }

    /**
     * 金币余额及兑换比例
     */
    private void getGoldInfo() {
        new OkhttpPost<ResponseBody>(news2Money.getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone()))
                .postRequest(new OkhttpPost.successResponse<ResponseBody>() {
                    @Override
                    public void success(ResponseBody body) {
                        try {
                            // Any failure, including a null parse result or a failed body read,
                            // lands in the catch and leaves the screen unchanged.
                            PersonalGoldInfo info = GsonUtil.parseJsonToBean(body.string(), PersonalGoldInfo.class);
                            if (info.getCode() == 0 && info.getResult() != null) {
                                mGoldResult = info.getResult();
                                // Appending "" turns the int into text; setText with a bare int
                                // would be taken as a string resource id.
                                mTotalGold.setText(mGoldResult.getTotalScore() + "");
                                mAboutMoney.setText("(约" + mGoldResult.getCaculationMoney() + "元)");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true);
    }

    /**
     * 金币明细
     */
    private void getGoldDetail() {
        new OkhttpPost<AllGoldDetail>(news2Money.getAllScoreDetail(KKConfig.user.getId()))
                .postRequest(new OkhttpPost.successResponse<AllGoldDetail>() {
                    @Override
                    public void success(AllGoldDetail detail) {
                        // A failed or empty answer keeps the list that is already shown.
                        if (detail != null && detail.getCode() == 0 && detail.getResult() != null
                                && detail.getResult().getDetailInfo() != null) {
                            // Replaces the rows rather than appending, so a repeated answer does
                            // not duplicate entries.
                            mDetails.clear();
                            mDetails.addAll(detail.getResult().getDetailInfo());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.gold_center_exchange:
                // Before getGoldInfo succeeds, or if it failed, the tap only shows a toast.
                if (mGoldResult == null) {
                    OtherTools.shortToast("网络异常,请稍后再试!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("goldNum", mGoldResult.getTotalScore());
                // The rate is passed only when it is positive; otherwise the key is left out of
                // the bundle.
                if (mGoldResult.getExchangeRate() > 0) {
                    bundle.putInt("exchangeRate", mGoldResult.getExchangeRate());
                }
                bundle.putString("caculationMoney", mGoldResult.getCaculationMoney());
                nextActivity(GoldToMoneyActivity.class, false, bundle);
                break;
        }
    }
}
