/*
 * Supplies the top row of main menu tiles to a RecyclerView, each an image with a caption, and
 * forwards taps with the tile's position and its server bean. When the list given to the
 * constructor has items, its beans drive the tiles and icons are loaded by URL. Otherwise four
 * built-in drawables and captions are used, and the bean passed on tap is null. Binding and
 * counting share one emptiness check, so both always work from the same source.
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

import java.util.List;

public class HomeTopMainAdapter extends RecyclerView.Adapter<HomeTopMainAdapter.ViewHolder> {

    private Context context;
    /**
     * Fallback images, indexed together with title. Both arrays hold four entries, and the cap in
     * getItemCount keeps fallback positions below that.
     */
    private int[] image = {R.drawable.home_main_top_01, R.drawable.home_main_top_02, R.drawable.home_main_top_03, R.drawable.home_main_top_04};

    private List<HomeQhbBean.ResultBean> mList;

    public HomeTopMainAdapter(Context context, List<HomeQhbBean.ResultBean> qhb_menu_one) {
        this.context = context;
        // The caller's list is kept by reference, not copied.
        mList = qhb_menu_one;
    }

    /**
     * Captions for the fallback tiles. Their length also sets the upper limit on the item count.
     */
    private String[] title = {"电子社保卡", "社保认证", "补贴认证", "医保卡"};

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_top_main_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Matches the branch test in getItemCount, so the binding source agrees with the count.
        if (mList != null && mList.size() > 0){
            final HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            String menuIcon = bean.getMenuIcon();
            // Server icon paths are relative and get a fixed host prefix before Glide loads them.
            GlideUtil.loadNormal(context, "http://static.example/" + menuIcon, holder.image);
            holder.text.setText(menuName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // The position is read at tap time through getAdapterPosition, while the
                        // bean is the one captured at bind.
                        listener.onClick( holder.getAdapterPosition(),bean);
                    }
                }
            });
        }else {
            // The fallback drawable goes on the view's background rather than its image content.
            holder.image.setBackgroundResource(image[position]);
            holder.text.setText(title[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(),null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is title.length, which is four, capped at mList's size when mList has items.
        // Only positions 0 to 3 are ever bound or read from mList.
        if (mList != null && mList.size() > 0) {
            return Math.min(mList.size(), title.length);
        }
        return title.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.home_top_main_image);
            text = (TextView) view.findViewById(R.id.home_top_main_text);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position,HomeQhbBean.ResultBean bean);
    }

    /**
     * Stays null until setOnItemClickListener is called. Both click handlers skip the call while
     * it is null.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
