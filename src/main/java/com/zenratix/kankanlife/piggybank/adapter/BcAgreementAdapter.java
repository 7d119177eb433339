/*
 * Lists agreement titles in a RecyclerView, one row per entry of the supplied agreement list, each
 * inflated from bc_bank_agreement_item_view. Tapping a title opens that agreement's URL in a web
 * view titled "协议". The row count is the list's size, and onBindViewHolder sets nothing when the
 * list is null or empty.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bicai.BcOpenAgreementBean;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

import java.util.List;

public class BcAgreementAdapter extends RecyclerView.Adapter<BcAgreementAdapter.MyPropertyHolder> {

    private OnitemClickListener onitemClickListener;
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder both read it directly, so the row count
     * follows the caller's list.
     */
    private List<BcOpenAgreementBean.ResultBean.AgreementListBean> agreementList;

    public BcAgreementAdapter(Context context, List<BcOpenAgreementBean.ResultBean.AgreementListBean> agreementList) {
        this.context = context;
        this.agreementList = agreementList;
    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bc_bank_agreement_item_view, parent, false);
        return new MyPropertyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPropertyHolder holder, int position) {
        if (agreementList != null && agreementList.size() > 0) {
            // 绑定数据 显示对应的协议
            BcOpenAgreementBean.ResultBean.AgreementListBean listBean = agreementList.get(position);
            String agreementTitle = listBean.getAgreementTitle();
            holder.bcAgreementDetail.setText(agreementTitle);
            // A new listener is set on every bind and replaces the previous one, so a recycled row
            // opens the URL of the agreement it now shows.
            holder.bcAgreementDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivityUtil.toNormalWebview(context,"协议",listBean.getAgreementUrl());
                }
            });
        }
    }


    /**
     * Caches the single title view of a row so binding does not search the layout again.
     */
    public class MyPropertyHolder extends RecyclerView.ViewHolder {
        TextView bcAgreementDetail;

        public MyPropertyHolder(View itemView) {
            super(itemView);
            bcAgreementDetail = itemView.findViewById(R.id.bc_agreement_detail);
        }
    }

    /**
     * Callback type stored by setItemClickListener; it receives an adapter position.
     */
    public interface OnitemClickListener {
        void itemClick(int adapterPosition);
    }

    @Override
    public int getItemCount() {
        return agreementList.size();
    }
    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

}
