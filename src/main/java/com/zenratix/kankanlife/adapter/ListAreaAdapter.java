/*
 * Shows a list of strings in a ListView, one text row each, and recycles row views by storing a
 * ViewHolder in each view's tag. getCount and getItem treat a null list as empty, so the list then
 * shows no rows.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

public class ListAreaAdapter extends BaseAdapter {
    /**
     * May be null; the adapter then reports zero rows.
     */
    private ArrayList<String> mArrayList;
    private Context mContext;

    public ListAreaAdapter(ArrayList<String> mArrayList, Context mContext) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (mArrayList == null) {
            return 0;
        }
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mArrayList == null) {
            return null;
        }
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs do not stay with their strings when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View localView;
        ViewHolder holder;
        // Any non-null convertView is assumed to be a row this adapter inflated, with its
        // ViewHolder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            localView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_area, null, false);
            holder.itemTextView = localView.findViewById(R.id.item_text);
            localView.setTag(holder);
        } else {
            localView = convertView;
            holder = (ViewHolder) localView.getTag();
        }
        if (mArrayList != null) {
            // ListView passes positions from 0 to getCount() - 1, so this lookup stays within the
            // list.
            String text = mArrayList.get(position);
            holder.itemTextView.setText(text);
        }
        return localView;
    }

    private class ViewHolder {
        TextView itemTextView;
    }
}
