/*
 * Shows news titles in a list, optionally with a thumbnail loaded by Glide, and opens NewsDetails
 * with the item's url when a row is tapped. The two-argument constructor leaves thumbnails off.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.News2;
import com.zenratix.kankanlife.other_activity.NewsDetails;

import java.util.List;

public class ListNewsAdapter extends BaseAdapter {

    private List<News2> mArrayList;
    private Context mContext;
    /**
     * Set only through the three-argument constructor. When false, the picture view's visibility
     * and image are never touched and keep the layout's setting.
     */
    private boolean isHasPic = false;

    public ListNewsAdapter(Context context, List<News2> arrayList) {
        this.mArrayList = arrayList;
        this.mContext = context;
    }

    public ListNewsAdapter(Context context, List<News2> arrayList, boolean isHasPic) {
        this.mArrayList = arrayList;
        this.mContext = context;
        this.isHasPic = isHasPic;
    }

    @Override
    public int getCount() {
        if (mArrayList==null)return 0;
        return mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        if (mArrayList==null)return null;
        return mArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // Views without a holder tag are inflated and looked up once; tagged recycled views reuse
        // their holder.
        if (view == null || view.getTag() == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_news_listview, null, false);
            mViewHolder.news_listview_txt = view.findViewById(R.id.news_listview_txt);
            mViewHolder.new_pic = view.findViewById(R.id.new_pic);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        if (mArrayList!=null){
            mViewHolder.news_listview_txt.setText(mArrayList.get(i).getTitle());
            // Glide loads the thumbnail URL and center-crops it into the view. With isHasPic on,
            // every bind sets the view visible again, so recycled rows stay consistent.
            if (isHasPic){
                mViewHolder.new_pic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mArrayList.get(i).getThumbnail_pic_s())
                        .centerCrop()
                        .into(mViewHolder.new_pic);
            }
            // A new listener is attached on every bind, so a recycled row opens its current item
            // and not the one it was created for. The position is captured as the final i, and the
            // list is read at click time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewsDetails.class);
                    intent.putExtra("url", mArrayList.get(i).getUrl());
                    mContext.startActivity(intent);
                }
            });

        }
        return view;
    }

    private class ViewHolder {
        TextView news_listview_txt;
        ImageView new_pic;
    }
}
