/*
 * Lists the supported banks from four parallel arrays indexed by row position: names, per-payment
 * limits, daily limits and logo drawable ids. Each row shows the logo, the name and a detail line
 * built from the two limits. A click passes the bank's name, not its position, to the listener set
 * through setItemClickListener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.R;

public class SupportBankListAdpter extends RecyclerView.Adapter<SupportBankListAdpter.MyProductsAdpterHolder> {
    private final Context context;
    private OnitemClickListener onitemClickListener;
    /**
     * Every array must be at least as long as support_bank_list, because the row count comes from
     * that array alone and all four are read at the same position.
     */
    String[] support_bank_min;
    String[] support_bank_max;
    String[] support_bank_list;
    int[] support_bank_logo;

    /**
     * The argument order is names, per-payment limits, daily limits, logos; the arrays are stored
     * by reference, not copied.
     */
    public SupportBankListAdpter(Context context, String[] support_bank_list, String[] support_bank_min, String[] support_bank_max, int[] support_bank_logo) {
        this.context = context;
        this.support_bank_list = support_bank_list;
        this.support_bank_min = support_bank_min;
        this.support_bank_max = support_bank_max;
        this.support_bank_logo = support_bank_logo;
    }

    @Override
    public MyProductsAdpterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.support_bank_item_view, parent, false);
        return new MyProductsAdpterHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyProductsAdpterHolder holder, final int position) {
        // Rows are filled only when the name array is non-null and non-empty.
        if (support_bank_list != null && support_bank_list.length > 0) {
            final String name = this.support_bank_list[position];
            final int logo = this.support_bank_logo[position];
            holder.bank_name.setText(name);
            // The logo id is applied as the view background, not as the image source.
            holder.bank_logo.setBackgroundResource(logo);
            // The detail text joins fixed labels with the min and max strings exactly as given;
            // the amounts are not formatted.
            holder.bank_detail.setText("单笔扣款限额" + support_bank_min[position] + "," +
                    "每日扣款限额" + support_bank_max[position]);
            holder.support_bank_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClickListener != null) {
                        // The listener receives the name captured at bind time.
                        onitemClickListener.itemClick(name);
                    }
                }
            });
        }

    }

    /**
     * The row count depends only on support_bank_list.
     */
    @Override
    public int getItemCount() {
        return support_bank_list.length;
    }

    class MyProductsAdpterHolder extends RecyclerView.ViewHolder {

        private ImageView bank_logo;
        private TextView bank_name;
        private TextView bank_detail;
        RelativeLayout support_bank_re;

        public MyProductsAdpterHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            bank_logo = itemView.findViewById(R.id.bank_logo);
            bank_name = itemView.findViewById(R.id.bank_name);
            bank_detail = itemView.findViewById(R.id.bank_detail);
            support_bank_re = itemView.findViewById(R.id.support_bank_re);
        }
    }

    public void setItemClickListener(OnitemClickListener listener) {
        onitemClickListener = listener;
    }

    /**
     * Receives the clicked bank's name.
     */
    public interface OnitemClickListener {
        void itemClick(String name);
    }
}
