/*
 * Shows each string of an array as one clickable row in a RecyclerView, putting the string into
 * the cl_psw text of a changliang_psw_item_view row. A click on a row is passed, as the row's
 * adapter position, to the listener registered through setOnItemClickListener. With no listener
 * registered, clicks do nothing.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

public class ChangLiangPswRecyclerAdapter extends RecyclerView.Adapter<ChangLiangPswRecyclerAdapter.ViewHolder> {
    private String[] mStrings;
    private Context context;

    public ChangLiangPswRecyclerAdapter(Context context, String[] strings) {
        this.context = context;
        this.mStrings = strings;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cl_psw);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.changliang_psw_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows are only bound when the array holds at least one string; the row count itself comes
        // from the array length.
        if (mStrings!=null&&mStrings.length>0){
            holder.name.setText(mStrings[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it follows rows that have moved since binding. It can be
                        // RecyclerView.NO_POSITION while the layout is changing.
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()

    {
        return mStrings.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener {
         void onClick(int postion);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

}
