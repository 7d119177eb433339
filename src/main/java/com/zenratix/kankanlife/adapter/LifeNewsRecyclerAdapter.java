/*
 * Binds a list of news items to RecyclerView rows, filling in title, category, author, date and a
 * thumbnail for each row, and passes row taps to an optional listener. The caller builds the
 * adapter with a context and a list. It may register an OnItemClickListener at any time and then
 * receives the position of each tapped row. The list is read on every bind and every count, so its
 * current contents decide what the rows show.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.JuHeNewsBean;
import com.zenratix.kankanlife.utils.CornersTransform;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.ArrayList;

public class LifeNewsRecyclerAdapter extends RecyclerView.Adapter<LifeNewsRecyclerAdapter.ViewHolder> {

    /**
     * Used both to inflate row layouts and to load thumbnails through GlideUtil.
     */
    private Context context;
    private ArrayList<JuHeNewsBean.ResultBean.DataBean> mNewsList;
    /**
     * Null until setOnItemClickListener is called; taps made while it is null do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LifeNewsRecyclerAdapter(Context context, ArrayList<JuHeNewsBean.ResultBean.DataBean> mNewsList) {
        this.context = context;
        this.mNewsList = mNewsList;
    }

    @Override
    public LifeNewsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to add the view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.life_fragment_news_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With a null or empty list nothing is bound, and the holder keeps whatever it showed
        // before.
        if (mNewsList != null && mNewsList.size() > 0) {
            JuHeNewsBean.ResultBean.DataBean bean = mNewsList.get(position);
            holder.mLifeFragmentNewsTitle.setText(bean.getTitle());
            holder.mLifeFragmentNewsStyle.setText(bean.getCategory());
            holder.mLifeFragmentNewsFrom.setText(bean.getAuthor_name());
            holder.mLifeFragmentNewsTime.setText(bean.getDate());
            // A new CornersTransform is created on every bind and handed to GlideUtil together
            // with a CenterCrop and the thumbnail URL.
            GlideUtil.loadNormal(context, bean.getThumbnail_pic_s(), holder.mLifeFragmentNewsImage,new CenterCrop(),new CornersTransform(context,40.0F));

            // Each bind replaces the previous click listener. The new one captures the position
            // passed to this bind, and that value is what the listener receives.
            holder.mLifeFragmentNewsHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time, so one set after binding still
                    // receives taps.
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list given to the constructor must not be null.
        return mNewsList.size();
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not repeat
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mLifeFragmentNewsImage;
        TextView mLifeFragmentNewsTitle;
        TextView mLifeFragmentNewsStyle;
        TextView mLifeFragmentNewsFrom;
        TextView mLifeFragmentNewsTime;
        RelativeLayout mLifeFragmentNewsHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            mLifeFragmentNewsImage = (ImageView) itemView.findViewById(R.id.life_fragment_news_image);
            mLifeFragmentNewsTitle = (TextView) itemView.findViewById(R.id.life_fragment_news_title);
            mLifeFragmentNewsStyle = (TextView) itemView.findViewById(R.id.life_fragment_news_style);
            mLifeFragmentNewsFrom = (TextView) itemView.findViewById(R.id.life_fragment_news_from);
            mLifeFragmentNewsTime = (TextView) itemView.findViewById(R.id.life_fragment_news_time);
            // This container gets the click listener, so a tap anywhere inside it counts as a row
            // tap.
            mLifeFragmentNewsHolder = (RelativeLayout) itemView.findViewById(R.id.life_fragment_news_holder);

        }
    }

    /**
     * The int is the adapter position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onClick(int i);
    }
}
