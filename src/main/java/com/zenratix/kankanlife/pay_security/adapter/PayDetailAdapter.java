/*
 * Lists one row per entry of the style array, each naming an item and showing the same base count
 * passed to the constructor. Row views are inflated once and reused through a holder kept in the
 * view tag, so getView only rewrites the text fields.
 */
package com.zenratix.kankanlife.pay_security.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

public class PayDetailAdapter extends BaseAdapter {
    /**
     * Shared by all rows and shown as plain decimal text, so 3000 shows as "3000".
     */
    private int mBaseCount;
    private Context mContext;
    private String[] mStyle;

    public PayDetailAdapter(Context context, int baseCount, String[] style) {
        mBaseCount = baseCount;
        mContext = context;
        mStyle = style;
    }

    @Override
    public int getCount() {
        // The row count follows the style array, not the base count.
        return mStyle.length;
    }

    @Override
    public Object getItem(int position) {
        return mStyle[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout params from the XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pay_details_item, null, false);
            holder.mItemBase = convertView.findViewById(R.id.item_base);
            holder.mItemStyle = convertView.findViewById(R.id.item_style);
            holder.mItemQiye = convertView.findViewById(R.id.item_qiye);
            holder.mItemGeren = convertView.findViewById(R.id.item_geren);
            holder.mItemTotal = convertView.findViewById(R.id.item_total);
            holder.mItemGerenBili = convertView.findViewById(R.id.item_geren_bili);
            holder.mItemQiyeBili = convertView.findViewById(R.id.item_qiye_bili);
            convertView.setTag(holder);
        }
        holder.mItemStyle.setText(mStyle[position]);
        holder.mItemBase.setText(mBaseCount + "");
        // The total, personal and company columns are set to the literal "100" on every row,
        // whatever the position or base count.
        holder.mItemTotal.setText("100");
        holder.mItemGeren.setText("100");
        holder.mItemQiye.setText("100");
        return convertView;
    }

    private class ViewHolder {
        TextView mItemBase, mItemStyle, mItemQiye, mItemGeren, mItemTotal, mItemGerenBili, mItemQiyeBili;
    }
}
