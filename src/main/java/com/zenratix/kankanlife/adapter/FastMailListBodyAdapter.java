/*
 * Adapts a string array to a list with one fast_mail_list_body_item text row per entry, reusing
 * rows through a holder stored in the view tag. A null array is treated as empty: the count is
 * zero and getItem returns null.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

public class FastMailListBodyAdapter extends BaseAdapter {
    private String[] fast_mail_body_contents;
    private Context mContext;

    public FastMailListBodyAdapter(Context mContext, String[] fast_mail_body_contents) {
        this.mContext = mContext;
        this.fast_mail_body_contents = fast_mail_body_contents;
    }

    @Override
    public int getCount() {
        if (fast_mail_body_contents == null) {
            return 0;
        }
        return fast_mail_body_contents.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        if (fast_mail_body_contents == null) {
            return null;
        } else {
            return fast_mail_body_contents[position];
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only when it carries a holder tag; otherwise a new row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fast_mail_list_body_item, null, false);
            holder.fast_mail_list_body_item_txt = convertView.findViewById(R.id.fast_mail_list_body_item_txt);
            convertView.setTag(holder);
        }
        //		通用初始化
        if (fast_mail_body_contents != null) {
            // Setting the text on every call replaces whatever a reused row showed before.
            holder.fast_mail_list_body_item_txt.setText(fast_mail_body_contents[position]);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView fast_mail_list_body_item_txt;
    }
}
