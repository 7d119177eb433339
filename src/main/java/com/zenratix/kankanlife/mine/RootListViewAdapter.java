/*
 * Root list of a two-level menu, drawn like its SubListViewAdapter parent but with the selected
 * row highlighted.
 */
package com.zenratix.kankanlife.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级菜单的根列表：与子列表同样显示文字，选中的一行高亮
 */
public class RootListViewAdapter extends SubListViewAdapter {
    private List<String> items;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public RootListViewAdapter(Context context) {
        this(context, new ArrayList<String>());
    }

    /**
     * Taking the list as a parameter lets the same object go to super and into items, which could
     * not be done before the super call.
     */
    private RootListViewAdapter(Context context, List<String> items) {
        super(context, items);
        this.items = items;
    }

    public void setItems(List<String> list) {
        // Edits that shared list in place instead of replacing it; no redraw is triggered here.
        items.clear();
        items.addAll(list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setBackgroundColor(position == selectedPosition ? Color.WHITE : Color.parseColor("#FFF5F5F5"));
        return view;
    }
}
