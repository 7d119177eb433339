/*
 * Supplies text-only rows for a settings-style list, reusing the mine row layout, and shows a
 * right-hand tip only on the second row when the first tip count is non-zero. Unlike the sibling
 * adapters it has no null check, so the title list must not be null.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

public class ListMineSettingAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mine_listview_title;
    private int[] mTips;

    public ListMineSettingAdapter(Context mContext, ArrayList<String> mine_title, int[] mTips) {
        this.mContext = mContext;
        this.mTips = mTips;
        this.mine_listview_title = mine_title;
    }

    @Override
    public int getCount() {
        // A null title list throws here instead of giving an empty list.
        return mine_listview_title.size();
    }

    @Override
    public Object getItem(int i) {
        return mine_listview_title.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // Recycled views keep their holder in the tag; new or untagged views are inflated and
        // their two text views looked up once.
        if (view == null || view.getTag() == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_mine, null, false);

            mViewHolder.item_text_left = view.findViewById(R.id.item_text_left);
            mViewHolder.item_text_right = view.findViewById(R.id.item_text_right);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Row 1 shows the tip when mTips[0] is non-zero: {3} shows it, while {0} or a null array
        // hides it. The else branch is needed because a recycled view may still have the tip
        // visible from row 1.
        if (i == 1 && mTips != null && mTips[0] != 0) {
            mViewHolder.item_text_right.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.item_text_right.setVisibility(View.GONE);
        }
        mViewHolder.item_text_left.setText(mine_listview_title.get(i));
        return view;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        TextView item_text_left;
        TextView item_text_right;
    }

    /**
     * Skips null so the framework observable never receives it and throws.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
