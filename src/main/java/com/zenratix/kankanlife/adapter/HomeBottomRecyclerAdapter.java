/*
 * Fills a strip of image items for the home screen's bottom section. When the supplied list has
 * entries, each item loads its menu icon through Glide from a fixed base address plus the bean's
 * menuIcon path, and a click reports that bean. When the list is null or empty, it falls back to
 * two bundled drawables and reports a null bean. getItemCount and onBindViewHolder use the same
 * non-empty test, so the item count and the bind branch always agree.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomRecyclerAdapter extends RecyclerView.Adapter<HomeBottomRecyclerAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which may be null; null is
     * handled the same as empty.
     */
    private List<HomeQhbBean.ResultBean> mHomeTopList = new ArrayList<>();
    private Context context;
    /**
     * Fallback images; their count becomes the item count when no beans are supplied.
     */
    private int[] thirdIcon = new int[]{R.drawable.home_bottom_03, R.drawable.home_bottom_01};
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * bean is null when the clicked item is one of the fallback drawables.
         */
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }

    public HomeBottomRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> mHomeTopList) {
        this.context = context;
        this.mHomeTopList = mHomeTopList;
    }

    @Override
    public HomeBottomRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.home_bottom_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeBottomRecyclerAdapter.ViewHolder holder, int position) {
        if (mHomeTopList != null && mHomeTopList.size() > 0) {
            final HomeQhbBean.ResultBean bean = mHomeTopList.get(position);
            String menuIcon = bean.getMenuIcon();
            // menuIcon is treated as a path relative to the fixed base address.
            Glide.with(context).load("http://static.example/" + menuIcon).into(holder.itemImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Read at click time, so the reported position follows any later moves
                        // rather than the position at bind time.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            // position is 0 or 1 here, because getItemCount returned thirdIcon.length for this
            // branch.
            int icon = thirdIcon[position];
            holder.itemImage.setImageResource(icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mHomeTopList != null && mHomeTopList.size() > 0) {
            return mHomeTopList.size();
        } else {
            return thirdIcon.length;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.home_bottom_item);
        }
    }

    /**
     * The click handlers read this field when clicked, so a listener set after binding still
     * receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
