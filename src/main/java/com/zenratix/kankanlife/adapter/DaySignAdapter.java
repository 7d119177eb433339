/*
 * Draws a check-in strip laid out for seven cells, each one a seventh of the screen width, showing
 * a day label, a coin badge and a connecting line. Without check-in data, the cells show only the
 * week names passed in. With data, the first ResultBean's per-day status list drives each cell's
 * badge drawable and text, with extra rules for positions 2, 4 and 6. Clicks on a cell go to the
 * setOnClick callback with the cell's bound position. The cell count always follows the week
 * array's length.
 */
package com.zenratix.kankanlife.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.GoldMissionStatus;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DaySignAdapter extends RecyclerView.Adapter<DaySignAdapter.ViewHolder> {

    /**
     * Optional click callback. It is null until setOnClickListenr is called, and clicks are
     * ignored while it is null.
     */
    private setOnClick mSetOnClick;
    private String[] mWeek;
    /**
     * Only the element at index 0 is read while binding.
     */
    private ArrayList<GoldMissionStatus.ResultBean> mDaySign;
    private Activity mContext;

    public DaySignAdapter(Activity context, String[] week, ArrayList<GoldMissionStatus.ResultBean> daySign) {
        this.mContext = context;
        this.mWeek = week;
        this.mDaySign = daySign;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View rv;
        TextView tv;     //日期
        TextView day_text;
        ImageView line_image;  //横线
        ImageView dragView;  //周三

        public ViewHolder(View itemView) {
            super(itemView);
            this.rv = itemView;
            this.tv = itemView.findViewById(R.id.currunt_sign_text);
            this.day_text = itemView.findViewById(R.id.currunt_sign_image_01);
            this.line_image = itemView.findViewById(R.id.currunt_sign_image_02);
            this.dragView = itemView.findViewById(R.id.gold_gif_wednesday);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_view, parent, false);
        // Screen width is read from the Activity's default display, so each cell's width is fixed
        // when the holder is created, not on each bind.
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //去掉布局两边宽度为30dp
        int scream_wight = dm.widthPixels - ScreenUtil.dp2px(mContext, 30);
        ViewGroup.LayoutParams Params = inflate.getLayoutParams();
        // Example: on a 1080px screen where 30dp comes to 90px, each cell gets (1080 - 90) / 7 =
        // 141px, with the remainder dropped by integer division.
        Params.width = scream_wight / 7;
        inflate.setLayoutParams(Params);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no data, only the week name is shown. The last cell (position 6) hides its trailing
        // line because no cell follows it.
        if (mDaySign == null || mDaySign.size() == 0) {
            if (position == 6) {
                holder.line_image.setVisibility(View.INVISIBLE);
            }
            holder.tv.setText(mWeek[position]);
        } else {
            // The status list is indexed by cell position, so it needs at least as many entries as
            // the week array.
            GoldMissionStatus.ResultBean resultBean = mDaySign.get(0);
            List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = resultBean.getDateTaskStatus();
            if (dateTaskStatus != null) {
                GoldMissionStatus.ResultBean.DateTaskStatusBean dateTaskStatusBean = dateTaskStatus.get(position);
                // Subtracting one makes the day comparable with the zero-based cell positions. For
                // example, 3 becomes 2 and matches the cell at position 2.
                int currentDayofWeek = resultBean.getCurrentDayofWeek()-1;   //当前在第几天签到
                int status = dateTaskStatusBean.getStatus();    //签到状态 301未签到  302已签到 303 未完成即为补签  304已补签
                String desc = dateTaskStatusBean.getDesc();
                // Shows the description with every "签到" replaced by "打卡"; desc must not be null.
                holder.tv.setText(desc.replace("签到", "打卡"));
                int sourceScore = dateTaskStatusBean.getSourceScore();   //获得的金币数
                // Each status maps to a badge drawable. Unsigned (301) days show the coin amount,
                // and signed (302) and made-up (304) days clear the text. A missed (303) day shows
                // the amount in the plain cells, while positions 2, 4 and 6 choose its look from
                // the current day.
                switch (position) {
                    case 0:
                    case 1:
                    case 3:
                    case 5:
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore + "");
                        } else if (status == 302) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                            holder.day_text.setText("");
                        }else if (status == 303) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                            holder.day_text.setText(sourceScore + "");
                        }else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        // These positions always show the trailing line and hide the animated
                        // view, so a recycled holder keeps no visibility left over from position 2
                        // or 6.
                        holder.line_image.setVisibility(View.VISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore + "");
                            holder.dragView.setVisibility(View.INVISIBLE);
                        } else if (status == 302) {
                            holder.dragView.setVisibility(View.INVISIBLE);
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                            holder.day_text.setText("");
                        }else if (status == 303) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                            // While today is at or before this cell, a missed day shows the
                            // animated dragView instead of the amount. For example,
                            // getCurrentDayofWeek 3 gives 2, so the view is shown; 4 gives 3, so
                            // the amount is shown instead.
                            if (currentDayofWeek <= 2) {
                                holder.dragView.setVisibility(View.VISIBLE);
                            } else {
                                holder.day_text.setText(sourceScore + "");
                            }
                        }else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                            holder.dragView.setVisibility(View.INVISIBLE);
                        }
                        holder.line_image.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore + "");
                        } else if (status == 302) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                            holder.day_text.setText("");
                        }else if (status == 303) {
                            // While today is at or before position 4, a missed day uses the
                            // gold_friday badge and no amount text is set here. Later in the week
                            // it falls back to the plain missed style with the amount.
                            if (currentDayofWeek <= 4) {
                                holder.day_text.setBackgroundResource(R.drawable.gold_friday);
                            } else {
                                holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                                holder.day_text.setText(sourceScore + "");
                            }
                        }else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        holder.line_image.setVisibility(View.VISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore + "");
                        } else if (status == 302) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                            holder.day_text.setText("");
                        }else if (status == 303) {
                            // Same rule for the last cell, using the gold_sign_sunday badge.
                            if (currentDayofWeek <= 6) {
                                holder.day_text.setBackgroundResource(R.drawable.gold_sign_sunday);
                            } else {
                                holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                                holder.day_text.setText(sourceScore + "");
                            }
                        }else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        // The last cell never shows the trailing line.
                        holder.line_image.setVisibility(View.INVISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                }
                // The listener is attached only when status data exists, and it passes the
                // position captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSetOnClick != null) {
                            mSetOnClick.onClick(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the week array, not from the status data, so the two must
        // describe the same days.
        return mWeek.length;
    }

    public void setOnClickListenr(setOnClick setOnClick) {
        this.mSetOnClick = setOnClick;
    }

    public interface setOnClick {
        void onClick(int position);
    }

}
