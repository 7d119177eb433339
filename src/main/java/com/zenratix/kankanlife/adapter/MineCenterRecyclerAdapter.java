/*
 * Fills a RecyclerView grid of menu tiles from server menu entries when mList is non-empty, and
 * otherwise from the parallel local title and drawable arrays. getItemCount and onBindViewHolder
 * apply the same emptiness test, so the count and the source read at each position always agree. A
 * tap on any tile is forwarded to the listener registered through setOnItemClickListener, together
 * with the entry, or null for a local tile.
 */
package com.zenratix.kankanlife.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class MineCenterRecyclerAdapter extends RecyclerView.Adapter<MineCenterRecyclerAdapter.ViewHolder> {
    /**
     * Activity used both to inflate rows and as the image-loading context.
     */
    private FragmentActivity context;
    /**
     * Fallback drawables, read at the same index as title; the count comes from title.length, so
     * this array must be at least as long.
     */
    private int[] image;
    private String[] title;
    /**
     * Server menu entries; a non-empty list takes precedence over the local arrays.
     */
    private List<HomeQhbBean.ResultBean> mList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private OnItemClickListener listener;

    public MineCenterRecyclerAdapter(FragmentActivity context, String[] title, int[] image, List<HomeQhbBean.ResultBean> mList) {
        this.context = context;
        this.image = image;
        this.title = title;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve, with attach false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_center_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mList != null && mList.size() > 0) {
            final HomeQhbBean.ResultBean bean = mList.get(position);

            String menuIcon = bean.getMenuIcon();
            String menuName = bean.getMenuName();
            // Menu icon names are relative and get a fixed host prefix before loading.
            GlideUtil.loadNormal(context, "http://oss.example/" + menuIcon, holder.imageView);
            String gifIcon = bean.getGifIcon();
            // The badge is hidden explicitly for a null or empty name, because a recycled holder
            // may still be VISIBLE from an earlier entry.
            if (gifIcon == null || gifIcon.equals("")) {
                holder.mineGif.setVisibility(View.GONE);
            } else {
                holder.mineGif.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, "http://oss.example/" + gifIcon, holder.mineGif);
            }
            holder.title.setText(menuName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is read at tap time, so it reflects moves after binding,
                        // while the bean is the one captured at bind.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });

        } else {
            // Fallback tiles load a drawable resource id instead of a URL.
            Glide.with(context).load(image[position]).into(holder.imageView);
            final String s = title[position];
            holder.title.setText(s);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // A null bean tells the listener that a local tile was tapped.
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return title.length;
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }

    /**
     * Caches the icon, label and animated badge views of one row so binding skips repeated
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        ImageView mineGif;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.gridview_item_img);
            title = view.findViewById(R.id.gridview_item_txt);
            mineGif = view.findViewById(R.id.mine_have_jx);
        }
    }
}
