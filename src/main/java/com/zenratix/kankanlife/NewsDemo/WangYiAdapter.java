/*
 * Binds a list of NewsDao items to rows showing only their titles, and opens CommonWebActivity
 * with the tapped item's link when a title is clicked. The list is held by reference, so an owner
 * that appends to it and then calls notifyDataSetChanged gets the new rows shown.
 */
package com.zenratix.kankanlife.NewsDemo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;

import java.util.List;

public class WangYiAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Shared with the caller rather than copied, so getCount and getView always read its current
     * contents.
     */
    private List<NewsDao> mList;

    public WangYiAdapter(Context context,List<NewsDao> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are only stable while the list is appended
        // to, never reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mholder;
        // Reuses a recycled row only when it carries a holder; otherwise a fresh row is inflated
        // and tagged so later recycling skips findViewById.
        if (convertView!=null&&convertView.getTag()!=null){
            mholder = (ViewHolder) convertView.getTag();
        }else {
            mholder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wangyi_item,null,false);
            mholder.wangyi_text = (TextView) convertView.findViewById(R.id.wangyi_text);
            convertView.setTag(mholder);
        }

        mholder.wangyi_text.setText(mList.get(position).getTitle());
        // The listener is replaced on every bind, so a recycled row opens the link for its current
        // position, not for the item it showed before.
        mholder.wangyi_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,CommonWebActivity.class);
                intent.putExtra("url",mList.get(position).getLinkUrl());
                intent.putExtra("titlebarName","新闻资讯");
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }

    private class ViewHolder{
        TextView wangyi_text;
    }
}
