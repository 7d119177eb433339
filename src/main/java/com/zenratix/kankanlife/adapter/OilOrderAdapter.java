/*
 * Lists completed fuel orders, one row per ResultBean. Each row shows the pay time, a station logo
 * loaded through GlideUtil, the station name and address, oil and gun number, paid amount, and the
 * gun total with its discount. Tapping a row reports its current adapter position to the listener,
 * and the caller looks up the bean in the list it supplied. Rows hold no selection state, so
 * binding only copies fields into views.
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
import com.zenratix.kankanlife.entity.OilOrderBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class OilOrderAdapter extends RecyclerView.Adapter<OilOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<OilOrderBean.ResultBean> result;

    public OilOrderAdapter(Context mContext, List<OilOrderBean.ResultBean> data) {
        this.mContext = mContext;
        this.result = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.oil_order_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (result != null && result.size() > 0) {
            OilOrderBean.ResultBean resultBean = result.get(position);
            holder.mOrderTime.setText("订单时间: " + resultBean.getPayTime());
            // A logo load is issued on every bind, including for recycled rows, so the icon
            // follows this position's bean.
            GlideUtil.load(mContext,resultBean.getGasLogoSmall(),holder.mOrderIcon);
            holder.mOrderName.setText(resultBean.getGasName());
            holder.mOrderAddress.setText(resultBean.getGasAddress());
            // The gun line is the oil number, two spaces, then the gun number with a suffix; 95
            // and 2 give "加油信息: 95  2号枪".
            holder.mOrderGun.setText("加油信息: " + resultBean.getOilNo() + "  " + resultBean.getGunNo() + "号枪");
            // The empty-string concatenation shows the amount as text; passing an int to setText
            // would be read as a string resource id.
            holder.mOrderMoney.setText("" + resultBean.getAmountPay());
            // Uses the same total and discount format as the invoice list but reads
            // getAmountDiscounts; 300 and 15 give "总额 ¥300, 优惠 ¥15".
            holder.mOilOrderYouhui.setText("总额 ¥"+resultBean.getAmountGun() + ", 优惠 ¥"+ resultBean.getAmountDiscounts());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // The position is read at click time and may be RecyclerView.NO_POSITION
                        // (-1) while a change is pending, so a caller indexing its list should
                        // check it first.
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list, which also keeps onBindViewHolder from being
        // asked for any row.
        if (result != null && result.size() > 0) {
            return result.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mOrderTime;
        ImageView mOrderIcon;
        TextView mOrderName;
        TextView mOrderAddress;
        TextView mOrderGun;
        TextView mOrderMoney;
        TextView mOilOrderYouhui;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mOrderTime = itemView.findViewById(R.id.oil_order_time);
            mOrderIcon = itemView.findViewById(R.id.oil_order_icon);
            mOrderName = itemView.findViewById(R.id.oil_order_name);
            mOrderAddress = itemView.findViewById(R.id.oil_item_address);
            mOrderGun = itemView.findViewById(R.id.oil_order_gun);
            mOrderMoney = itemView.findViewById(R.id.oil_order_money);
            mOilOrderYouhui = itemView.findViewById(R.id.oil_order_youhui);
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
