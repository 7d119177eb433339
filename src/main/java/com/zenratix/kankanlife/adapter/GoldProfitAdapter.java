/*
 * Binds a list of coin-transaction records to rows showing time, title, signed amount and a
 * failure marker, reusing inflated rows through a tagged ViewHolder. getView reads one record per
 * position and picks the amount's colour and sign from its transaction type. A failed record then
 * overrides that colour and shows the failure label.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.GoldProfitDetailBean;

import java.util.List;

/**
 * @function 我的金币page
 * 金币明细ListView适配器
 */


public class GoldProfitAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list by reference, so the row count and contents follow whatever that
     * list holds when the view asks.
     */
    List<GoldProfitDetailBean.ResultBean> allList;

    public GoldProfitAdapter(Context context, List<GoldProfitDetailBean.ResultBean> list) {
        mContext = context;
        allList = list;
    }

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row that carries no tag is treated like a new one and re-inflated, so every
        // reused row has a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new2money_listview, null, false);
            holder.time = (TextView) convertView.findViewById(R.id.news_time);
            holder.style = (TextView) convertView.findViewById(R.id.news_style);
            holder.money = (TextView) convertView.findViewById(R.id.news_money);
            holder.failed = (TextView) convertView.findViewById(R.id.news_failed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoldProfitDetailBean.ResultBean resultBean = allList.get(position);
        final int transactionType = resultBean.getTransactionType();
        int recordStatus = resultBean.getRecordStatus();
        // Type 1002 is shown with a "-" prefix and type 1001 with a "+" prefix. Each uses its own
        // colour resource.
        if (transactionType == 1002) {
            holder.money.setTextColor(mContext.getResources().getColor(R.color.about_nomal));
            holder.money.setText("-" + resultBean.getRandomMoney());
        } else if (transactionType == 1001) {
            holder.money.setTextColor(mContext.getResources().getColor(R.color.gold_center));
            holder.money.setText("+" + resultBean.getRandomMoney());
        }
        // This check must run after the type colouring, because a status of 1 replaces that colour
        // with red and shows the failed label. Otherwise the label is hidden, so a recycled row
        // does not keep it.
        if (recordStatus == 1) {
            holder.money.setTextColor(Color.parseColor("#e83b18"));
            holder.failed.setVisibility(View.VISIBLE);
        } else {
            holder.failed.setVisibility(View.GONE);
        }
        holder.style.setText(resultBean.getTitleName());
        holder.time.setText(resultBean.getCreateTime());
        return convertView;
    }

    private class ViewHolder {
        /**
         * Caches the four label views found at inflation, so rebinding needs no findViewById
         * lookups.
         */
        TextView time, style, money,failed;
    }
}
