/*
 * Lists plain text choices for a navigation dialog, one row per string, and reports the tapped
 * row's position to the listener so the caller can map it back to its own list. A null or empty
 * list shows no rows.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.List;

public class OilNavigationDialogAdapter extends RecyclerView.Adapter<OilNavigationDialogAdapter.ViewHolder> {

    private List<String> mList;
    private Context context;
    public OilNavigationDialogAdapter(Context context,List<String> data) {
        this.context = context;
        this.mList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oil_navigation_dialog_item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This guard mirrors getItemCount, so get(position) is only called with a valid index.
        if(mList != null && mList.size() > 0) {
            String title = mList.get(position);
            holder.mTextView.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // The position is read at click time rather than captured at bind, so it
                        // stays right if rows shift without a rebind. It can be
                        // RecyclerView.NO_POSITION (-1) while the row is being removed or a data
                        // change is waiting for layout.
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView mTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.navigation_action);
        }
    }
    private OnItemClickListener listener;

    /**
     * position is an index into the list passed to the constructor.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
