/*
 * Drives the bottom RecyclerView menu with the same two-source scheme as the upper grid: server
 * entries from mResult when the list is non-empty, otherwise the local title and image arrays at
 * the same index. onBindViewHolder sets the label, the icon and an optional animated badge, then
 * attaches a click handler that passes the current adapter position and the entry, or null, to the
 * registered listener. getItemCount uses the same emptiness test, so the index never runs past the
 * source being read.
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
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class MineRecyclerBottomAdapter extends RecyclerView.Adapter<MineRecyclerBottomAdapter.ViewHolder>{
    private Context context;
    private int[] image;
    private String[] title;
    /**
     * Server entries; when this is null or empty, rows come from title and image instead.
     */
    private List<HomeQhbBean.ResultBean> mResult;
    /**
     * Optional; a tap does nothing while this is null.
     */
    private OnItemClickListener listener;

    public MineRecyclerBottomAdapter(Context context, String[] title, int[] image, List<HomeQhbBean.ResultBean> mResult) {
        this.context = context;
        this.image = image;
        this.title = title;
        this.mResult = mResult;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for correct layout params but does not attach, since the
        // RecyclerView manages adding the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_bottom_recycler_view, parent, false);
        return new MineRecyclerBottomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mResult != null && mResult.size() > 0){
            final HomeQhbBean.ResultBean resultBean = mResult.get(position);
            String menuIcon = resultBean.getMenuIcon();
            String menuName = resultBean.getMenuName();
            String gifIcon = resultBean.getGifIcon();
            // A null or empty gifIcon hides the badge, and the explicit GONE clears any visibility
            // left over from a recycled row.
            if (gifIcon == null || gifIcon.equals("")){
                holder.mImageView.setVisibility(View.GONE);
            }else{
                holder.mImageView.setVisibility(View.VISIBLE);
                // The badge name is relative and is prefixed with the fixed image host.
                GlideUtil.loadGif(context,"http://oss.example/" + gifIcon,holder.mImageView);
            }
            // Unlike the badge, the main icon goes straight through Glide rather than GlideUtil.
            Glide.with(context)
                    .load("http://oss.example/" + menuIcon)
                    .into(holder.imageView);
            holder.title.setText(menuName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        // getAdapterPosition is evaluated when the tap happens, so it stays
                        // current after insertions or moves, while resultBean is fixed at bind
                        // time.
                        listener.onClick(holder.getAdapterPosition(),resultBean);
                    }
                }
            });
        } else {
            // Local mode reads image and title at the same index, so image needs at least
            // title.length entries.
            Glide.with(context).load(image[position]).into(holder.imageView);
            holder.title.setText(title[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        // A null entry marks a tap on a local tile.
                        listener.onClick(holder.getAdapterPosition(),null);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mResult != null && mResult.size() > 0) {
            return mResult.size();
        }else return title.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    /**
     * Holds the icon, the animated badge (mImageView) and the label of one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView mImageView;
        TextView title;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.gridview_item_img);
            title = view.findViewById(R.id.gridview_item_txt);
            mImageView = view.findViewById(R.id.mine_jx_gif);
        }
    }
}
