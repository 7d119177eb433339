/*
 * Displays a fee-details screen whose list rows come from PayDetailAdapter, built from a fixed
 * base count and six label strings; the return button closes the activity.
 */
package com.zenratix.kankanlife.pay_security;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.PayDetailAdapter;
import com.zenratix.kankanlife.utils.BaseActivity;

public class PayDetailActivity extends BaseActivity {

      @BindView(R.id.pay_return)
      TextView mPayReturn;
      @BindView(R.id.pay_name)
      TextView mPayName;
      @BindView(R.id.pay_month)
      TextView mPayMonth;
      @BindView(R.id.pay_details_list)
      ListView mPayDetailsList;
      @BindView(R.id.money_qiye)
      TextView mMoneyQiye;
      @BindView(R.id.money_geren)
      TextView mMoneyGeren;
      @BindView(R.id.money_total)
      TextView mMoneyTotal;
      /**
       * Six fixed labels, handed to the adapter together with baseCount.
       */
      private String[] style = new String[]{"养老保险", "医疗保险", "失业保险", "生育保险", "工伤保险", "残保金"};
      private int baseCount = 4399;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_pay_detail);
            // Fields are bound after setContentView so the views exist; initView and initData then
            // rely on them being non-null.
            ButterKnife.bind(this);
            initView();
            initData();
      }

      private void initView() {
            mPayName.setText("费用详情");
      }

      private void initData() {

            PayDetailAdapter adapter = new PayDetailAdapter(this, baseCount, style);
            mPayDetailsList.setAdapter(adapter);

      }

      @OnClick(R.id.pay_return)
      public void onViewClicked() {
            finish();
      }
}
