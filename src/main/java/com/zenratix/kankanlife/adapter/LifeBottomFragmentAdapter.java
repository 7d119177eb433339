/*
 * Fills a short list of menu entries, each with a rank badge, an icon, a title and a description.
 * When the bean list is null or empty, it shows three built-in entries from parallel local arrays.
 * Otherwise each row comes from a server bean whose icon name is appended to a fixed image host
 * prefix and loaded through GlideUtil. Clicks hand the listener the row position and either the
 * bean or null, so the receiver can tell which mode produced the row.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class LifeBottomFragmentAdapter extends RecyclerView.Adapter<LifeBottomFragmentAdapter.ViewHolder> {

    private Context context;
    /**
     * Rank badges by position, drawn in both modes; the length of three also sets the row count in
     * fallback mode.
     */
    private int[] iconOne = new int[]{R.drawable.rank_item_one, R.drawable.rank_item_two, R.drawable.rank_item_three};
    private int[] iconTwo = new int[]{R.drawable.life_bottom_item_01, R.drawable.life_bottom_item_02, R.drawable.life_bottom_item_03};
    /**
     * title and des run parallel to iconTwo, one entry per fallback row.
     */
    private String[] title = new String[]{"问答专区", "免费发布", "人气理财"};
    private String[] des = new String[]{"社保认证疑难解答", "邻里在线互帮互助", "存钱赚钱两不误"};
    private List<HomeQhbBean.ResultBean> result;

    public LifeBottomFragmentAdapter(Context context, List<HomeQhbBean.ResultBean> result) {
        this.context = context;
        this.result = result;
    }

    @NonNull
    @Override
    public LifeBottomFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_bottom_fragment_item_view, parent, false);
        return new LifeBottomFragmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // getItemCount uses the same null-or-empty test, so fallback rows always index within the
        // three local arrays.
        if (result == null || result.size() <= 0) {
            holder.imageTwo.setImageResource(iconTwo[position]);
            holder.textOne.setText(title[position]);
            holder.textTwo.setText(des[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position captured at bind time, together with a null bean
                        // that marks a built-in entry.
                        listener.onClick(position, null);
                    }
                }
            });
        } else {
            final HomeQhbBean.ResultBean bean = result.get(position);
            String menuIcon = bean.getMenuIcon();
            String menuName = bean.getMenuName();
            String menuTag = bean.getMenuTag();
            // The icon is remote here, while fallback rows use local drawables.
            GlideUtil.loadNormal(context, "http://images.example/" + menuIcon, holder.imageTwo);
            holder.textOne.setText(menuName);
            holder.textTwo.setText(menuTag);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position, bean);
                    }
                }
            });
        }

        // Set after both branches, so the badge depends only on position, not on the bean.
        holder.imageOne.setBackgroundResource(iconOne[position]);
    }

    @Override
    public int getItemCount() {
        // Row count is the list size when the list is non-empty, else three.
        if (result != null && result.size() > 0) {
            return result.size();
        } else {
            return iconOne.length;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textOne;
        TextView textTwo;
        ImageView imageOne;
        ImageView imageTwo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textOne = (TextView) itemView.findViewById(R.id.text_one);
            textTwo = (TextView) itemView.findViewById(R.id.text_two);
            imageOne = (ImageView) itemView.findViewById(R.id.image_one);
            imageTwo = (ImageView) itemView.findViewById(R.id.image_two);
        }
    }

    private LifeBottomFragmentAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(LifeBottomFragmentAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * bean is null for built-in rows and the bound server entry otherwise.
         */
        void onClick(int p, HomeQhbBean.ResultBean bean);
    }
}
