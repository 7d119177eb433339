/*
 * Renders welfare reward tiers as rows of bc_welfare_item_view. Each CriterionBean's status
 * chooses between the unchosen and chosen row background and between the unchecked and checked box
 * image. Its award info fills the main text, and its minimum amount is shown as "满N元送红包". Every
 * row shows the same time string that was given to the constructor.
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
import com.zenratix.kankanlife.piggybank.bean.BcWelfareBean;

import java.util.List;

public class BcWelfareAdapter extends RecyclerView.Adapter<BcWelfareAdapter.MyPropertyHolder> {

    private Context context;
    private List<BcWelfareBean.ResultBean.CriterionBean> list;
    /**
     * One time text, set only in the constructor and shown unchanged on every row.
     */
    private String mTime;

    public BcWelfareAdapter(Context context, List<BcWelfareBean.ResultBean.CriterionBean> mList,String time) {
        this.context = context;
        this.list = mList;
        mTime = time;
    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.bc_welfare_item_view, parent, false);
        return new MyPropertyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPropertyHolder holder, int position) {
        // 绑定数据
        BcWelfareBean.ResultBean.CriterionBean bean = list.get(position);
        int status = bean.getStatus();
        // Status 0 means unchosen; any other value, negative included, renders as chosen and
        // checked. Both branches set both drawables, so a recycled row never keeps its previous
        // state.
        if (status == 0){
            holder.mWelfareItem.setBackgroundResource(R.drawable.bc_award_unchoose_bkg);
            holder.mImageView.setBackgroundResource(R.drawable.box_unchecked);
        }else {
            holder.mWelfareItem.setBackgroundResource(R.drawable.bc_award_choose_bkg);
            holder.mImageView.setBackgroundResource(R.drawable.box_checked);
        }
        String aWardInfo = bean.getAWardInfo();
        holder.mTextAward.setText(aWardInfo);
        holder.mBcAwardTime.setText(mTime);
        int minAmount = bean.getMinAmount();
        // Example: minAmount 100 gives "满100元送红包"; the amount is an int, so no decimals appear.
        holder.mBcAwardMoney.setText("满"+minAmount+"元送红包");
    }

    static class MyPropertyHolder extends RecyclerView.ViewHolder{
        TextView mTextAward;
        LinearLayout mWelfareItem;
        TextView mBcAwardMoney;
        TextView mBcAwardTime;
        ImageView mImageView;

        public MyPropertyHolder(View itemView) {
            super(itemView);
            mTextAward = itemView.findViewById(R.id.text_award);
            mBcAwardMoney = itemView.findViewById(R.id.bc_award_money);
            mBcAwardTime = itemView.findViewById(R.id.bc_award_time);
            mWelfareItem = itemView.findViewById(R.id.welfare_item);
            // award_box is the image whose background shows the checked or unchecked state.
            mImageView = itemView.findViewById(R.id.award_box);
        }
    }


    @Override
    public int getItemCount() {
        // Row count equals the size of the criteria list held by reference from the constructor.
        return list.size();
    }
}
