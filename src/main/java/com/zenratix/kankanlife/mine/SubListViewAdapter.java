/*
 * Adapter that shows a list of strings, one per row, using the root_listview_item layout. getView
 * reuses recycled rows through a ViewHolder stored in the row's tag, so findViewById runs only
 * when a row is first inflated.
 */
package com.zenratix.kankanlife.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.List;

public class SubListViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> data;


    public SubListViewAdapter(Context context, List<String> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor directly, so a null list throws
        // NullPointerException here.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row, since the list view adds it itself.
            convertView = inflater.inflate(R.layout.root_listview_item, parent, false);
            holder.item_text = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String value = data.get(position);
        holder.item_text.setText(value);
        return convertView;
    }

    class ViewHolder {
        TextView item_text;
    }

}
