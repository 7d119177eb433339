/*
 * Builds a grid of menu tiles, each with an icon, a name and an optional animated badge. With no
 * top-list beans, it uses the local names and drawables given to the constructor. With beans, it
 * loads each remote icon while showing the local drawable at the same position as a placeholder,
 * and shows the badge only when the bean has a gif icon. Taps report the current adapter position
 * together with the bean, or null for local tiles.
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

public class LifeFragmentRecyclerAdapter extends RecyclerView.Adapter<LifeFragmentRecyclerAdapter.ViewHolder> {
    /**
     * Local drawables by position, used as images in fallback mode and as placeholders in server
     * mode, so it needs at least as many entries as whichever list is shown.
     */
    private int[] mResImage;
    private Context context;
    private String[] mItem;
    private List<HomeQhbBean.ResultBean> mTopList;


    public LifeFragmentRecyclerAdapter(Context context, String[] mItem, int[] mResImage, List<HomeQhbBean.ResultBean> mTopList) {
        this.mResImage = mResImage;
        this.mItem = mItem;
        this.context = context;
        this.mTopList = mTopList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_fragment_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Assigned in each branch and applied once at the end, so both modes set the label.
        String menuName;
        if (mTopList == null || mTopList.size() <= 0) {
            menuName = mItem[position];
            Glide.with(context).load(mResImage[position]).into(holder.itemImage);
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        } else {
            final HomeQhbBean.ResultBean bean = mTopList.get(position);
            String menuIcon = bean.getMenuIcon();
            menuName = bean.getMenuName();
            String gifIcon = bean.getGifIcon();
            // The placeholder shows the local drawable while the remote icon loads.
            Glide.with(context).load("http://images.example/" + menuIcon).placeholder(mResImage[position]).into(holder.itemImage);
            // The badge shows only for a non-null, non-empty gif name; the GONE branch clears a
            // badge a recycled holder may still show.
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
                        // The position is read at click time; the bean is the one captured when
                        // this row was bound.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        }
        holder.itemName.setText(menuName);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list when it is non-empty, else the local name array.
        if (mTopList != null && mTopList.size() > 0) {
            return mTopList.size();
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

    public interface OnItemClickListener {
        void onClick(int p, HomeQhbBean.ResultBean bean);
    }
}
