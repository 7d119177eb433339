/*
 * Lists the sub-accounts of the AccountDetailBean passed as "accountdetail" and routes each row
 * click by the id the adapter reports: 3 opens CurrentBankActivity, 1 opens RechargeOrCashActivity
 * for a top-up, and any other id opens it for a withdrawal. Every target gets the same
 * "accountdetail" bean along with the row's selected string.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.adapter.DZAccountListAdapter;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.util.ArrayList;

/**
 * The electronic accounts of "accountdetail" with their balances. A row's buttons top up or
 * withdraw; the row opens the account.
 */
public class DZAccountListActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.dz_account_list)
    RecyclerView mDzAccountList;

    /**
     * Passed on unchanged to whichever screen a row opens.
     */
    private AccountDetailBean mAccountdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_account_list);
        ButterKnife.bind(this);
        mTitlebarName.setText("电子账户");
        mAccountdetail = (AccountDetailBean) getIntent().getSerializableExtra("accountdetail");
        // The adapter works on its own ArrayList copy of the sub-account list.
        ArrayList<AccountDetailBean.SUBPACKSBean> list = new ArrayList<>(mAccountdetail.getSUBPACKS());
        DZAccountListAdapter adapter = new DZAccountListAdapter(this, list, RequestManager.creat());
        adapter.setItemClickListener(new DZAccountListAdapter.OnitemClickListener() {
            @Override
            public void itemClick(int position, int id, String select) {
                Intent intent;
                // The selected string travels under "yue" here and under "yve" below; each key has
                // to match what the started screen looks up.
                if (id == 3) {
                    intent = new Intent(DZAccountListActivity.this, CurrentBankActivity.class);
                    intent.putExtra("yue", select);
                } else {
                    intent = new Intent(DZAccountListActivity.this, RechargeOrCashActivity.class);
                    // Only id 1 means recharge; 2 or any other id falls through to withdraw.
                    intent.putExtra("mask", id == 1 ? SmsEnumAction.OpenBankD_Recharge : SmsEnumAction.OpenBankD_Withdraw);
                    intent.putExtra("yve", select);
                }
                intent.putExtra("accountdetail", mAccountdetail);
                startActivity(intent);
            }
        });
        mDzAccountList.setLayoutManager(new LinearLayoutManager(this));
        mDzAccountList.setAdapter(adapter);
    }

    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        finish();
    }
}
