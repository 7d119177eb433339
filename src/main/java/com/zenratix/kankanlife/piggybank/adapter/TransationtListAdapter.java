/*
 * Shows transaction records (TransactionListBean.SUBPACKSBean) as rows of type label, timestamp
 * and signed amount. ProductListUtil.getTrStyle builds the label from TRANTYPE and DESLINE. The
 * timestamp is rebuilt from compact date and time strings. The amount goes through
 * ProductListUtil.dealValue and is prefixed with the BILL_AMS sign. Row clicks pass the bound
 * position to the listener set through setItemClickListener.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bean.TransactionListBean;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;

import java.util.ArrayList;

public class TransationtListAdapter extends RecyclerView.Adapter<TransationtListAdapter.MyPropertyHolder> {
    private final Context context;
    /**
     * Held by reference, so getItemCount reads its current size each time.
     */
    ArrayList<TransactionListBean.SUBPACKSBean> mList;
    private OnitemClickListener onitemClickListener;
    public TransationtListAdapter(Context context, ArrayList<TransactionListBean.SUBPACKSBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public MyPropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transactions_list_item_view, parent, false);
        return new MyPropertyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyPropertyHolder holder, final int position) {
        // Rows are filled only while mList is non-empty.
        if (mList.size() > 0) {
            TransactionListBean.SUBPACKSBean packsBean = mList.get(position);
            //操作类型
            String trantype = packsBean.getTRANTYPE();
            String desline = packsBean.getDESLINE();
            String trStyle = ProductListUtil.getTrStyle(trantype, desline);
            holder.tr_style.setText(trStyle);
            //交易日期
            String reld = packsBean.getHS_RELD();
            //交易时间
            String trTime = packsBean.getHS_INPT();
            // HS_RELD needs at least 8 characters and HS_INPT at least 6, or substring throws;
            // date characters 0-3, 4-5 and 6-7 and time characters 0-1, 2-3 and 4-5 are joined, so
            // YYYYMMDD and HHMMSS become "YYYY-MM-DD HH:MM:SS".
            String trDate = reld.substring(0, 4) + "-" + reld.substring(4, 6) + "-"
                    + reld.substring(6, 8) + " " + trTime.substring(0, 2) + ":"
                    + trTime.substring(2, 4) + ":" + trTime.substring(4, 6);
            holder.tr_time.setText(trDate);
            //交易方向
            String bill_ams = packsBean.getBILL_AMS();

            // One fixed color is used for "+" (incoming) and another for "-" (outgoing); any other
            // value leaves the text color as the view already had it.
            if (bill_ams.equals("+")){
                //add
                holder.tr_money.setTextColor(Color.parseColor("#F93c31"));
            }else if (bill_ams.equals("-")){
                //cost
                holder.tr_money.setTextColor(Color.parseColor("#4c4c4c"));
            }

            //交易金额
            String bill_amt = packsBean.getBILL_AMT();

            // The amount string goes to dealValue unchanged; the sign is added separately.
            String newStr = ProductListUtil.dealValue(bill_amt);

            // The sign is shown as given, followed by a space and the formatted amount.
            holder.tr_money.setText(bill_ams + " " + newStr);

            // Clicks report the position captured at bind time, and only after a listener has been
            // set.
            holder.tran_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClickListener != null) {
                        onitemClickListener.itemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyPropertyHolder extends RecyclerView.ViewHolder {
        TextView tr_style;
        TextView tr_time;
        TextView tr_money;
        RelativeLayout tran_item;
        public MyPropertyHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            tr_style = itemView.findViewById(R.id.tr_style);
            tr_time = itemView.findViewById(R.id.tr_time);
            tr_money = itemView.findViewById(R.id.tr_money);
            tran_item=itemView.findViewById(R.id.tran_item);
        }
    }

  /**
   * Receives the clicked row's position within mList.
   */
  public interface OnitemClickListener {
        void itemClick(int position);
    }
    public void setItemClickListener(TransationtListAdapter.OnitemClickListener listener) {
        onitemClickListener = listener;
    }
}
