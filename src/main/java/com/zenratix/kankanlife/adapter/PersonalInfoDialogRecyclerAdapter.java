/*
 * Shows text options in a dialog list, one row per entry of the title array, and reports the
 * tapped entry's text to OnItemClickListener. The array is kept by reference and must not be null,
 * because getItemCount reads its length.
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

public class PersonalInfoDialogRecyclerAdapter extends RecyclerView.Adapter<PersonalInfoDialogRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private String[] mTitle;
    private OnItemClickListener listener;

    public PersonalInfoDialogRecyclerAdapter(Context context, String[] title) {
        mContext = context;
        mTitle = title;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_info_dialog_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * Non-static holder that keeps only the title text view found in the item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.info_title);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String title = mTitle[position];
        holder.title.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The text is looked up again by getAdapterPosition at click time instead of
                    // being captured at bind, so it matches the row's current place in the array.
                    listener.onClick(mTitle[holder.getAdapterPosition()]);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mTitle.length;
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onClick(String title);
    }
}
