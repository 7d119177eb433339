/*
 * Shows four fixed result labels as a row of chips and highlights the one at mposition. A tap
 * reads the position stored in the tapped view's tag, reports it to the listener, then redraws
 * every chip. RecordTypeMenu's listener calls setMposition before that redraw, so the highlight
 * moves to the tapped chip.
 */
package com.zenratix.kankanlife.civil.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

class RecordResultAdapter extends RecyclerView.Adapter<RecordResultAdapter.RecordResultViewHolder> implements View.OnClickListener{
    /**
     * Labels in position order; RecordTypeMenu.onResultItemClick turns these positions into result
     * codes.
     */
    private final ArrayList<String> list;
    private OnRecordResultItemClickListener mItemClickListener;
    private final Activity context;
    public RecordResultAdapter(Activity context) {
        this.context=context;
        list=new ArrayList<>();
        list.add("全部");
        list.add("认证成功");
        list.add("认证失败");
        list.add("审核中");
    }

    @NonNull
    @Override
    public RecordResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  inflate=LayoutInflater.from(context).inflate(R.layout.recordresultitem,parent,false);
        return new RecordResultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordResultViewHolder holder, int position) {
        holder.txt.setText(list.get(position));
        // The tag carries the position to onClick, which has only the view.
        holder.txt.setTag(position);
        holder.txt.setOnClickListener(this);
        // Both the checked and unchecked styles are set because a recycled holder keeps the look
        // of the item it showed before.
        if(position==mposition){
            holder.txt.setBackgroundResource(R.drawable.circle_shape_checke);
            holder.txt.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.txt.setBackgroundResource(R.drawable.circle_shape);
            holder.txt.setTextColor(context.getResources().getColor(R.color.main_text));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Highlighted position; it starts at 0, so the first chip is checked until another is picked.
     */
    private int mposition;

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, not even a redraw.
        if (mItemClickListener != null) {
            mItemClickListener.onResultItemClick((Integer) v.getTag());
            notifyDataSetChanged();
        }
    }

    public int getMposition() {
        return mposition;
    }

    public void setMposition(int mposition) {
        this.mposition = mposition;
    }

    public void setResultItemClickListener(OnRecordResultItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    public interface OnRecordResultItemClickListener{
        void onResultItemClick(int position);
    }




    /**
     * Caches one recordresultitem row's views so binding does not search for them again.
     */
    static class  RecordResultViewHolder extends  RecyclerView.ViewHolder {
        private TextView txt;
        private LinearLayout item_ll;
        public RecordResultViewHolder( View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View v) {
            txt = (TextView) v.findViewById(R.id.record_result_item_txt);
            item_ll = (LinearLayout) v.findViewById(R.id.item_ll);
        }
    }
}
