/*
 * Draws a tab strip where the selected tab shows its indicator image and highlight color. Labels
 * come from the server list when it has entries, else from three built-in titles. Selection lives
 * in titleClick, which a tap or setItem rewrites before rebinding every row. A tap also reports
 * the position to the listener, while setItem changes the selection without any callback, so code
 * can sync the strip from another view.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;

import java.util.List;

public class LifeBottomTabAdapter extends RecyclerView.Adapter<LifeBottomTabAdapter.ViewHolder> {

    private Context mContext;
    private String[] bottomTitle = new String[]{"讨论专区", "收益排行", "金币排行"};
    /**
     * Selection flags by position; index 0 starts selected.
     */
    private int[] titleClick = new int[]{1, 0, 0, 0};
    private List<HomeQhbBean.ResultBean> mList;

    public LifeBottomTabAdapter(Context mContext, List<HomeQhbBean.ResultBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public LifeBottomTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.life_bottom_tab_item_view, parent, false);
        return new LifeBottomTabAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LifeBottomTabAdapter.ViewHolder holder, final int position) {
        // Same null-or-empty test as getItemCount, so the fallback branch only sees positions 0 to
        // 2.
        if (mList == null || mList.size() <= 0)
            holder.text.setText(bottomTitle[position]);
        else {
            String menuName = mList.get(position).getMenuName();
            holder.text.setText(menuName);
        }

        // Both states set visibility and color explicitly, so a recycled holder never keeps
        // another tab's look.
        if (titleClick[position] == 1) {
            // 显示标签tab图片
            holder.image.setVisibility(View.VISIBLE);
            holder.text.setTextColor(Color.parseColor("#086cd6"));
        } else {
            // 隐藏标签tab图片
            holder.image.setVisibility(View.GONE);
            holder.text.setTextColor(Color.parseColor("#9C9C9C"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击了标签Tab重置其它tab位置的图片
                for (int i = 0; i < titleClick.length; i++) {
                    if (i == position) {
                        titleClick[i] = 1;
                    } else {
                        titleClick[i] = 0;
                    }
                }
                // Rebinds every row before the listener runs, so the strip is already redrawn when
                // the callback does its work.
                notifyDataSetChanged();

                // 点击之后回调进行逻辑处理
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return bottomTitle.length;
        }
    }

    /**
     * Selects a tab from code; for example, setItem(2) gives flags 0,0,1,0. Unlike a tap, it does
     * not call the listener.
     */
    public void setItem(int position) {
        for (int i = 0; i < titleClick.length; i++) {
            if (i == position) {
                titleClick[i] = 1;
            } else {
                titleClick[i] = 0;
            }
        }
        notifyDataSetChanged();
    }

    // 监听tab改变
    private LifeBottomTabAdapter.OnItemClickListener mListener;

    public void setOnItemClickListener(LifeBottomTabAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the tapped position after the selection has been updated.
     */
    public interface OnItemClickListener {
        void onClick(int p);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tab_text);
            image = (ImageView) itemView.findViewById(R.id.image_tab);
        }
    }
}
