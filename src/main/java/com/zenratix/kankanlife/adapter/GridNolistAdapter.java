/*
 * Fills a grid of home-screen entries, each with an icon and a title taken from a HomeElement, and
 * reports taps back through an optional listener. Cells are reused through a tagged ViewHolder.
 * The count is fixed rather than taken from the list, so the list must hold at least that many
 * elements.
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
import com.zenratix.kankanlife.entity.HomeElement;

import java.util.ArrayList;

public class GridNolistAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HomeElement> arrayList;
    /**
     * Read at tap time rather than at bind time, so a listener set after the cells are drawn still
     * receives taps.
     */
    private onItemClickListener onItemClickListener;

    public GridNolistAdapter(Context context, ArrayList<HomeElement> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // The grid always has five cells. getView indexes arrayList by position, so a list with
        // fewer than five elements throws IndexOutOfBoundsException.
        return 5;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The element is read before the view is reused, so its title and icon are ready for the
        // bind below.
        HomeElement homeElement = arrayList.get(position);
        String title = homeElement.getTitle();
        int icon = homeElement.getIcon();
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview_gif, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.gridview_item_img);
            viewHolder.txt = (TextView) convertView.findViewById(R.id.gridview_item_txt);
            viewHolder.hbGif = (ImageView) convertView.findViewById(R.id.hb_gif);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.img.setImageResource(icon);
        viewHolder.txt.setText(title);
        // The animated image shows only when the title matches exactly. It is hidden in every
        // other case, because a recycled cell may still have it visible.
        if (title.equals("抢红包")) {
            viewHolder.hbGif.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hbGif.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so the captured position always matches the
        // cell's current element.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(arrayList.get(position).getTitle(), arrayList.get(position).getIcon());
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passes the tapped element's title and icon instead of its position.
     */
    public interface onItemClickListener {
        void onItemClick(String title, int icon);
    }

    class ViewHolder {
        private ImageView img;
        private TextView txt;
        private ImageView hbGif;

    }

}
