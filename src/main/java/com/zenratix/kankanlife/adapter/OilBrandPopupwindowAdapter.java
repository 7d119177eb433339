/*
 * Shows gas-station brand entries as checkboxes, one row per ResultBean, and keeps each bean's
 * checked flag in step with its checkbox, so the caller can read the selection back from the list
 * it passed in. The adapter keeps a reference to the caller's list, so any change the caller makes
 * to that list needs a notify call before it appears. Each bind sets the label and checked state
 * first and attaches the write-back listener last.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.OilBrandBean;
import com.zenratix.kankanlife.utils.LogUtils;

import java.util.List;

public class OilBrandPopupwindowAdapter extends RecyclerView.Adapter<OilBrandPopupwindowAdapter.ViewHolder> {

    /**
     * Caller-owned list, read but never copied or resized here; a null or empty list yields zero
     * rows.
     */
    private List<OilBrandBean.ResultBean> mResult;

    private Context context;

    public OilBrandPopupwindowAdapter(Context context,List<OilBrandBean.ResultBean> data) {
        this.context = context;
        this.mResult = data;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oil_brand_popwindow_item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This guard matches getItemCount, which reports zero for a null or empty list, so
        // get(position) is only reached with a valid index.
        if (mResult != null && mResult.size() > 0) {
            OilBrandBean.ResultBean bean = mResult.get(position);
            String brand = bean.getGasBrandName();
            holder.mButton.setText(brand);
            // Detach the recycled row's listener so it does not write into the previous bean
            holder.mButton.setOnCheckedChangeListener(null);
            // The checked state is set before the new listener is attached, so this programmatic
            // change is not written back into the bean.
            holder.mButton.setChecked(bean.isChecked());
            holder.mButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    LogUtils.info("是否选中:"+isChecked);
                    // The bean itself stores the choice, so a recycled row rebinds with the right
                    // state and the caller sees the selection in its own list.
                    bean.setChecked(isChecked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mResult != null && mResult.size() > 0) {
            return mResult.size();
        }
        return 0;
    }

    /**
     * Looks up the single checkbox once per inflated row, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox mButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mButton = itemView.findViewById(R.id.oil_brand_popwindow_item_button);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
