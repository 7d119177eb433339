/*
 * Lists one record's review steps, showing each step's role, state and time. A remark line appears
 * only when the step has a remark. The divider is hidden at the last position, so the final step
 * has no trailing line.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.bean.ShenLingBean;

import java.util.List;

class ShenlingitemAdapter extends RecyclerView.Adapter<ShenlingitemAdapter.ItemViewHolder> {
    private final Context context;
    private final List<ShenLingBean.ResultBean.ProgressesBean> list;

    public ShenlingitemAdapter(Context context, List<ShenLingBean.ResultBean.ProgressesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.shenlingitem_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ShenLingBean.ResultBean.ProgressesBean progressesBean = list.get(position);
        String role = progressesBean.getRole();
        String examineState = progressesBean.getExamineState();
        String examineTime = progressesBean.getExamineTime();
        String examineRemark = progressesBean.getExamineRemark();
        holder.txt04.setText(role);
        // A null remark hides txt06; any non-null remark, even an empty one, shows it in a fixed
        // colour.
        if (examineRemark != null) {//审核错误排查
            holder.txt06.setVisibility(View.VISIBLE);
            holder.txt06.setTextColor(Color.parseColor("#e9e53c"));
            holder.txt06.setText(examineRemark);
        } else {
            holder.txt06.setVisibility(View.GONE);
        }
        holder.txt05.setText(examineState);
        holder.time.setText(examineTime);
        // For position list.size() - 1, for example 2 in a three-step list, the divider xian is
        // hidden.
        if (position == list.size() - 1) {
            holder.xian.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the step's text views and the divider xian, found once per inflated row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView txt04;
        private TextView txt05;
        private TextView txt06;
        private TextView time;
        private View xian;

        public ItemViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            txt04 = view.findViewById(R.id.txt_04);
            txt05 = view.findViewById(R.id.txt_05);
            time = view.findViewById(R.id.text_review_time);
            xian = view.findViewById(R.id.xian_04);
            txt06 = view.findViewById(R.id.text_06);

        }
    }

}
