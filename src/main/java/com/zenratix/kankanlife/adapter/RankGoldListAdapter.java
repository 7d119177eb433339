/*
 * Fills a RecyclerView leaderboard from ScoreRankParam entries. Each row shows a rank badge or
 * number, a decrypted customer name, the accumulated value and an avatar loaded through GlideUtil.
 * ViewHolders cache the four row views, and rows are bound only when the list has entries.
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
import com.zenratix.kankanlife.entity.RankGoldCenterBean;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class RankGoldListAdapter extends RecyclerView.Adapter<RankGoldListAdapter.ViewHolder>{

    private List<RankGoldCenterBean.ResultBean.ScoreRankParam> mRankList;
    private Context context;
    public RankGoldListAdapter(Context _context, List<RankGoldCenterBean.ResultBean.ScoreRankParam> _RankList){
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
            // The first three positions get a medal drawable with empty text. From position 3 on,
            // the rank is shown as position + 1, so position 3 reads "4". Setting the background
            // to 0 removes a medal left on a recycled holder, and clearing the text does the same
            // for the top three.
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
            RankGoldCenterBean.ResultBean.ScoreRankParam resultBean = mRankList.get(position);
            String cusname = resultBean.getCusname();
            String accountphoto = resultBean.getAccountphoto();
            // Concatenating with an empty string turns the accumulated value into display text,
            // whatever its numeric type.
            String accumulatedmoney = "" + resultBean.getAccumulated();

            // When DES.decrypt returns null, the row shows the fixed name below rather than an
            // empty or stale name.
            cusname = DES.decrypt(cusname);
            if (cusname == null) {
                cusname = "kkuser5966";
            }
            holder.rank_name.setText(cusname);
            holder.rank_money.setText(accumulatedmoney);
            // The avatar goes through GlideUtil.loadNormal with the cropCircleImage option and
            // account_default_head as the drawable argument.
            GlideUtil.loadNormal(context, accountphoto, holder.rank_head, GlideUtil.cropCircleImage(context), R.drawable.account_default_head);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this does not check for null, so the list passed to the
        // constructor must be non-null.
        return mRankList.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding needs no findViewById calls.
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
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
