/*
 * Renders a caller-owned list of BiCai bank entries into my_bank_list_item_view rows. Each bind
 * sets the same logo and "比财" label, then picks the action text and balance from isIsOpenAccount.
 * A row tap reaches the host only if setItemClickListener was called. The tap carries the position
 * read at tap time, which the host maps back into its own list.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;

import java.util.ArrayList;

/**
 * 比财合作银行列表：已开户的显示余额和"查看资产"，未开户的显示"立即开户"；点击回调位置
 */
public class BCBankListAdapter extends RecyclerView.Adapter<BCBankListAdapter.BCBankHolder> {
    private final FragmentActivity context;
    private OnitemClickListener onitemClickListener;
    /**
     * Held by reference, so the caller's changes appear once it notifies the adapter.
     */
    private ArrayList<BCAlreadyOpenBean.ResultBean.BanksBean> mList;

    /**
     * 余额随列表下发(balanceDesc)，不再单独查询，所以接口和用户这里不用
     */
    public BCBankListAdapter(FragmentActivity mContext, BiCaiInterface biCaiInterface, ArrayList<BCAlreadyOpenBean.ResultBean.BanksBean> list, User user) {
        context = mContext;
        mList = list;
    }

    @NonNull
    @Override
    public BCBankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_bank_list_item_view, parent, false);
        return new BCBankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BCBankHolder holder, int position) {
        BCAlreadyOpenBean.ResultBean.BanksBean banksBean = mList.get(position);
        // Every row uses the same drawable, whatever the bank.
        holder.ListBankIcon.setBackgroundResource(R.drawable.bc_support_bank_logo);
        holder.ListBankName.setText(banksBean.getBankName());
        holder.ListBankNameBelong.setText("比财");
        if (banksBean.isIsOpenAccount()) {
            holder.ListBankLook.setText("查看资产");
            holder.ListBankAllMoney.setText(banksBean.getBalanceDesc());
        } else {
            holder.ListBankLook.setText("立即开户");
            // Cleared explicitly because a recycled holder may still show a previous row's
            // balance.
            holder.ListBankAllMoney.setText("");
        }
        // A new listener is set on each bind and replaces the previous one on this holder's view.
        holder.list_bank_view_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move; it is RecyclerView.NO_POSITION (-1) if the holder
                    // was removed.
                    onitemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void itemClick(int position);
    }

    /**
     * Looks up the six row views once per inflated row, so each bind only sets their contents.
     */
    public class BCBankHolder extends RecyclerView.ViewHolder {
        RelativeLayout list_bank_view_re;
        ImageView ListBankIcon;
        TextView ListBankName;
        TextView ListBankNameBelong;
        TextView ListBankLook;
        TextView ListBankAllMoney;

        public BCBankHolder(@NonNull View itemView) {
            super(itemView);
            list_bank_view_re = itemView.findViewById(R.id.list_bank_view_re);
            ListBankIcon = itemView.findViewById(R.id.list_bank_icon);
            ListBankName = itemView.findViewById(R.id.list_bank_name);
            ListBankNameBelong = itemView.findViewById(R.id.list_bank_name_belong);
            ListBankLook = itemView.findViewById(R.id.list_bank_look);
            ListBankAllMoney = itemView.findViewById(R.id.list_bank_all_money);
        }
    }
}
