/*
 * Shows one transaction record in a centered dialog, filling seven text views from the given
 * SUBPACKSBean when initView runs. Amount and type text are formatted by ProductListUtil, the
 * timestamp is assembled from two fixed-width strings, and an empty note is shown as a
 * placeholder.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.bean.TransactionListBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

public class TransactionsDetailDialog extends AbstractDialog {
    @BindView(R.id.detail_fuhao)
    TextView mDetailFuhao;
    @BindView(R.id.detail_money)
    TextView mDetailMoney;
    @BindView(R.id.detail_01)
    TextView mDetail01;
    @BindView(R.id.detail_02)
    TextView mDetail02;
    @BindView(R.id.detail_03)
    TextView mDetail03;
    @BindView(R.id.detail_04)
    TextView mDetail04;
    @BindView(R.id.detail_05)
    TextView mDetail05;

    private Context mContext;
    private TransactionListBean.SUBPACKSBean mSUBPACKSBean;

    /**
     * bean must be non-null, because every shown value is read from it in initView.
     */
    public TransactionsDetailDialog(Context context, TransactionListBean.SUBPACKSBean bean) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSUBPACKSBean = bean;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BILL_AMS goes into the detail_fuhao view unchanged, while BILL_AMT is formatted first.
        mDetailFuhao.setText(mSUBPACKSBean.getBILL_AMS());
        mDetailMoney.setText(ProductListUtil.dealValue(mSUBPACKSBean.getBILL_AMT()));
        mDetail01.setText(ProductListUtil.getTrStyle(mSUBPACKSBean.getTRANTYPE(), mSUBPACKSBean.getDESLINE()));
        // date as yyyyMMdd and time as HHmmss, shown as "yyyy-MM-dd HH:mm:ss"
        String reldTime = mSUBPACKSBean.getHS_RELD();
        String inptTime = mSUBPACKSBean.getHS_INPT();
        // reldTime needs at least 8 characters and inptTime at least 6, or substring throws
        // StringIndexOutOfBoundsException; any characters beyond those are ignored.
        mDetail02.setText(reldTime.substring(0, 4) + "-" + reldTime.substring(4, 6) + "-" + reldTime.substring(6, 8)
                + " " + inptTime.substring(0, 2) + ":" + inptTime.substring(2, 4) + ":" + inptTime.substring(4, 6));
        mDetail03.setText(mSUBPACKSBean.getHS_TRNN());
        mDetail04.setText(mSUBPACKSBean.getDESLINE());
        String note = mSUBPACKSBean.getNOTE();
        // Both null and the empty string show the placeholder text instead of a blank line.
        if (note == null || note.equals("")) {
            note = "无";
        }
        mDetail05.setText(note);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.transactions_detail_dialog);
    }
}
