/*
 * Renders one oil type's oil numbers as tappable labels inside the nested grid that
 * OilDetaiNoDialogAdapter creates for each row. Each label's background and text colour come from
 * the bean's checked flag, and a tap reports the bean's number and name to the registered
 * listener. This adapter never changes the checked flags itself, so the selection shown moves only
 * when the caller updates the beans and the grid is rebound.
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

public class OilDetaiNoDialogItemAdapter extends RecyclerView.Adapter<OilDetaiNoDialogItemAdapter.ViewHolder> {

    private List<OilModelBean.ResultBean.OliNoListBean> oliNoList;
    private Context context;

    public OilDetaiNoDialogItemAdapter(Context context, List<OilModelBean.ResultBean.OliNoListBean> data) {
        this.context = context;
        this.oliNoList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oil_detail_no_item_view_adapter_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list has no guard and must be non-null, because getItemCount also reads its size
        // directly.
        OilModelBean.ResultBean.OliNoListBean bean = oliNoList.get(position);
        String oilName = bean.getOilName();
        holder.mRadioButton.setText(oilName);

        // Both branches set the background and the text colour, so a recycled label never keeps
        // the look of its previous bean.
        if(bean.isChecked()) {
            holder.mRadioButton.setBackgroundResource(R.drawable.oil_brand_pop_text_bkg_check);
            holder.mRadioButton.setTextColor(Color.parseColor("#FC5B27"));
        } else {
            holder.mRadioButton.setBackgroundResource(R.drawable.oil_brand_pop_text_bkg_uncheck);
            holder.mRadioButton.setTextColor(Color.parseColor("#75767A"));
        }

        // oilNo and oilName are captured at each bind, so a click reports the bean this label was
        // last bound to.
        int oilNo = bean.getOilNo();
        holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if(listener != null) {
                    listener.onClick(oilNo,oilName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return oliNoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * A plain TextView, so it has no built-in checked state; its look comes only from the bean
         * flag in onBindViewHolder.
         */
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

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
