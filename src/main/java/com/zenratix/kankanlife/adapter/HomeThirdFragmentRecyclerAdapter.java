/*
 * Feeds a RecyclerView grid of menu entries, each with an icon, a name and an optional animated
 * badge, and reports taps to a registered listener. When the server menu list given to the
 * constructor has items, every row is built from that list and its icons are loaded by URL.
 * Otherwise the adapter falls back to the ten built-in titles and drawables. getItemCount and
 * onBindViewHolder use the same non-empty check, so each bound position falls inside whichever
 * source is in use. The listener is set separately through setOnItemClickListener and may be
 * absent.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeThirdFragmentRecyclerAdapter extends RecyclerView.Adapter<HomeThirdFragmentRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Built-in titles, shown only when the server list is null or empty. They pair by index with
     * thirdIcon, so both arrays must keep the same length and order.
     */
    private String[] thirdTitle = {"政务便民", "养老金测算", "认证查询", "找工作", "看病买药", "加油便宜", "免费发布", "抢红包","照相馆","限时优惠"};
    /**
     * Drawable for the thirdTitle entry at the same index. The fallback count comes from
     * thirdTitle.length, so if this array were shorter, binding would throw.
     */
    private int[] thirdIcon = {R.drawable.home_new_01, R.drawable.home_new_02, R.drawable.home_new_05, R.drawable.home_new_03, R.drawable.home_new_04, R.drawable.home_new_09, R.drawable.home_new_12, R.drawable.home_new_ele,R.drawable.home_new_takephoto,R.drawable.home_new_10};
    private OnItemClickListener listener;
    /**
     * Server menu entries. The constructor replaces this empty list with the caller's list and
     * keeps it by reference.
     */
    private List<HomeQhbBean.ResultBean> mHomeTopList = new ArrayList<>();

    public HomeThirdFragmentRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> mHomeTopList) {
        this.context = context;
        this.mHomeTopList = mHomeTopList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_fragment_item_third_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Same condition as getItemCount, so position always indexes the source that produced the
        // count.
        if (mHomeTopList != null && mHomeTopList.size() > 0) {
            final HomeQhbBean.ResultBean bean = mHomeTopList.get(position);
            final String title = bean.getMenuName();
            String menuIcon = bean.getMenuIcon();
            String gifIcon = bean.getGifIcon();
            // Icon paths in the bean are relative and are joined to a fixed host prefix.
            GlideUtil.loadNormal(context, "http://static.example/" + menuIcon, holder.itemImage);
            // The badge is hidden when gifIcon is null or empty. Setting GONE explicitly matters
            // because a recycled holder may still show a badge from an earlier row.
            if (gifIcon == null || gifIcon.equals("")){
                holder.haveJx.setVisibility(View.GONE);
            } else {
                holder.haveJx.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, "http://static.example/" + gifIcon, holder.haveJx);
            }
            holder.itemName.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time instead of the captured position,
                        // so it reflects any moves since binding. title and bean are the values
                        // captured when the row was bound.
                        listener.onClick(title, holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            // Fallback branch: position is below thirdTitle.length here because getItemCount
            // returned that length.
            final String title = thirdTitle[position];
            int iconRes = thirdIcon[position];
            holder.itemImage.setImageResource(iconRes);
            holder.itemName.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is null here, which lets the listener tell a built-in entry from a
                    // server one.
                    listener.onClick(title, holder.getAdapterPosition(), null);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        if (mHomeTopList != null && mHomeTopList.size() > 0) {
            return mHomeTopList.size();
        } else {
            return thirdTitle.length;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        ImageView haveJx;
        public ViewHolder(View view) {
            super(view);
            itemImage = (ImageView) view.findViewById(R.id.life_fragment_image);
            itemName = (TextView) view.findViewById(R.id.life_fragment_text);
            haveJx = (ImageView) view.findViewById(R.id.home_have_jx);
        }
    }

    public interface OnItemClickListener {
        void onClick(String item, int position, HomeQhbBean.ResultBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
