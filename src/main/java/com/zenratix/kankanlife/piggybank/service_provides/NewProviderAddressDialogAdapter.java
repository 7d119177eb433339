/*
 * Shows the dialog's current level of area names as a clickable list, one text view per name, and
 * reports the tapped name to one registered listener. The list is held by reference, so the caller
 * changes the content by mutating the list and calling notifyDataSetChanged.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

public class NewProviderAddressDialogAdapter extends RecyclerView.Adapter<NewProviderAddressDialogAdapter.MyPropertyHolder> {
    private Context context;
    /**
     * The same list object that the dialog refills. getItemCount reads its size directly, so it
     * must not be null.
     */
    private ArrayList<String> mArrayList;
    private OnitemClickListener onitemClickListener;

    public NewProviderAddressDialogAdapter(Context context, ArrayList<String> mArrayList) {
        this.mArrayList = mArrayList;
        this.context = context;
    }

    @Override
    public MyPropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_provider_dialog_item_view, parent, false);
        MyPropertyHolder myPropertyHolder = new MyPropertyHolder(view);
        return myPropertyHolder;
    }

    @Override
    public void onBindViewHolder(MyPropertyHolder holder, int position) {
        if (mArrayList != null && mArrayList.size() > 0) {
            String data = mArrayList.get(position);
            holder.address.setText(data);
            // The listener captures the name bound at this position. A recycled holder gets a new
            // listener on each bind, so a tap always reports the name currently shown.
            holder.address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before setItemClickListener is called are ignored.
                    if (onitemClickListener != null) {
                        onitemClickListener.itemClick(data);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class MyPropertyHolder extends RecyclerView.ViewHolder {
        TextView address;

        public MyPropertyHolder(final View itemView) {
            super(itemView);
            address = (TextView) itemView.findViewById(R.id.new_provider_address);

        }
    }

    public void setItemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void itemClick(String address);
    }
}
