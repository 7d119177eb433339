/*
 * Shows reward activities in a RecyclerView, pairing each row's image from a resource array with
 * the activity at the same index. Each row shows the activity's name, total count and current
 * count. Taps on the image report the row position to an optional listener. getItemCount keeps
 * every position within both arrays.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.QueryRewardState;

import java.util.ArrayList;

public class HbRewardRecyclerAdapter extends RecyclerView.Adapter<HbRewardRecyclerAdapter.ViewHolder> {
    private Context context;
    private int[] itemImage;
    private ArrayList<QueryRewardState.ResultBean.ActivelistBean> mList;
    /**
     * itemImage and mList are matched by index: entry i of the list is drawn with image i.
     */
    public HbRewardRecyclerAdapter(Context context, int[] itemImage,ArrayList<QueryRewardState.ResultBean.ActivelistBean> mList ) {
        this.itemImage = itemImage;
        this.context = context;
        this.mList = mList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hb_reward_item_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With no activity data, rows are still created (one per image, see getItemCount) but are
        // left with their layout defaults.
        if (mList == null||mList.size()==0){
            return;
        }
        QueryRewardState.ResultBean.ActivelistBean activelistBean = mList.get(position);
        String activeName = activelistBean.getActiveName();
        holder.itemText.setText(activeName);
        // This is safe from bounds errors, because getItemCount never exceeds itemImage.length.
        holder.itemImage.setBackgroundResource(itemImage[position]);
        int totalcount = activelistBean.getTotalcount();
        holder.itemAll.setText(totalcount+"");
        int currentcount = activelistBean.getCurrentcount();
        // A current count of zero is shown in grey. Any other value is shown in red.
        if (currentcount==0){
            holder.itemAlready.setTextColor(Color.parseColor("#565656"));
        }else {
            holder.itemAlready.setTextColor(Color.parseColor("#F22418"));
        }
        holder.itemAlready.setText(currentcount+"");



        //添加监听点击事件
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after binding still
                // works.
                if (null != listener)
                    listener.onClick(position);
            }
        });
    }

    /**
     * For example, with 5 images and 3 activities there are 3 rows. With 5 images and an empty or
     * null list there are 5 unfilled rows.
     */
    @Override
    public int getItemCount() {
          // The count comes from itemImage, limited to the size of mList when mList is not empty.
          if (mList == null || mList.size() == 0) {
              return itemImage.length;
          }
          return Math.min(itemImage.length, mList.size());
    }


    /**
     * Finds the image and the three text views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemText,itemAlready,itemAll;

        public ViewHolder(View view) {
            super(view);
            itemImage = (ImageView) view.findViewById(R.id.hb_item_image);
            itemText = (TextView) view.findViewById(R.id.hb_item_text);
            itemAlready =  (TextView) view.findViewById(R.id.hb_item_already_num);
            itemAll=  (TextView) view.findViewById(R.id.hb_item_all);

        }
    }

    private OnItemClickListener listener;


    //暴露接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
