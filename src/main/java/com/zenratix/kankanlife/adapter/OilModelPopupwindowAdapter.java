/*
 * Builds the oil-model popup. Each outer row shows an oil type name above a four-column grid of
 * its oil numbers, driven by OilModelPopupItemViewAdapter. A tap in a nested grid reaches the
 * inner listener set here, which calls onClickOil on this adapter's listener and then redraws
 * every outer row. That redraw rebuilds every inner grid from the beans, so flag changes the
 * listener makes for any type show in all grids.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.OilModelBean;

import java.util.List;

public class OilModelPopupwindowAdapter extends RecyclerView.Adapter<OilModelPopupwindowAdapter.ViewHolder> {

    private List<OilModelBean.ResultBean> result;
    private Context context;

    public OilModelPopupwindowAdapter(Context context,List<OilModelBean.ResultBean> data) {
        this.context = context;
        this.result = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oil_model_popwindow_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (result != null && result.size() > 0) {
            OilModelBean.ResultBean bean = result.get(position);
            String oilTypeName = bean.getOilTypeName();
            List<OilModelBean.ResultBean.OliNoListBean> mList = bean.getOliNoList();
            // A new inner adapter is built on every bind, which keeps the nested grid tied to this
            // position's bean after recycling. Its click listener is set before the adapter is
            // attached.
            OilModelPopupItemViewAdapter adapter = new OilModelPopupItemViewAdapter(context, mList);
            adapter.setOnItemClickListener(new OilModelPopupItemViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int oilNo, String oilName) {
                    if(listener != null) {
                        // The listener is called first, then notifyDataSetChanged on the outer
                        // list. This rebinds each row and so also rebuilds every nested grid,
                        // whereas the inner adapter's own refresh covers only its own grid.
                        listener.onClickOil(oilNo,oilName);
                        notifyDataSetChanged();
                    }
                }
            });
            // Four columns means eight oil numbers fill two full rows.
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            holder.mRecyclerView.setAdapter(adapter);
            holder.mTextView.setText(oilTypeName);
        }
    }

    @Override
    public int getItemCount() {
        if(result != null && result.size() > 0) {
            return result.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        RecyclerView mRecyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.oil_model_item_name);
            mRecyclerView = itemView.findViewById(R.id.oil_model_item_view);
        }
    }

    public interface OnItemClickListener {
        void onClickOil(int oilNo,String oilName);
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
