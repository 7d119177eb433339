/*
 * Renders product rows from ProductListBean.SUBPACKSBean entries. Each row shows the note, a
 * sale-state badge, an access label, a payout label chosen by product name, the rate, the term and
 * the minimum amount. Formatting of rate, term and product name goes through ProductListUtil.
 * Tapping a row reports only its position to the listener set with setItemClickListener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.annotation.SuppressLint;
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
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

import java.util.ArrayList;

public class ProductsAdpter extends RecyclerView.Adapter<ProductsAdpter.MyProductsAdpterHolder> {
    private final Context context;
    private OnitemClickListener onitemClickListener;
    /**
     * Final reference to the caller's list, so changes made there appear after a notify call.
     */
    private final ArrayList<ProductListBean.SUBPACKSBean> list;

    public ProductsAdpter(Context mContext, ArrayList<ProductListBean.SUBPACKSBean> pList) {
        context = mContext;
        list = pList;
    }

    @NonNull
    @Override
    public ProductsAdpter.MyProductsAdpterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.productslistitem, parent, false);
        return new ProductsAdpter.MyProductsAdpterHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductsAdpter.MyProductsAdpterHolder holder, final int position) {
        // The click handler below is still attached when this guard fails.
        if (list != null && list.size() > 0) {
            ProductListBean.SUBPACKSBean subpacksBean = list.get(position);
            holder.circlr_txt.setText(subpacksBean.getNOTE());
            String prd_type = subpacksBean.getPRD_TYPE();
            String prstatus = subpacksBean.getPRSTATUS();
            // Values other than "0", "1" or "2" leave the badge's visibility and background as a
            // recycled holder last had them. A null PRSTATUS throws here.
            if (prstatus.equals("0")) {
                holder.sellState.setVisibility(View.GONE);
            } else if (prstatus.equals("1")) {
                holder.sellState.setVisibility(View.VISIBLE);
                holder.sellState.setBackgroundResource(R.drawable.stop_sell);
            } else if (prstatus.equals("2")) {
                holder.sellState.setVisibility(View.VISIBLE);
                holder.sellState.setBackgroundResource(R.drawable.sell_over);
            }

            // Only PRD_TYPE "0" sets the access text; other types clear it.
            if (prd_type.equals("0")) {
                holder.access_txt.setText("随存随取");
            } else {
                holder.access_txt.setText("");
            }
            subpacksBean.getPRD_KIND();

            //产品分类
            String productName = ProductListUtil.getProductName(subpacksBean.getRET_PRD_CODE());

            // The product name from the code decides the payout label: monthly for 黔宝源, yearly for
            // 黔宝聚. Other names clear the label.
            if (productName.equals("黔宝源")) {
                holder.circle.setText("按月派息");
            } else if (productName.equals("黔宝聚")) {
                holder.circle.setText("按年派息");
            } else {
                holder.circle.setText("");
            }
            // dealRateUi formats the raw rate, and the percent sign is appended here.
            holder.lilv.setText(ProductListUtil.dealRateUi(subpacksBean.getRATE()) + "%");

            String sTERM = subpacksBean.getSTERM();

            // The same converted term is written to both cicle_time and max_cicle_time.
            String s = ProductListUtil.dealMouth2Year(sTERM);
            holder.cicle_time.setText(s);

            // The minimum amount is shown as returned, followed by the purchase-threshold suffix.
            holder.min_money.setText(subpacksBean.getMIN_AMT() + "元起购");
            holder.max_cicle_time.setText(ProductListUtil.dealMouth2Year(sTERM));
        }
        // The position is captured at bind time, so it becomes stale if items move without a
        // rebind.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickListener != null) {
                    onitemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(ProductsAdpter.OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void itemClick(int position);
    }

    class MyProductsAdpterHolder extends RecyclerView.ViewHolder {
        ImageView fgXian;
        private TextView bank;
        private LinearLayout ll;
        private TextView circle;
        private TextView circlr_txt;
        private TextView access_txt;
        private TextView lilv;
        private TextView cicle_time;
        private TextView max_cicle_time;
        private TextView min_money;
        private ImageView sellState;


        public MyProductsAdpterHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * The views are looked up once per inflated row and reused on every bind.
         */
        private void initView(@NonNull View itemView) {
            ll = itemView.findViewById(R.id.products_itemlayout);
            bank = itemView.findViewById(R.id.productslist_bank);
            circlr_txt = itemView.findViewById(R.id.circle_txt);
            access_txt = itemView.findViewById(R.id.access_txt);
            circle = itemView.findViewById(R.id.circle);
            lilv = itemView.findViewById(R.id.lilv);
            cicle_time = itemView.findViewById(R.id.cicle_time);
            min_money = itemView.findViewById(R.id.min_money);
            sellState = itemView.findViewById(R.id.sell_state);
            max_cicle_time = itemView.findViewById(R.id.max_cicle_time);
            fgXian = itemView.findViewById(R.id.re_fg_image);
        }
    }
}
