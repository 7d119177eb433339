/*
 * Shows the oil numbers of one oil type as a grid of tappable labels inside a row of
 * OilModelPopupwindowAdapter. Each label's background and text colour follow the bean's checked
 * flag. A tap sends the bean's number and name to the listener and then redraws this grid, so any
 * flag the listener changed is shown. The adapter never sets checked flags itself; the selection
 * is up to the listener.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.OilModelBean;

import java.util.List;

public class OilModelPopupItemViewAdapter extends RecyclerView.Adapter<OilModelPopupItemViewAdapter.ViewHolder> {

    private List<OilModelBean.ResultBean.OliNoListBean> oliNoList;
    private Context context;
    private int oilNo = 93;
    public OilModelPopupItemViewAdapter(Context context,List<OilModelBean.ResultBean.OliNoListBean> data) {
        this.context = context;
        this.oliNoList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.oil_model_popwindow_item_view_recyclerview,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This guard mirrors getItemCount, which returns zero for a null or empty list.
        if(oliNoList != null && oliNoList.size() > 0) {
            OilModelBean.ResultBean.OliNoListBean bean = oliNoList.get(position);
            String oilName = bean.getOilName();
            holder.mRadioButton.setText(oilName);
            // These local copies are captured by the click handler, so a tap reports the bean
            // bound to this label at that time.
            int oilNo = bean.getOilNo();
            // Both branches set the background and the text colour, so a recycled label drops its
            // old look.
            if(bean.isChecked()) {
                holder.mRadioButton.setBackgroundResource(R.drawable.oil_brand_pop_text_bkg_check);
                holder.mRadioButton.setTextColor(Color.parseColor("#FC5B27"));
            } else {
                holder.mRadioButton.setBackgroundResource(R.drawable.oil_brand_pop_text_bkg_uncheck);
                holder.mRadioButton.setTextColor(Color.parseColor("#75767A"));
            }
            holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        // The listener runs before notifyDataSetChanged, so flags it changes in
                        // the shared beans are visible in the redraw.
                        listener.onClick(oilNo,oilName);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(oliNoList != null && oliNoList.size() > 0) {
            return oliNoList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mRadioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRadioButton = itemView.findViewById(R.id.oil_model_popwindow_button);
        }
    }

    public interface OnItemClickListener {
        void onClick(int oilNo, String oilName);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
