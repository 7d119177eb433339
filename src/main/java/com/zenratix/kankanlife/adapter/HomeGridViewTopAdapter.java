/*
 * Fills a grid for the top of the home screen from two parallel arrays: a drawable resource per
 * cell and a label per cell. The cell count follows the image array, so the label array must be at
 * least as long. Each cell is inflated from one layout and recycled through a ViewHolder stored in
 * the view's tag.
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

public class HomeGridViewTopAdapter extends BaseAdapter {

    private Context context;
    private String[] gridview_items;
    private int[] gridview_imgs;

    public HomeGridViewTopAdapter(Context context, String[] gridview_items, int[] gridview_imgs) {
        this.context = context;
        this.gridview_items = gridview_items;
        this.gridview_imgs = gridview_imgs;
    }

    @Override
    public int getCount() {
        return gridview_imgs.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A recycled view is reused only when its tag holds a holder; otherwise a new cell is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview_little_top, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.gridview_item_img);
            viewHolder.txt = (TextView) convertView.findViewById(R.id.gridview_item_txt);

            convertView.setTag(viewHolder);

        }
        viewHolder.img.setImageResource(gridview_imgs[position]);
        viewHolder.txt.setText(gridview_items[position]);


        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView txt;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored rather than passed to BaseAdapter.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }

    }
}
