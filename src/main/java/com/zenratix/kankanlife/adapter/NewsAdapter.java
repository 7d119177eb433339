/*
 * Lists news items in a ListView, each row showing a thumbnail and a title. Tapping a row opens
 * CommonWebActivity with that item's URL and a fixed title bar text. Row views are reused through
 * a tagged ViewHolder, and the click handler is replaced on every bind, so a reused row always
 * opens its current item.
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
import com.zenratix.kankanlife.other_activity.CommonWebActivity;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private Context mContext;
    private List<News2> mArrayList;

    public NewsAdapter(Context context, List<News2> arrayList) {
        this.mArrayList = arrayList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list given to the constructor.
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A reused view is accepted only if it carries the holder tag.
        if (view != null && view.getTag() != null) {
            vh = (ViewHolder) view.getTag();
        } else {
            vh = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.news_item, null, false);
            vh.newsText = view.findViewById(R.id.news_txt);
            vh.newImg = view.findViewById(R.id.news_img);
            view.setTag(vh);
        }
        if (mArrayList!=null && mArrayList.size()>0){
            // The thumbnail is loaded from the item's URL into the reused ImageView, replacing any
            // earlier image.
            Glide.with(mContext).load(mArrayList.get(position).getThumbnail_pic_s()).into(vh.newImg);
            vh.newsText.setText(mArrayList.get(position).getTitle());
            // A new listener is set on every call, so a recycled row does not keep the previous
            // item's link.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//跳转网络连接
                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                    // The URL is looked up from the list when tapped, using the position captured
                    // at bind time.
                    intent.putExtra("url",mArrayList.get(position).getUrl());
                    // The web page's title bar always reads "hot news" ("热点新闻"), whatever the
                    // item.
                    intent.putExtra("titlebarName","热点新闻");
                    mContext.startActivity(intent);
                }
            });
        }
        return view;
    }

    private class ViewHolder {
        TextView newsText;
        ImageView newImg;
    }
}
