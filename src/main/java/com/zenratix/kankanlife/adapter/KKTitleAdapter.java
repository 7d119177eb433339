/*
 * Binds the same title row layout as the other title adapter, but the selection flags come from
 * the caller and are only read here. A click just reports the position to the listener, so the
 * caller must change its array and notify the adapter for the highlight to move. The array is kept
 * by reference, so the caller's later writes show on the next bind.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

public class KKTitleAdapter extends RecyclerView.Adapter<KKTitleAdapter.ViewHolder> {

    private String[] title;
    private int[] news_title_int;
    private Context context;

    public KKTitleAdapter(Context context, String[] title, int[] news_title_int) {
        this.title = title;
        this.context = context;
        this.news_title_int = news_title_int;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jh_title_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.item.setText(title[position]);
        // Expects news_title_int to have at least as many entries as title; 0 means unselected and
        // anything else selected.
        if (news_title_int[position] == 0) {
            holder.item.setTextColor(Color.parseColor("#4c4c4c"));
        } else {
            holder.item.setTextColor(Color.parseColor("#086cd6"));
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the reported position follows later inserts or moves; it
                // is -1 if the holder is no longer attached.
                int p = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onClick(p);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = (TextView) itemView.findViewById(R.id.jh_title_item);
        }
    }

    KKTitleAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int p);
    }
}
