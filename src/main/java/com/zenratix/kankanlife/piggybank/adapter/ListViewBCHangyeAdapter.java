/*
 * Backs a ListView with industry entries and shows each entry's industry name in one text view.
 * Rows are reused through a small holder stored as the view's tag, so lookups happen only when a
 * row is first inflated.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;

import java.util.List;

public class ListViewBCHangyeAdapter extends BaseAdapter {
    private Context mContext;
    // 列表数据源
    List<BCInfoShowBackBean.ResultBean.IndustryListBean> industryList ;


    public ListViewBCHangyeAdapter(Context context, List<BCInfoShowBackBean.ResultBean.IndustryListBean> mIndustryList){
        mContext = context;
        industryList = mIndustryList;

    }


    @Override
    public int getCount() {
        return industryList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the bean itself, so callers cast it back to IndustryListBean.
        return industryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change if the list is reordered.
        return i;
    }
    // 创建View方法
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // ListView Item设置
        if (view == null || view.getTag() == null) {
            // 获得ViewHolder对象
            viewHolder = new ViewHolder();
            // 导入布局并赋值给convertview
            view = LayoutInflater.from(mContext).inflate(R.layout.zhiye_listview_item, null,false);
            viewHolder.item_zhiye = view.findViewById(R.id.zhiye_ele_item);
            // 为view设置标签
            view.setTag(viewHolder);
        } else {
            // 取出holder
            viewHolder = (ViewHolder) view.getTag();
        }

        String industryName = industryList.get(i).getIndustryName();
        viewHolder.item_zhiye.setText(industryName);

        return view;
    }
    // ListView Item类
    private class ViewHolder {
        TextView item_zhiye;
    }


    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }


}
