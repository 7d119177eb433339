/*
 * Binds parallel title and value arrays to RecyclerView rows, one pair per index. It hides the
 * divider on the last row and reports taps to an optional listener by adapter position. The item
 * count comes from mTitle, so mValue must be at least as long.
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

public class ListPersonalDataRecyclerAdapter extends RecyclerView.Adapter<ListPersonalDataRecyclerAdapter.ViewHolder> {

    private Context context;
    private String[] mTitle;
    private String[] mValue;
    private OnItemClickListener listener;

    public ListPersonalDataRecyclerAdapter(Context mContext, String[] mTitle, String[] mValue) {
        this.context = mContext;
        this.mTitle = mTitle;
        this.mValue = mValue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_listview_personal_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(mTitle[position]);
        holder.value.setText(mValue[position]);
        // The last row, for example position 2 of three titles, hides its divider. Other rows show
        // it again, since holders are recycled.
        if (position == mTitle.length - 1) {
            holder.itemLine.setVisibility(View.GONE);
        } else {
            holder.itemLine.setVisibility(View.VISIBLE);
        }
        // The click reads getAdapterPosition at tap time rather than the bound position, so it
        // stays correct after items move. During layout changes it can be
        // RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView value;
        ImageView itemLine;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title_txt);
            value = view.findViewById(R.id.item_value_txt);
            itemLine = view.findViewById(R.id.item_line);
        }
    }

    /**
     * Can be called before or after binding, because clicks read this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
