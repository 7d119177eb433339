/*
 * Lists fuel orders for invoicing, one row per ResultBean. Each row shows the pay time, station
 * name and address, oil and gun number, paid amount, and the gun total with its discount, plus a
 * check image. Tapping anywhere on a row flips that bean's checked flag and redraws the whole
 * list, so the selection lives in the caller's beans and can be read back from the list passed in.
 * A null or empty list shows nothing.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.OilInvoiceBean;

import java.util.List;

public class OilInvoiceAdapter extends RecyclerView.Adapter<OilInvoiceAdapter.ViewHolder> {

    private Context mContext;
    private List<OilInvoiceBean.ResultBean> mList;

    public OilInvoiceAdapter(Context mContext, List<OilInvoiceBean.ResultBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.oil_invoice_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            OilInvoiceBean.ResultBean resultBean = mList.get(position);
            // isChecked is captured at bind time. The click handler toggles from this value, and
            // the full rebind after each toggle refreshes it before the next tap.
            boolean isChecked = resultBean.isChecked();
            // Both states set a background, so a recycled row never shows a stale check.
            if(!isChecked) {
                holder.mOilInvoiceChoose.setBackgroundResource(R.drawable.oil_invoice_uncheck);
            } else {
                holder.mOilInvoiceChoose.setBackgroundResource(R.drawable.oil_invoice_check);
            }

            holder.mInvoiceTime.setText("订单时间: "+resultBean.getPayTime());
            holder.mInvoiceName.setText(resultBean.getGasName());
            holder.mInvoiceAddress.setText(resultBean.getGasAddress());
            // The gun line is the oil number, two spaces, then the gun number with a suffix; oil
            // 92 and gun 3 give "加油信息: 92  3号枪".
            holder.mInvoiceGun.setText("加油信息: "+resultBean.getOilNo() + "  " + resultBean.getGunNo()+"号枪");
            // Concatenating with an empty string turns the amount into text; passing an int to
            // setText would instead be read as a string resource id.
            holder.mInvoiceMoney.setText(""+resultBean.getAmountPay());
            // A gun total of 200 and a discount of 10 show as "总额 ¥200, 优惠 ¥10".
            holder.mOilInvoiceYouhui.setText("总额 ¥"+resultBean.getAmountGun() + ", 优惠 ¥"+ resultBean.getAmountDiscountYfq());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing to the bean and then calling notifyDataSetChanged rebinds every row.
                    // That redraws the check image and replaces this handler with one that
                    // captures the new state.
                    resultBean.setChecked(!isChecked);
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list, so onBindViewHolder is never asked for a row in
        // that case.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mInvoiceTime;
        TextView mInvoiceName;
        TextView mInvoiceAddress;
        TextView mInvoiceGun;
        TextView mInvoiceMoney;
        ImageView mOilInvoiceChoose;
        TextView mOilInvoiceYouhui;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mInvoiceTime = itemView.findViewById(R.id.oil_invoice_time);
            mInvoiceName = itemView.findViewById(R.id.oil_invoice_name);
            mInvoiceAddress = itemView.findViewById(R.id.oil_invoice_address);
            mInvoiceGun = itemView.findViewById(R.id.oil_invoice_gun);
            mInvoiceMoney = itemView.findViewById(R.id.oil_invoice_money);
            mOilInvoiceYouhui = itemView.findViewById(R.id.oil_invoice_youhui);
            mOilInvoiceChoose = itemView.findViewById(R.id.oil_invoice_choose);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
