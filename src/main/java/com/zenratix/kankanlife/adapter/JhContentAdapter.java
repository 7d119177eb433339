/*
 * Lists news stories in a RecyclerView, each showing the title, thumbnail, date and author of a
 * News2 item. Tapping a row opens the story's URL in a web view under a fixed title. A listener
 * can be registered, but onBindViewHolder does not call it; taps go straight to the web view.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.News2;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

import java.util.List;

public class JhContentAdapter extends RecyclerView.Adapter<JhContentAdapter.ViewHolder> {
    private Context context;
    private List<News2> mList;

    /**
     * Package-private and stored by setOnItemClickListener. Row taps in this adapter do not go
     * through it.
     */
    OnItemClickListener listener;
    /**
     * The list is kept by reference, not copied.
     */
    public JhContentAdapter(Context context, List<News2> mList) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jh_content_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0){
            final News2 news2 = mList.get(position);
            holder.item_text.setText(news2.getTitle());
            // Glide loads the thumbnail from the item's URL. Loading into a recycled holder's view
            // replaces any earlier request on that view.
            Glide.with(context).load(news2.getThumbnail_pic_s()).into(holder.item_image);
            holder.item_data.setText(news2.getDate());
            holder.item_author.setText(news2.getAuthor_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page title is fixed; only the URL comes from news2.
                    OtherActivityUtil.toNormalWebview(context, "热点新闻", news2.getUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, since its size is read here without a check.
        return mList.size();
    }

    /**
     * Holds the four views looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_text;
        ImageView item_image;
        TextView item_author;
        TextView item_data;

        public ViewHolder(View view) {
            super(view);
            item_text = (TextView) view.findViewById(R.id.jh_news_txt);
            item_image = (ImageView) view.findViewById(R.id.jh_news_img);
            item_author = (TextView) view.findViewById(R.id.jh_news_author);
            item_data = (TextView) view.findViewById(R.id.jh_news_data);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(JhContentAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
