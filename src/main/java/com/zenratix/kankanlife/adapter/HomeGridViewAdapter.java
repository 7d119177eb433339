/*
 * Supplies icon-and-label cells to a grid from two parallel arrays. The first constructor always
 * uses plain mode, with one cell per image, and recycles cells through a ViewHolder kept in the
 * view's tag. The second constructor can turn on home mode, which always shows eight cells in a
 * smaller layout. In that mode the first four cells come from the arrays, and the last four come
 * from functionList entries 0 to 3, with their logos loaded through Glide.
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

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.Function;

import java.util.ArrayList;
import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

    private Context context;
    private String[] gridview_items;
    private int[] gridview_imgs;
    private List<Function> functionList = new ArrayList<>();
    /**
     * The first constructor leaves this false, so its empty functionList is never read.
     */
    private boolean is_home = false;

    public HomeGridViewAdapter(Context context, String[] gridview_items, int[] gridview_imgs) {
        this.context = context;
        this.gridview_items = gridview_items;
        this.gridview_imgs = gridview_imgs;
    }

    public HomeGridViewAdapter(Context context, String[] gridview_items, int[] gridview_imgs, boolean is_home, List<Function> functionList) {
        this.context = context;
        this.gridview_items = gridview_items;
        this.gridview_imgs = gridview_imgs;
        this.is_home = is_home;
        this.functionList = functionList;
    }

    @Override
    public int getCount() {
        if (is_home) {
            // A fixed count of eight, so home mode needs at least four array entries and four
            // functionList entries.
            return 8;
        } else {
            // The count follows the image array, so gridview_items must be at least as long.
            return gridview_imgs.length;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; callers identify cells by position, which getItemId
        // returns.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Reuses a recycled cell only when it carries a holder in its tag.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            if (is_home) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview_little, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview, null);
            }
            viewHolder.img = (ImageView) convertView.findViewById(R.id.gridview_item_img);
            viewHolder.txt = (TextView) convertView.findViewById(R.id.gridview_item_txt);
            convertView.setTag(viewHolder);
        }
        // on the home screen, items after the first four come from functionList
        if (!is_home || position <= 3) {
            viewHolder.img.setImageResource(gridview_imgs[position]);
            viewHolder.txt.setText(gridview_items[position]);
        } else {
            // Cell positions 4 to 7 map to functionList indexes 0 to 3; e.g. position 6 reads
            // functionList.get(2).
            Function function = functionList.get(position - 4);
            Glide.with(context).load(function.getLocalLogo()).into(viewHolder.img);
            viewHolder.txt.setText(function.getName());
        }


        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView txt;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored; any other observer goes on to BaseAdapter.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    public interface homeGridViewClickListener {
        void onClick();
    }


}
