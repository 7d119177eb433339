/*
 * Adapts a plain list for a popup list view, one text row per element showing its toString; each
 * row's id is its position.
 */
package com.zenratix.kankanlife.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.List;

/**
 * 描述： 弹窗列表adapter，每行显示一项的文字
 */
public class MenuAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Untyped and held by reference, so elements of any type work as long as their toString gives
     * the label.
     */
    private List data;

    public MenuAdapter(List data, Activity mContext) {
        inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only relabelled; a new row is inflated only when none is
        // offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.menu_item);
        text.setText(data.get(position).toString());
        return convertView;
    }
}
