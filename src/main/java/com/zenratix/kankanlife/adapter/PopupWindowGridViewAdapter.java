/*
 * Fills a GridView inside a popup with icon-and-label cells from two parallel arrays given at
 * construction. The image array sets the cell count. The label array is read by the same index, so
 * it needs at least as many entries. Cells reuse convertView through a tagged ViewHolder.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

/**
 * PopupWindow的gridview的adapter
 *
 */
public class PopupWindowGridViewAdapter extends BaseAdapter {
    private String[] gridview_items;
    private int[] gridview_imgs;
    private Context context;

    public PopupWindowGridViewAdapter(Context context, String[] gridview_items,
                                      int[] gridview_imgs) {
        this.context = context;
        this.gridview_items = gridview_items;
        this.gridview_imgs = gridview_imgs;
    }

    @Override
    public int getCount() {
        return this.gridview_imgs.length;
    }

    @Override
    public Object getItem(int item) {
        // Gives no data for any cell; the position, used against the two arrays, is the only key.
        return null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A convertView with no ViewHolder tag is inflated anew, so only cells built here are
        // reused.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_popup_window_gridview, null);
            holder.img = (ImageView) convertView
                    .findViewById(R.id.gridview_item_img);
            holder.txt = (TextView) convertView
                    .findViewById(R.id.gridview_item_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are set on every call, because a reused cell still shows its last position's
        // icon and label.
        holder.img.setImageResource(gridview_imgs[position]);
        holder.txt.setText(gridview_items[position]);
        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView txt;
    }
}
