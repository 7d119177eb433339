/*
 * Shows gold transaction records in a ListView: each row holds the creation time, the source text
 * and a signed amount whose color depends on whether the record was spent or gained. getCount,
 * getItem and getView all read allList, which the two-argument constructor sets. Row views are
 * reused through a tagged ViewHolder.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.NewsListBean;
import com.zenratix.kankanlife.entity.AllGoldDetail;

import java.util.List;

public class News2MoneyAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsListBean.ResultBean.DetailInfoBean> mBeans;
    private List<NewsListBean.ResultBean.ExpendListBean> ExpendListBean;
    /**
     * The records that every adapter method reads.
     */
    List<AllGoldDetail.ResultBean.DetailInfoBean> allList;

    public News2MoneyAdapter(Context mContext,List<NewsListBean.ResultBean.DetailInfoBean> mBeans,List<NewsListBean.ResultBean.ExpendListBean> ExpendListBean) {
        this.mBeans = mBeans;
        this.mContext = mContext;
        this.ExpendListBean = ExpendListBean;
    }

    public News2MoneyAdapter(Context mContext, List<AllGoldDetail.ResultBean.DetailInfoBean> allList) {
        this.mContext = mContext;
        this.allList = allList;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A recycled view is reused only when it carries the holder tag; otherwise a new row is
        // inflated and tagged.
        if (view != null && view.getTag() != null) {
            vh = (ViewHolder) view.getTag();
        } else {
            vh = new ViewHolder();
            // A null parent means the row's root layout params from XML are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.new2money_listview, null, false);
            vh.time = view.findViewById(R.id.news_time);
            vh.style = view.findViewById(R.id.news_style);
            vh.money = view.findViewById(R.id.news_money);
            view.setTag(vh);

        }
        AllGoldDetail.ResultBean.DetailInfoBean bean = allList.get(position);
        // Type 1 is shown as a deduction ("-" plus the score in about_nomal) and type 2 as a gain
        // ("+" plus the score in gold_center); for example, type 2 with score 50 shows "+50". Any
        // other type leaves the amount text and color as they were on the reused row.
        int typeInfo = bean.getTypeInfo();
        if (typeInfo==1){//消耗
            vh.money.setTextColor(mContext.getResources().getColor(R.color.about_nomal));
            vh.money.setText("-"+bean.getSocre());
        }else if (typeInfo==2){//获得
            vh.money.setTextColor(mContext.getResources().getColor(R.color.gold_center));
            vh.money.setText("+"+bean.getSocre());
        }
        vh.style.setText(bean.getSourcestr());
        vh.time.setText(bean.getCreate_time());

        return view;
    }

    /**
     * Caches the time, source and amount views of one row.
     */
    private class ViewHolder {
        TextView time;
        TextView style;
        TextView money;
    }
}
