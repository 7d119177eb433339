/*
 * Lists bank financial products for a product screen. Binding fills a row from a PrdListBean: org
 * name, product name, and a rate formatted by ProductListUtil.dealRateUi with " %" appended. It
 * also sets a period text that falls back to the product-type description, a minimum-amount text,
 * a sold-out badge when enable is "2", and a category label chosen from productType codes "1" to
 * "7". Each row's click listener reports the holder's adapter position to the listener set through
 * setItemClickListener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

import java.util.ArrayList;

public class BiCaiProductsListAdpter extends RecyclerView.Adapter<BiCaiProductsListAdpter.MyProductsAdpterHolder> {

    private final Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<BCBankListBean.DataBean.PrdListBean> mList;

    public BiCaiProductsListAdpter(Context context, ArrayList<BCBankListBean.DataBean.PrdListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyProductsAdpterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.productslistitem, parent, false);
        return new MyProductsAdpterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProductsAdpterHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            // 绑定数据
            BCBankListBean.DataBean.PrdListBean prdListBean = mList.get(position);
            holder.bank.setText(prdListBean.getOrgName());
            String prdName = prdListBean.getPrdName();
            String productTypeDesc = prdListBean.getProductTypeDesc();

            holder.circlr_txt.setText(prdName);

            // 年化率
            String rate = prdListBean.getRate();
            // The rate string's formatting is left to ProductListUtil; if it returns "3.5", the
            // row reads "3.5 %".
            String minRate = ProductListUtil.dealRateUi(rate);
            holder.lilv.setText(minRate + " %");

            // 投资周期
            String periodName = prdListBean.getPeriodName();
            // A null or empty period name falls back to the product-type description, and
            // cicle_time and max_cicle_time always receive the same text.
            if (periodName != null && !periodName.equals("")) {
                holder.cicle_time.setText(periodName);
                holder.max_cicle_time.setText(periodName);
            } else {
                holder.cicle_time.setText(productTypeDesc);
                holder.max_cicle_time.setText(productTypeDesc);
            }
            //投资 起投金额
            String minAmountDesc = prdListBean.getMinAmountDesc();
            // Appends 起购 to the description as given, so a description X reads "X起购".
            holder.min_money.setText(minAmountDesc + "起购");
            // The circle view is hidden on every bind, whatever the product.
            holder.circle.setVisibility(View.GONE);
            String prdSubStatus = prdListBean.getEnable();
            // Only the exact string "2" shows the sell_over badge; any other value hides it, which
            // also resets a recycled row.
            if (prdSubStatus.equals("2")) {
                holder.sellState.setVisibility(View.VISIBLE);
                holder.sellState.setBackgroundResource(R.drawable.sell_over);
            } else {
                holder.sellState.setVisibility(View.GONE);
            }
            String productType = prdListBean.getProductType();
            // Codes "1" to "7" each map to one category label; any other code leaves the cunkuan
            // text untouched.
            if (productType.equals("1")) {
                holder.cunkuan.setText("货币基金");

            } else if (productType.equals("2")) {
                holder.cunkuan.setText("理财产品");
            } else if (productType.equals("3")) {
                holder.cunkuan.setText("纯债产品");
            } else if (productType.equals("4")) {
                holder.cunkuan.setText("银行存款");
            } else if (productType.equals("5")) {
                holder.cunkuan.setText("保险理财");
            } else if (productType.equals("6")) {
                holder.cunkuan.setText("投融资产品");
            } else if (productType.equals("7")) {
                holder.cunkuan.setText("组合产品");
            }


            // access_txt always shows the product-type description, even when the period views
            // already fall back to it.
            holder.access_txt.setText(productTypeDesc);
            String rateName = prdListBean.getRateName();
            holder.lilvText.setText(rateName);
        }
        // Set outside the data check, so every bound row is clickable. The position is read with
        // getAdapterPosition at tap time rather than captured at bind time, so it stays correct
        // after insertions or removals.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickListener != null) {
                    onitemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnitemClickListener {
        void itemClick(int adapterPosition);
    }

    /**
     * Null until setItemClickListener is called; while null, row taps do nothing.
     */
    private OnitemClickListener onitemClickListener;

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * Caches a row's views once in initView so that binding does not repeat findViewById.
     */
    class MyProductsAdpterHolder extends RecyclerView.ViewHolder {
        private TextView cunkuan;
        private LinearLayout ll;
        private TextView bank;
        private TextView circlr_txt;
        private TextView access_txt;
        private TextView circle;
        private TextView lilv;
        private TextView lilvText;
        private TextView cicle_time;
        private TextView max_cicle_time;
        private TextView min_money;
        private ImageView sellState;
        ImageView fgXian;

        public MyProductsAdpterHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            cunkuan = itemView.findViewById(R.id.cunkuan);
            ll = itemView.findViewById(R.id.products_itemlayout);
            bank = itemView.findViewById(R.id.productslist_bank);
            circlr_txt = itemView.findViewById(R.id.circle_txt);
            access_txt = itemView.findViewById(R.id.access_txt);
            circle = itemView.findViewById(R.id.circle);
            lilv = itemView.findViewById(R.id.lilv);

            lilvText = itemView.findViewById(R.id.lilv_txt);
            cicle_time = itemView.findViewById(R.id.cicle_time);
            min_money = itemView.findViewById(R.id.min_money);
            sellState = itemView.findViewById(R.id.sell_state);
            max_cicle_time = itemView.findViewById(R.id.max_cicle_time);
            fgXian = itemView.findViewById(R.id.re_fg_image);

        }
    }
}
