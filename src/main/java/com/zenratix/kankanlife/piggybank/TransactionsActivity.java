/*
 * Queries the transactions of the card number passed as "cardno" once, in onCreate, and lists
 * them. The adapter is attached to the empty mList before the request is sent. The callback
 * appends the parsed rows to that same list, switches the empty-state text and notifies the
 * adapter. Tapping a row opens a detail dialog for the item at that position.
 */
package com.zenratix.kankanlife.piggybank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.adapter.TransationtListAdapter;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.TransactionListBean;
import com.zenratix.kankanlife.piggybank.dialog.TransactionsDetailDialog;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.util.ArrayList;

/**
 * Transactions of the electronic account "cardno" over the last three months; a row opens its
 * details.
 */
public class TransactionsActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.transactions_list)
    RecyclerView mTransactionsList;
    @BindView(R.id.no_transactions)
    TextView mNoTransactions;

    /**
     * Shared by reference with the adapter and the row listener, so filling it and calling
     * notifyDataSetChanged is enough to refresh the list; final keeps that link fixed.
     */
    private final ArrayList<TransactionListBean.SUBPACKSBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);
        mTitlebarName.setText("交易明细");
        mTransactionsList.setLayoutManager(new LinearLayoutManager(this));
        TransationtListAdapter adapter = new TransationtListAdapter(this, mList);
        adapter.setItemClickListener(new TransationtListAdapter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                // position indexes mList directly, which holds because the adapter was built on
                // this same list.
                new TransactionsDetailDialog(TransactionsActivity.this, mList.get(position)).show();
            }
        });
        mTransactionsList.setAdapter(adapter);
        String cardno = getIntent().getStringExtra("cardno");
        MyProgressDialog dialog = new MyProgressDialog(this, "正在查询...");
        dialog.show();
        // The range bounds come from BCUtils.getCurrentTime with offsets 90 and 0; the progress
        // dialog is handed to requestPost along with the callback.
        RequestManager.requestPost(RequestManager.creat().accountTransaction(cardno, BCUtils.getCurrentTime(90),
                BCUtils.getCurrentTime(0), ""), dialog, new CallBackListener() {
            @Override
            public void callListener(String result) {
                TransactionListBean bean = GsonUtil.parseJsonToBean(result, TransactionListBean.class);
                // A null reply or a null SUBPACKS leaves the list unchanged, so the empty-state
                // text appears.
                if (bean != null && bean.getSUBPACKS() != null) mList.addAll(bean.getSUBPACKS());
                mNoTransactions.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        finish();
    }
}
