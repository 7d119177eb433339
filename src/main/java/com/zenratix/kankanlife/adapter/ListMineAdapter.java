/*
 * Supplies rows for a list where each row shows an icon and a title taken from two parallel lists
 * at the same index. The row count comes from the icon list alone, so the title list must be at
 * least as long, and getItem returns the icon resource id rather than the title.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

public class ListMineAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Integer> mine_listview_icons;
    private ArrayList<String> mine_listview_title;

    public ListMineAdapter(Context context, ArrayList<Integer> pics, ArrayList<String> titles) {
        this.mContext = context;
        this.mine_listview_icons = pics;
        this.mine_listview_title = titles;

    }

    @Override
    public int getCount() {
        if (mine_listview_icons==null)return 0;
        return mine_listview_icons.size();
    }

    @Override
    public Object getItem(int i) {
        if (mine_listview_icons==null)return null;
        return mine_listview_icons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Views without a holder tag are inflated and their views looked up once; tagged recycled
        // views reuse their holder.
        if (view == null || view.getTag() == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_mine, null, false);
            viewHolder.item_img = view.findViewById(R.id.item_img);
            viewHolder.item_text_left = view.findViewById(R.id.item_text_left);
            // The right-hand text view is looked up but never written here, so it keeps whatever
            // the layout defines.
            viewHolder.item_text_right = view.findViewById(R.id.item_text_right);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // With a null icon list getCount is zero, so this guard only matters if getView is called
        // directly.
        if (mine_listview_icons!=null){
            viewHolder.item_img.setImageResource(mine_listview_icons.get(i));
            viewHolder.item_text_left.setText(mine_listview_title.get(i));
        }
        return view;
    }

    private class ViewHolder {
        ImageView item_img;
        TextView item_text_left;
        TextView item_text_right;
    }

    /**
     * Ignores null observers, because the framework's observable throws IllegalArgumentException
     * for null; this keeps a null unregister from crashing.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
