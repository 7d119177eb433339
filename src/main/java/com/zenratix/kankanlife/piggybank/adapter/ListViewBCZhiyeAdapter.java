/*
 * Backs a ListView with occupation beans and writes each bean's dutyName field into a single text
 * view. A holder kept in the view's tag lets recycled rows skip findViewById.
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
import com.zenratix.kankanlife.piggybank.bicai.BCZhiyeBean;

import java.util.ArrayList;

public class ListViewBCZhiyeAdapter extends BaseAdapter {
    private Context mContext;
    // 列表数据源

    private ArrayList<BCZhiyeBean> zhiyeList;

    public ListViewBCZhiyeAdapter(Context context, ArrayList<BCZhiyeBean> mList){
        mContext = context;


        // Stored by reference, so count and items follow later changes the caller makes to the
        // same list.
        zhiyeList = mList;
    }


    @Override
    public int getCount() {
        return zhiyeList.size();
    }


    @Override
    public Object getItem(int i) {
        return zhiyeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, not a value from the bean.
        return i;
    }


    // 创建View方法
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ListViewBCZhiyeAdapter.ViewHolder viewHolder = null;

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
            viewHolder = (ListViewBCZhiyeAdapter.ViewHolder) view.getTag();
        }

        // Reads the field directly; null leaves the row with no text.
        String dutyName = zhiyeList.get(i).dutyName;
        viewHolder.item_zhiye.setText(dutyName);

        return view;
    }
    // ListView Item类
    private class ViewHolder {
        TextView item_zhiye;
    }


    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are dropped silently.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }


}
