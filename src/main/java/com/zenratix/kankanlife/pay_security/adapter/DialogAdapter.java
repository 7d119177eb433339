/*
 * Supplies address entries to a dialog list, one text row per AddressResult.DataBean showing its
 * name. Row views are reused through a holder stored in the view tag.
 */
package com.zenratix.kankanlife.pay_security.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.bean.AddressResult;

import java.util.ArrayList;

public class DialogAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AddressResult.DataBean> mList;

    /**
     * The raw list is stored as a list of DataBean without a check, so an element of any other
     * type fails with ClassCastException only when getView reads it.
     */
    public DialogAdapter(Context context, ArrayList list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder hoder;
        if (convertView != null && convertView.getTag() != null) {
            hoder = (ViewHoder) convertView.getTag();
        } else {
            hoder = new ViewHoder();
            // Inflated against the parent without attaching; the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_adapter_item, parent, false);
            hoder.textView = convertView.findViewById(R.id.dialog_adapter_text);
            convertView.setTag(hoder);
        }
        hoder.textView.setText(mList.get(position).getName());
        return convertView;
    }
    private class ViewHoder {
        TextView textView;
    }
}
