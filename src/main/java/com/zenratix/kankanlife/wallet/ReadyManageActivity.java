/*
 * Shows the bound bank card (name, last four digits and card type, all taken from Config). The
 * user may move on to ManagePswActivity only when the balance passed in the starting Intent is
 * zero; otherwise a toast asks them to withdraw first.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

public class ReadyManageActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_num)
    TextView mBankNum;
    @BindView(R.id.ready_manage)
    Button mReadyManage;
    @BindView(R.id.bank_style)
    TextView mBankStyle;
    private String money;   //钱包余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_manage);
        // Binding must happen before initView and initData, which write to the bound TextViews.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mBankName.setText(Config.bankName);
        // Only the last four digits are shown: "6222021234567890" gives "**** 7890". A card number
        // shorter than four characters makes substring throw.
        String re = Config.cardNum.substring(Config.cardNum.length() - 4);
        mBankNum.setText("**** " + re);
        BankInfoBean bankInfoBean = new BankInfoBean(Config.cardNum);
        String cardType = bankInfoBean.getCardType();
        mBankStyle.setText(cardType);
        Intent intent = getIntent();
        // The balance arrives as the "money" string extra and is only compared as text in onClick.
        money = intent.getStringExtra("money");
    }

    private void initView() {
        setWindows("#f05326");
    }

    @OnClick({R.id.card_return, R.id.ready_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.ready_manage:
                // This is an exact string match, so "0" proceeds but "0.00" counts as a non-zero
                // balance.
                if (money.equals("0")) {
                    nextActivity(ManagePswActivity.class, false, null);
                } else {
                    OtherTools.shortToast("请先把钱包中的余额提现!");
                }
                break;
        }

    }
}
