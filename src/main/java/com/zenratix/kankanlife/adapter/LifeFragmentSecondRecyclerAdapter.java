/*
 * Uses the same tile scheme as the first life-page adapter but with its own item layout. Fallback
 * tiles come from local names and drawables. Server tiles load a remote icon over the local
 * drawable at that position and show the animated badge only for a non-empty gif name. Each branch
 * sets the name itself, and taps give the listener the current adapter position and the bean, or
 * null for local tiles.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class LifeFragmentSecondRecyclerAdapter extends RecyclerView.Adapter<LifeFragmentSecondRecyclerAdapter.ViewHolder> {
    /**
     * Local drawables by position; server mode also reads them as placeholders, so an entry is
     * needed for every list row.
     */
    private int[] mResImage;
    private Context context;
    private String[] mItem;
    private List<HomeQhbBean.ResultBean> mSecondList;


    public LifeFragmentSecondRecyclerAdapter(Context context, String[] mItem, int[] mResImage, List<HomeQhbBean.ResultBean> mSecondList) {
        this.mResImage = mResImage;
        this.mItem = mItem;
        this.context = context;
        this.mSecondList = mSecondList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_fragment_item_second_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Matches the test in getItemCount, so fallback positions range over mItem.
        if (mSecondList == null || mSecondList.size() <= 0) {
            String s = mItem[position];
            holder.itemName.setText(s);
            // Set directly from resources, without Glide, in fallback mode.
            holder.itemImage.setImageResource(mResImage[position]);
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A null bean tells the listener the tile is local.
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });

        } else {
            final HomeQhbBean.ResultBean bean = mSecondList.get(position);
            String menuIcon = bean.getMenuIcon();
            String menuName = bean.getMenuName();
            String gifIcon = bean.getGifIcon();
            // The remote address is the image host prefix plus the bean's icon name.
            Glide.with(context).load("http://images.example/" + menuIcon).placeholder(mResImage[position]).into(holder.itemImage);
            holder.itemName.setText(menuName);
            // An empty gif name counts as absent; setting GONE explicitly keeps a recycled holder
            // from showing an old badge.
            if (gifIcon != null && !gifIcon.equals("")) {
                holder.haveJx.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, "http://images.example/" + gifIcon, holder.haveJx);
            } else {
                holder.haveJx.setVisibility(View.GONE);
            }
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the bean captured at bind with the position read at click time.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list wins; otherwise the row count is the number of local names, so three
        // names give three tiles.
        if (mSecondList != null && mSecondList.size() > 0) {
            return mSecondList.size();
        } else {
            return mItem.length;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        ImageView itemImage;
        ImageView haveJx;
        RelativeLayout itemRe;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.life_fragment_image);
            itemName = (TextView) itemView.findViewById(R.id.life_fragment_text);
            itemRe = (RelativeLayout) itemView.findViewById(R.id.life_fragment_re);
            haveJx = (ImageView) itemView.findViewById(R.id.life_have_jx);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * bean is null for local tiles and the bound server entry otherwise.
     */
    public interface OnItemClickListener {
        void onClick(int p, HomeQhbBean.ResultBean bean);
    }
}
