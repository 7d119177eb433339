/*
 * Feeds a list of MenuItem objects to a list-style view as text buttons. getCount and getItem read
 * the list. getView inflates or reuses a menu_item row, fills in its text, picks a background by
 * the row's position and attaches the item's own click listener. The list is held by reference, so
 * changes to it appear after the owner refreshes the view.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenratix.kankanlife.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater listContainer;

    private List<MenuItem> menuItems;

    /**
     * 实例化Adapter
     *
     * @param context   context
     * @param menuItems menu list
     */
    public MenuItemAdapter(Context context, List<MenuItem> menuItems) {

        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0..size-1 return null instead of throwing.
        if (position < menuItems.size() && position >= 0) {
            return menuItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses a recycled row when one is passed in and inflates a new one only when none
        // exists.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.menu_item, null);
        }

        MenuItem menuItem = menuItems.get(position);
        TextView menuItemBtn = (TextView) convertView.findViewById(R.id.menu_item);
        menuItemBtn.setText(menuItem.getText());

        //设置按钮样式
        if (menuItems.size() == 1) {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
        } else if (position == 0) { //第一个
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
        } else if (position < menuItems.size() - 1) {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
        } else {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
        }
        menuItemBtn.setTextColor(ContextCompat.getColor(context,R.color.bottom_menu_btn_text_commom_color));
        //设置菜单点击事件
        MenuItemOnClickListener onClickListener = menuItem.getMenuItemOnClickListener();

        if (null != onClickListener) {
            menuItemBtn.setOnClickListener(onClickListener);
        }

        return convertView;
    }

}
