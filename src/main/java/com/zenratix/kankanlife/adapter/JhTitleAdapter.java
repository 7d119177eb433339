/*
 * Shows a row of title labels and tracks which one is selected. Each label is bound from the title
 * array and colored by its flag in news_title_int. On a click, the registered listener gets the
 * position first; then the flags are rewritten so only that position is set, and every row is
 * rebound to repaint its color.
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

public class JhTitleAdapter extends RecyclerView.Adapter<JhTitleAdapter.ViewHolder> {

    private String[] title;
    /**
     * Selection flags by position, 1 for selected and 0 otherwise; ten slots, with position 0
     * selected at start.
     */
    private int[] news_title_int = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private Context context;

    public JhTitleAdapter(Context context, String[] title) {
        this.title = title;
        this.context = context;
    }


    @NonNull
    @Override
    public JhTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jh_title_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.item.setText(title[position]);
        // Flag 0 gets the unselected color and any other value the selected one. The color is set
        // on every bind because a recycled holder keeps its last color.
        if (news_title_int[position] == 0) {
            holder.item.setTextColor(Color.parseColor("#4c4c4c"));
        } else {
            holder.item.setTextColor(Color.parseColor("#086cd6"));
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after items move; a detached holder yields -1.
                int p = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onClick(p);
                }
                // With p = 2 the flags become 0,0,1,0 and so on; with p = -1 every flag is
                // cleared.
                for (int i = 0; i < news_title_int.length; i++) {
                    if (p == i) {
                        news_title_int[i] = 1;
                    } else {
                        news_title_int[i] = 0;
                    }
                }
                notifyDataSetChanged();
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

    JhTitleAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int p);
    }
}
