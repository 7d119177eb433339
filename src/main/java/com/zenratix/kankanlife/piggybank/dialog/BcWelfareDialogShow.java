/*
 * Shows a bottom dialog listing the criterion entries of one welfare result, with the result's
 * period handed to the adapter as a single label. Nothing is fetched; all content comes from the
 * bean given to the constructor, and the close button only dismisses.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.adapter.BcWelfareAdapter;
import com.zenratix.kankanlife.piggybank.bean.BcWelfareBean;

public class BcWelfareDialogShow extends AbstractDialog {
    @BindView(R.id.welfare_rv)
    RecyclerView mWelfareRv;
    private Context mContext;
    private BcWelfareBean.ResultBean bean;

    public BcWelfareDialogShow(Context mContext, BcWelfareBean.ResultBean bean) {
        super(mContext, R.style.dialog_orders);
        this.mContext = mContext;
        this.bean = bean;
    }


    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWelfareRv.setLayoutManager(new LinearLayoutManager(mContext));
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // The period label joins start and end with a tilde, so a start of "A" and an end of "B"
        // give "A~B"; a null time appears as the text null.
        BcWelfareAdapter adpter = new BcWelfareAdapter(mContext, bean.getCriterion(), startTime + "~" + endTime);
        mWelfareRv.setAdapter(adpter);

    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_bc_welfare_show);
    }

    @OnClick(R.id.welfare_close)
    public void onViewClicked() {
        dismiss();
    }
}
