/*
 * Shows a grid of images, one cell per drawable resource ID in the constructor's array, and
 * recycles cells through a ViewHolder kept in each view's tag.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenratix.kankanlife.R;

public class HomePicAdapter extends BaseAdapter {

    private Context mContext;
    private int[] mPic;

    public HomePicAdapter(Context context, int[] pic) {
        this.mContext = context;
        this.mPic = pic;
    }

    @Override
    public int getCount() {
        return mPic.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the drawable resource ID itself, boxed as an Integer.
        return mPic[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new holder is made when there is no view to reuse or the reused view carries no holder
        // tag.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pic_home_gridview, null);
            holder.img = (ImageView) convertView.findViewById(R.id.home_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.img.setImageResource(mPic[position]);

        return convertView;
    }


    class ViewHolder {
        private ImageView img;
    }

}
