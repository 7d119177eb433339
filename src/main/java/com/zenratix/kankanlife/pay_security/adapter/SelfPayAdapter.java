/*
 * Lists the nested DataBean entries of a JiaoNaCityResult, one row per bean, with getN as the
 * label and getP as an amount after a yuan sign. Rows are reused through a holder kept in the view
 * tag, and each getView call rewrites both texts.
 */
package com.zenratix.kankanlife.pay_security.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.bean.JiaoNaCityResult;

import java.util.List;

public class SelfPayAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given. The count and row contents are read from it on each call, so changes show
     * after notifyDataSetChanged.
     */
    private List<JiaoNaCityResult.DataBeanX.WxyjBean.ShebaosBean.DataBean> dataBeanList;

    public SelfPayAdapter(Context context, List<JiaoNaCityResult.DataBeanX.WxyjBean.ShebaosBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is inflated fresh rather than reused.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.self_pay_item, null, false);
            holder.mItemStyle = convertView.findViewById(R.id.item_style);
            holder.mItemMoney = convertView.findViewById(R.id.item_money);
            convertView.setTag(holder);
        }
        JiaoNaCityResult.DataBeanX.WxyjBean.ShebaosBean.DataBean bean = dataBeanList.get(position);
        String itemStyle = bean.getN();
        // String.valueOf turns the getP value into text without formatting, so no rounding or
        // fixed decimal places are applied.
        String itemMoney = String.valueOf(bean.getP());

        holder.mItemStyle.setText(itemStyle);
        holder.mItemMoney.setText("¥ " + itemMoney);

        return convertView;
    }

    class ViewHolder {
        TextView mItemStyle, mItemMoney;
    }
}
