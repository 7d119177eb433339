/*
 * Shows a ListView of introduction images, one row per entry of an int array, and recycles row
 * views through a holder stored in each view's tag. Every row loads the same bundled drawable; the
 * array only decides how many rows there are and what getItem returns.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.GlideUtil;

public class ListAppIntroducesAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, because getCount reads its length directly.
     */
    private int[] imgs;

    public ListAppIntroducesAdapter(Context context, int[] imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public Object getItem(int position) {
        return imgs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View localView;
        ViewHolder holder;
        // A convertView that carries no holder tag is treated like a missing one and replaced by a
        // freshly inflated row.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so ListView gives the row default layout params instead of
            // the root's XML params.
            localView = LayoutInflater.from(context).inflate(R.layout.activity_app_introduce_item, null, false);
            holder.img = localView.findViewById(R.id.app_introduce_img);
            localView.setTag(holder);
        } else {
            localView = convertView;
            holder = (ViewHolder) localView.getTag();
        }

        if (imgs != null) {
            // The position is not used here, so every row shows the same drawable.
            GlideUtil.loadNormal(context, R.drawable.activity_app_introduce_img, holder.img);
        }

        return localView;
    }

    private class ViewHolder {
        ImageView img;
    }
}
