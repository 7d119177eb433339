/*
 * Loads the order list once in onCreate through the shared RequestManage client, using
 * payConfig.key for the request, and draws it in a vertical RecyclerView. The reply's untyped data
 * is written back to JSON with Gson and read again as an org.json array, which is the form
 * BuyBankListAdapter takes. The back view only closes the screen.
 */
package com.zenratix.kankanlife.pay_security;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.BuyBankListAdapter;
import com.zenratix.kankanlife.pay_security.bean.SbResult;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The account's social-insurance orders, paid and unpaid; an empty list shows the no-history
 * image.
 */
public class BuyHistoryActivity extends BaseActivity {

    @BindView(R.id.pay_name)
    TextView mPayName;
    @BindView(R.id.buy_list)
    RecyclerView mBuyList;
    @BindView(R.id.no_history)
    ImageView mNoHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_history);
        ButterKnife.bind(this);
        mPayName.setText("购买记录");
        mBuyList.setLayoutManager(new LinearLayoutManager(this));
        new OkhttpPost<SbResult>(RequestManage.creat(this).buyHistory(payConfig.key))
                .postRequest(new OkhttpPost.successResponse<SbResult>() {
                    @Override
                    public void success(SbResult result) {
                        // Starts empty, so an error reply, null data or unreadable data all end
                        // with the no-history image over an empty list.
                        JSONArray orders = new JSONArray();
                        if (result.getCode() == 200 && result.getData() != null) {
                            try {
                                // If data is not a JSON array, for example an object, this
                                // constructor throws and orders stays empty.
                                orders = new JSONArray(new Gson().toJson(result.getData()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            OtherTools.shortToast("错误信息:" + result.getMsg());
                        }
                        mNoHistory.setVisibility(orders.length() == 0 ? View.VISIBLE : View.GONE);
                        // The adapter is set even when orders is empty, so the list gets an
                        // adapter on every reply, error or not.
                        mBuyList.setAdapter(new BuyBankListAdapter(BuyHistoryActivity.this, orders));
                    }
                }, true);
    }

    @OnClick(R.id.pay_return)
    public void onViewClicked() {
        finish();
    }
}
