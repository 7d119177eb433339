/*
 * Lists gold-center tasks as RecyclerView rows. Each TaskstatusBean supplies an icon loaded with
 * Glide, a title, a "+N金币" reward line and an action button whose style depends on the task
 * status. Pressing the button, not the row, reports the row's current adapter position to the
 * OnItemClickListener set through setOnItemClickListener. The Activity passed in is used both to
 * inflate rows and as the Glide context.
 */
package com.zenratix.kankanlife.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.GoldCenterTaskBean;

import java.util.ArrayList;

public class DayMissionAdapter extends RecyclerView.Adapter<DayMissionAdapter.ViewHolder> {
    private Activity mContext;
    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so it must not be
     * null.
     */
    private ArrayList<GoldCenterTaskBean.TaskstatusBean> goldTaskList;

    public DayMissionAdapter(Activity activity, ArrayList<GoldCenterTaskBean.TaskstatusBean> goldTaskList) {
        this.mContext = activity;
        this.goldTaskList = goldTaskList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rv;
        TextView title;
        ImageView mImageView;
        TextView goldNum;
        Button button;
        TextView todayMultiple;
        public ViewHolder(View itemView) {
            super(itemView);
            this.rv = itemView;
            title = itemView.findViewById(R.id.mission_title);
            goldNum = itemView.findViewById(R.id.mission_gold);
            button = itemView.findViewById(R.id.mission_button);
            todayMultiple = itemView.findViewById(R.id.toady_multiple);
            mImageView = itemView.findViewById(R.id.mission_image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mission_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows are only filled when the list has items. The today-multiple view below is hidden
        // either way.
        if (goldTaskList != null && goldTaskList.size() > 0) {
            GoldCenterTaskBean.TaskstatusBean taskstatusBean = goldTaskList.get(position);
            int sourceScore = taskstatusBean.getSourceScore();
            String eventDes = taskstatusBean.getEventDes();
            int taskStatus = taskstatusBean.getTaskStatus();
            // For example, a sourceScore of 20 is shown as "+20金币".
            holder.goldNum.setText("+" + sourceScore + "金币");
            holder.title.setText(eventDes);

            // If the icon URL fails to load, the default head drawable is shown instead.
            Glide.with(mContext).load(taskstatusBean.getIcoUrl()).error(R.drawable.account_default_head).into(holder.mImageView);
            // 304 gets the completed style; every other status gets the incomplete style, so
            // nothing is left from the row this holder showed last.
            if (taskStatus != 304) {
                holder.button.setEnabled(true);
                holder.button.setTextColor(mContext.getResources().getColor(R.color.gold_center));
                holder.button.setBackgroundResource(R.drawable.gold_mission_incomplete);
            } else {
                holder.button.setEnabled(false);
                holder.button.setText("已完成");
                holder.button.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.button.setBackgroundResource(R.drawable.gold_mission_complete);
            }

            // The label is chosen after the style branch, so it replaces the "已完成" set there. It
            // uses the bean's status description when present and "去完成" when that description is
            // null.
            String taskStatusDes = taskstatusBean.getTaskStatusDes();
            if (taskStatusDes == null) {
                holder.button.setText("去完成");
            } else {
                holder.button.setText(taskStatusDes);
            }
            // A fresh listener is attached on each bind. It looks up the position at click time,
            // so a row that has moved reports its current index.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
        // Always hidden, whatever the task data.
        holder.todayMultiple.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return goldTaskList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnItemClickListener is called; button presses are ignored while it is null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int postion);
    }
}
