/*
 * Fills a RecyclerView leaderboard from RankListBean entries. Each row shows a rank badge or
 * number, the customer name as given, the accumulated money with a 元 suffix, and an avatar loaded
 * through GlideUtil. It uses the same rank_list_item_view layout and holder fields as
 * RankGoldListAdapter but shows names without decryption.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.RankCenterListBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder>{

    private List<RankCenterListBean.ResultBean.RankListBean> mRankList;
    private Context context;
    public RankListAdapter(Context _context, List<RankCenterListBean.ResultBean.RankListBean> _RankList){
        context = _context;
        mRankList = _RankList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_list_item_view, parent, false);
            return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mRankList != null && mRankList.size() > 0) {
            // Positions 0 to 2 show a medal drawable with blank text. From position 3 on, the text
            // is position + 1, so position 9 reads "10" with no background. Both text and
            // background are set in every branch because holders are recycled.
            if ((position) == 0) {
                holder.rank_number.setText("");
                holder.rank_number.setBackgroundResource(R.drawable.rank_item_one);
            } else if ((position) == 1) {
                holder.rank_number.setText("");
                holder.rank_number.setBackgroundResource(R.drawable.rank_item_two);
            } else if ((position) == 2) {
                holder.rank_number.setText("");
                holder.rank_number.setBackgroundResource(R.drawable.rank_item_three);
            } else {
                holder.rank_number.setText((position + 1) + "");
                holder.rank_number.setBackgroundResource(0);
            }
                RankCenterListBean.ResultBean.RankListBean resultBean = mRankList.get(position);
                String cusname = resultBean.getCusname();
                String accountphoto = resultBean.getAccountphoto();
                // The amount arrives as a string and is shown with 元 appended, so "12.5" becomes
                // "12.5元".
                String accumulatedmoney = resultBean.getAccumulatedmoney();

                // Unlike the gold ranking list, the name is shown unchanged, with no decryption
                // and no fallback name.
                holder.rank_name.setText(cusname);
                holder.rank_money.setText(accumulatedmoney + "元");
                GlideUtil.loadNormal(context, accountphoto, holder.rank_head, GlideUtil.cropCircleImage(context), R.drawable.account_default_head);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so this adapter requires a non-null list even though
        // onBindViewHolder guards against null.
        return mRankList.size();
    }

    /**
     * Caches the four row views once per inflated row for reuse across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView rank_number;
        ImageView rank_head;
        TextView rank_name;
        TextView rank_money;

        public ViewHolder(View view) {
            super(view);

            rank_number = view.findViewById(R.id.rank_number);
            rank_head = view.findViewById(R.id.rank_head);
            rank_name = view.findViewById(R.id.rank_name);
            rank_money = view.findViewById(R.id.rank_money);

        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener _listener) {
        this.listener = _listener;
    }
}
