/*
 * Adapts the bean list to SupportBankListAdpter's constructor, which takes parallel arrays, and
 * hides each row's bank_detail view after the parent binds it.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.View;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bicai.BCSupportBankBean;

import java.util.Arrays;
import java.util.List;

/**
 * 比财支持的银行列表：只有银行名，不显示限额；点击回调银行名
 */
public class BCSupportBankListAdpter extends SupportBankListAdpter {

    public BCSupportBankListAdpter(Context context, List<BCSupportBankBean.DataBean.SupportBankListBean> supportBankList) {
        // The two middle arrays have the right length but only null entries; index i of every
        // array describes bank i.
        super(context, bankNames(supportBankList), new String[supportBankList.size()], new String[supportBankList.size()], bankLogos(supportBankList.size()));
    }

    private static String[] bankNames(List<BCSupportBankBean.DataBean.SupportBankListBean> supportBankList) {
        String[] names = new String[supportBankList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = supportBankList.get(i).getBankName();
        }
        return names;
    }

    private static int[] bankLogos(int size) {
        int[] logos = new int[size];
        // Every bank gets the same logo.
        Arrays.fill(logos, R.drawable.bc_support_bank_logo);
        return logos;
    }

    @Override
    public void onBindViewHolder(MyProductsAdpterHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Hidden after super runs, on every bind, so a recycled row never shows it.
        holder.itemView.findViewById(R.id.bank_detail).setVisibility(View.GONE);
    }
}
