/*
 * Draws a fixed week of seven step-count columns. Each column is one seventh of the screen width
 * less a margin. Its bar height is proportional to the day's step count and is capped at 12000
 * steps. Screen size is read once at construction and reused for every column. Taps on a column
 * report its position to an optional listener.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.StepHealthCountBean;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class HealthDataRecyclerAdapter extends RecyclerView.Adapter<HealthDataRecyclerAdapter.ViewHolder> {
    private Context context;
    /**
     * These are captured once, so a later change in screen size is not reflected in columns
     * created afterwards.
     */
    private final int mScreenWidth;
    private final int mScreenHeight;
    private final Calendar mCalendar;
    private ArrayList<StepHealthCountBean.ResultBean> mList;

    public HealthDataRecyclerAdapter(Context context, ArrayList<StepHealthCountBean.ResultBean> mList) {
        this.mList = mList;
        this.context = context;
        mScreenHeight = ScreenUtil.getScreenHeight(context);
        mScreenWidth = ScreenUtil.getScreenWidth(context);
        mCalendar = Calendar.getInstance();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.health_data_item_view, parent, false);

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The width is split into seven equal columns after an 85 dp margin, using integer
                // division. For example, a 1080 px screen at density 3 loses 255 px, and (1080 -
                // 255) / 7 = 117 px.
                layoutParams.width = (mScreenWidth - ScreenUtil.dp2px(context, 85)) / 7;
                view.setLayoutParams(layoutParams);
     return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null list leaves all seven columns unbound.
        if (mList != null && mList.size() > 0) {
            // The position runs from 0 to 6, so a non-empty list needs at least seven entries or
            // get throws.
            StepHealthCountBean.ResultBean  resultBean = mList.get(position);
            int stepCount = resultBean.getStepCount();
            String dayStr = resultBean.getDayStr();
            String weekStr = resultBean.getWeekStr();
            holder.week.setText(weekStr);
            holder.stepDate.setText(dayStr);

            holder.stepNumber.setText(stepCount + "");
            // INVISIBLE, not GONE, keeps the label's space, so the bars stay aligned across
            // columns.
            if (stepCount == 0) {
                holder.stepNumber.setVisibility(View.INVISIBLE);
            } else {
                holder.stepNumber.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = holder.healthImage.getLayoutParams();
            // At 12000 steps or more the bar is 30% of the screen height. Below that it scales
            // linearly. For example, a 2000 px screen with 6000 steps gives 2000 × 0.3 × 6000 /
            // 12000 = 300 px. The double multiplication avoids int overflow.
            if (stepCount >= 12000) {
                layoutParams.height = (int) (mScreenHeight * 0.3);
            } else {
                layoutParams.height = (int) (mScreenHeight * 0.3 * stepCount / 12000);
            }
            holder.healthImage.setLayoutParams(layoutParams);





            // The click listener is set only on bound columns, so columns left unbound because the
            // list is empty do not respond to taps.
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.onClick(position);
                }
            });
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRelativeLayout;
        ImageView  healthImage;
        TextView week,stepNumber,stepDate;
        public ViewHolder(View view) {
            super(view);
            healthImage = (ImageView) view.findViewById(R.id.step_health_image);
            week = (TextView) view.findViewById(R.id.step_health_week);
            stepNumber = (TextView) view.findViewById(R.id.step_health_number);
            stepDate = (TextView) view.findViewById(R.id.step_health_date);
            mRelativeLayout = (RelativeLayout) view.findViewById(R.id.re_health);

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



    @Override
    public int getItemCount() {
        // The column count is fixed at seven, whatever the list size.
        return 7;
    }
}
