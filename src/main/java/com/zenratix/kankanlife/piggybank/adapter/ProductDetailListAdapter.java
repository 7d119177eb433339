/*
 * Displays one RecyclerView row per detail entry. It copies five string fields of each
 * ProductDetailListBean.SUBPACKSBean (PRINCIPAL, INTEREST, TIME, INT_TYPE and NEXT_INTDAY) into
 * five text views of the pro_detail_list_view layout. Rows hold no state beyond their view
 * references. Each bind overwrites all five views, so recycled rows never show stale values.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bean.ProductDetailListBean;

import java.util.ArrayList;

public class ProductDetailListAdapter extends RecyclerView.Adapter<ProductDetailListAdapter.MyPropertyHolder>{
    private Context context;
    private OnitemClickListener onitemClickListener;
    ArrayList<ProductDetailListBean.SUBPACKSBean> beanArrayList;

    public ProductDetailListAdapter(Context mContext,
                                    ArrayList<ProductDetailListBean.SUBPACKSBean> mlist){

        context = mContext;
        // Kept by reference, so the caller must notify the adapter after changing it.
        beanArrayList = mlist;
    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pro_detail_list_view, parent, false);
        return new MyPropertyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyPropertyHolder holder, final int position) {
       // With an empty list getItemCount is 0, so this guard only repeats that case.
       if(beanArrayList.size()>0){
           // position comes from RecyclerView and stays below getItemCount.
           ProductDetailListBean.SUBPACKSBean subpacksBean = beanArrayList.get(position);
          holder.textView01.setText(subpacksBean.getPRINCIPAL());
           holder.textView02.setText(subpacksBean.getINTEREST());
          holder.textView03.setText(subpacksBean.getTIME());
          holder.textView04.setText(subpacksBean.getINT_TYPE());
          holder.textView05.setText(subpacksBean.getNEXT_INTDAY());
       }

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor received null.
        return beanArrayList.size();
    }

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener{
        void itemClick(int position,int id,String select);
    }

    public class MyPropertyHolder extends RecyclerView.ViewHolder {
        TextView textView01;
        TextView textView02;
        TextView textView03;
        TextView textView04;
        TextView textView05;
        public MyPropertyHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Each view is looked up once per inflated row.
         */
        private void initView(@NonNull View itemView) {
            textView01 = itemView.findViewById(R.id.benjin_text);
            textView02 = itemView.findViewById(R.id.lixi_text);
            textView03 = itemView.findViewById(R.id.shijian_text);
            textView04 = itemView.findViewById(R.id.paixi_text);
            textView05 = itemView.findViewById(R.id.xiacishijian_text);
        }
    }


}
