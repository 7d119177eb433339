/*
 * Builds a query from the intent's phone number and organization plus a date window, posts it
 * through RequestManager with a progress dialog, and turns the reply into a two-line list. The
 * callback converts each trade map into a row with a title and a time. It then shows either the
 * list or the no-trade text.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trades of the BICAI account at "orgId" for "userPhone" over the last three months.
 */
public class BCTradeDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.trade_list)
    ListView mTradeList;
    @BindView(R.id.no_trade)
    TextView mNoTrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bc_trade_detail);
        ButterKnife.bind(this);
        mTitlebarName.setText("交易明细");
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginPhoneNum", getIntent().getStringExtra("userPhone"));
        map.put("orgId", getIntent().getStringExtra("orgId"));
        // The start and end dates come from BCUtils.getCurrentTime with offsets 90 and 0. Only
        // page 1 is requested, so trades beyond the first page are not fetched.
        map.put("startDate", BCUtils.getCurrentTime(90));
        map.put("endDate", BCUtils.getCurrentTime(0));
        map.put("currentPage", "1");
        MyProgressDialog dialog = new MyProgressDialog(this, "正在查询...");
        dialog.show();
        RequestManager.requestBcPost(RequestManager.creatBC().bcTradeDetail(BCUtils.getBody(this, map)), dialog, new BCCallBackListener() {
            @Override
            public void callListener(Object obj) {
                TestHe testHe = (TestHe) obj;
                List<Map<String, String>> rows = new ArrayList<>();
                // The result is read as a raw list of maps. A 200 state whose result is not a list
                // gives no toast and an empty list, so the no-trade text appears.
                if (testHe.getState() == 200 && testHe.getResult() instanceof List) {
                    for (Object item : (List) testHe.getResult()) {
                        Map trade = (Map) item;
                        Map<String, String> row = new HashMap<>();
                        // Example: tradeName Deposit and tradeAmount 100.00 give the title
                        // "Deposit  100.00", with two spaces between them; a missing key prints as
                        // null.
                        row.put("title", trade.get("tradeName") + "  " + trade.get("tradeAmount"));
                        row.put("time", String.valueOf(trade.get("tradeTime")));
                        rows.add(row);
                    }
                } else if (testHe.getState() != 200) {
                    OtherTools.shortToast(testHe.getDescript());
                }
                // The adapter is set even when rows is empty, replacing any earlier list.
                // SimpleAdapter maps title to text1 and time to text2 of the platform's two-line
                // row.
                mNoTrade.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                mTradeList.setAdapter(new SimpleAdapter(BCTradeDetailActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }

    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        finish();
    }
}
