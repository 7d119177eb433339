/*
 * Builds a two-level list for a dialog. Each outer row shows an oil type name and hosts a nested
 * four-column grid of that type's oil numbers, drawn by OilDetaiNoDialogItemAdapter. A click in
 * any nested grid is passed up through this adapter's own listener as the oil number and name, so
 * the dialog registers only one listener here. The outer list is used as given and must be
 * non-null, because getItemCount reads its size directly.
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

public class OilDetaiNoDialogAdapter extends RecyclerView.Adapter<OilDetaiNoDialogAdapter.ViewHolder> {

    private List<OilModelBean.ResultBean> mResultBeans;
    private Context context;

    public OilDetaiNoDialogAdapter(Context context, List<OilModelBean.ResultBean> data) {
        this.context = context;
        this.mResultBeans = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oil_detail_no_dialog_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // There is no null or empty guard here, so the list passed to the constructor must hold an
        // entry for every position reported.
        OilModelBean.ResultBean resultBean = mResultBeans.get(position);
        String type = resultBean.getOilTypeName();
        holder.mTextView.setText(type);
        List<OilModelBean.ResultBean.OliNoListBean> oliNoListBeans = resultBean.getOliNoList();
        // A new layout manager and inner adapter are built on every bind, so a recycled row always
        // shows this position's grid. Four columns means six oil numbers lay out as one row of
        // four and one row of two.
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        OilDetaiNoDialogItemAdapter adapter = new OilDetaiNoDialogItemAdapter(context, oliNoListBeans);
        holder.mRecyclerView.setAdapter(adapter);
        holder.mRecyclerView.isComputingLayout();
        // The inner listener reads the outer listener field at click time, so a listener set after
        // binding still receives clicks from rows already on screen.
        adapter.setOnItemClickListener(new OilDetaiNoDialogItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(int oilNo, String oilName) {
                // Clicks are dropped while no listener is set.
                if(listener != null) {
                    listener.onClick(oilNo,oilName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.oil_dialog_text);
            mRecyclerView = itemView.findViewById(R.id.oil_dialog_item_recyview);
        }
    }

    /**
     * Callback for the dialog; oilNo and oilName come straight from the tapped OliNoListBean.
     */
    public interface OnItemClickListener {
        void onClick(int oilNo, String oilName);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
