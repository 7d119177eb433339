/*
 * Builds menu entries, each with a text label, an icon and an optional animated badge. When the
 * server list has entries, each row comes from a HomeQhbBean.ResultBean, and its icons load from a
 * fixed base address joined with the bean's relative paths. Otherwise the rows come from the local
 * strings and imglist arrays given at construction. Taps go to the ClickListener set through
 * itemClickListener, with the row's current adapter position and its bean, or null for a local
 * row.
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

public class OtherResourceAdapter extends RecyclerView.Adapter<OtherResourceAdapter.MyresourceHolder> {
    private final Context context;
    /**
     * Local fallback icons, read by the same index as strings; it needs at least as many entries
     * as strings, because strings.length sets the row count.
     */
    private final int[] imglist;
    private final String[] strings;
    /**
     * Kept by reference; when it is null or empty the adapter switches to the local arrays.
     */
    private List<HomeQhbBean.ResultBean> mList;
    private ClickListener mItemClickListener;


    public OtherResourceAdapter(Context context, int[] imglist, String[] strings,List<HomeQhbBean.ResultBean> list) {
        this.context = context;
        this.imglist = imglist;
        this.strings = strings;
        mList = list;
    }

    @NonNull
    @Override
    public MyresourceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.resourceitem, parent, false);
        MyresourceHolder myresourceHolder = new MyresourceHolder(view);
        return myresourceHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyresourceHolder holder, int position) {
        if (mList != null && mList.size() > 0){
            final HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            String menuIcon = bean.getMenuIcon();
            holder.txt.setText(menuName);
            String gifIcon = bean.getGifIcon();
            // A null gif path hides the badge; visibility is set in both branches because a
            // recycled row may still show the badge from its last item.
            if (gifIcon == null){
                holder.mImageViewGif.setVisibility(View.GONE);
            }else{
                holder.mImageViewGif.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context,"http://media.example/"+gifIcon,holder.mImageViewGif);
            }
            GlideUtil.loadNormal(context,"http://media.example/"+menuIcon,holder.mImageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        // getAdapterPosition is read at click time, so it reflects any moves since
                        // binding; it can be RecyclerView.NO_POSITION while the row is being
                        // removed.
                        mItemClickListener.click(holder.getAdapterPosition(),bean);
                    }
                }
            });
        }else{
            // Local fallback row: the label and the icon both come from the arrays at the same
            // position.
            String s = strings[position];
            holder.txt.setText(s);
            holder.mImageView.setImageResource(imglist[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.click(holder.getAdapterPosition(),null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: with an empty list and four strings, four local rows appear; with six beans,
        // six server rows appear whatever the arrays hold.
        return mList != null && mList.size() > 0 ? mList.size() : strings.length;
    }

    public void itemClickListener(ClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }
    static class MyresourceHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView txt;
        private ImageView mImageViewGif;
        public MyresourceHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
          txt =  itemView.findViewById(R.id.resourceitem_txt);
          mImageView = itemView.findViewById(R.id.resourceitem_image);
          mImageViewGif = itemView.findViewById(R.id.health_gif);
        }
    }

   public interface ClickListener{
        void click(int position, HomeQhbBean.ResultBean bean);
    }
}
