/*
 * Adapter that shows each element of a list as a CheckBox row, labelled with the element's
 * toString. It reports taps through the optional Onget callback, passing the box, its position and
 * that text. Rows are reused through a ViewHolder kept in each view's tag.
 */
package com.zenratix.kankanlife.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zenratix.kankanlife.R;

import java.util.List;

/**
 * 描述： 地区显示adapter
 */
public class MyAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List data;
    private MyAdapter.Onget mOnGet;

    public MyAdapter(List data, Activity mContext) {
        inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem always returns null, so the label and the callback content come straight from
        // data.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse; a reused row takes its holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_ch_item, null);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.menu_item_check);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(data.get(position).toString());
        // Every bind sets a new listener that replaces the one from the row's earlier position, so
        // a reused row reports its current position and text.
        holder.text.setOnClickListener(v -> {
            // Until onItemGet is called, a tap only toggles the CheckBox itself.
            if (mOnGet != null) {
                mOnGet.onItem(holder.text, position, data.get(position).toString());
            }
        });
        return convertView;
    }

    /**
     * 设置点击回调
     */
    public void onItemGet(MyAdapter.Onget onGet) {
        // Only one callback is kept: a later call replaces it, and passing null turns the callback
        // off.
        this.mOnGet = onGet;
    }

    /**
     * 列表项视图缓存
     */
    static class ViewHolder {
        CheckBox text;
    }

    /**
     * 回调监听
     */
    public interface Onget {
        void onItem(CheckBox checkBox, int postion, String content);
    }
}
