/*
 * Fills a RecyclerView with menu tiles, each with an image, a caption and an optional animated
 * badge, and reports taps to a listener. When mTopList has items, its server beans drive the
 * tiles. Otherwise the caller's parallel arrays of captions and drawable ids supply them, and the
 * bean passed on tap is null. getItemCount and onBindViewHolder use the same emptiness check, so
 * the count and the indexed source stay in step. The caption text is set once, after either
 * branch.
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

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class IdPhotoAdapter extends RecyclerView.Adapter<IdPhotoAdapter.ViewHolder> {

    private Context context;
    /**
     * Fallback captions, used only when mTopList is null or empty. The item count then comes from
     * this array's length.
     */
    private String[] mItem;
    /**
     * Fallback images, matched to mItem by index. This array needs at least as many entries as
     * mItem.
     */
    private int[] mResImage;
    private OnItemClickListener listener;
    private List<HomeQhbBean.ResultBean> mTopList;

    /**
     * The arrays and the list are kept by reference. mItem must be non-null whenever mTopList is
     * null or empty, because getItemCount then reads its length.
     */
    public IdPhotoAdapter(Context context, String[] mItem, int[] mResImage, List<HomeQhbBean.ResultBean> mTopList) {
        this.mResImage = mResImage;
        this.mItem = mItem;
        this.context = context;
        this.mTopList = mTopList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_fragment_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared outside both branches so that a single setText at the end covers both sources.
        String title;
        if (mTopList != null && mTopList.size() > 0) {
            final HomeQhbBean.ResultBean bean = mTopList.get(position);
            String menuIcon = bean.getMenuIcon();
            title = bean.getMenuName();
            String gifIcon = bean.getGifIcon();
            // The icon is loaded by Glide directly from a fixed host prefix plus the bean's
            // relative path, while the badge goes through GlideUtil.
            Glide.with(context).load("http://static.example/" + menuIcon).into(holder.itemImage);
            // Setting GONE explicitly when gifIcon is null or empty clears any badge a recycled
            // holder may still show.
            if (gifIcon == null || gifIcon.equals("")){
                holder.haveJx.setVisibility(View.GONE);
            } else {
                holder.haveJx.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, "http://static.example/" + gifIcon, holder.haveJx);
            }
            // The click is attached to the RelativeLayout found in the item, not to itemView.
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is taken at tap time with getAdapterPosition, and the bean
                        // is the one captured during this bind.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            title = mItem[position];
            // Glide is given an int drawable resource id here instead of a URL.
            Glide.with(context).load(mResImage[position]).into(holder.itemImage);
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // A null bean marks a fallback tile for the listener.
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }
        holder.itemName.setText(title);
    }

    @Override
    public int getItemCount() {
        if (mTopList != null && mTopList.size() > 0) {
            return mTopList.size();
        } else {
            return mItem.length;
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        RelativeLayout itemRe;
        ImageView haveJx;
        public ViewHolder(View view) {
            super(view);
            itemImage = (ImageView) view.findViewById(R.id.life_fragment_image);
            itemName = (TextView) view.findViewById(R.id.life_fragment_text);
            itemRe = (RelativeLayout) view.findViewById(R.id.life_fragment_re);
            haveJx = (ImageView) view.findViewById(R.id.life_have_jx);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
