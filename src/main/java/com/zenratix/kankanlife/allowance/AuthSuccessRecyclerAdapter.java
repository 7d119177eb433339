/*
 * Shows a list of JSON strings as rows in a RecyclerView. Each row is parsed into
 * AuthSuccessPeople when it is bound, and shows the person's first character and full name. A
 * click on the first-character view reports the row position to the optional OnItemClickListener.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.GsonUtil;

import java.util.ArrayList;

public class AuthSuccessRecyclerAdapter extends RecyclerView.Adapter<AuthSuccessRecyclerAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show after a notify call, and
     * getItemCount reads its current size.
     */
    private ArrayList<String> mSuccessList;

    private Context context;
    private OnItemClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView surname;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            surname = (TextView) itemView.findViewById(R.id.auth_success_surname);
            name = (TextView) itemView.findViewById(R.id.auth_success_name);
        }
    }

    public AuthSuccessRecyclerAdapter(Context context, ArrayList<String> mSuccessList) {
        this.mSuccessList = mSuccessList;
        this.context = context;
    }

    @Override
    public AuthSuccessRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.auth_success_item_view, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String sd = mSuccessList.get(position);
        // The JSON is parsed on every bind, including when a recycled holder is reused.
        AuthSuccessPeople man = GsonUtil.parseJsonToBean(sd, AuthSuccessPeople.class);
        String idname = man.getIdname();
        // Cleared first because holders are recycled; without this, a null idname would leave the
        // previous row's character showing.
        holder.surname.setText("");
        if (idname != null) {
            // An empty idname makes substring(0, 1) throw, and the empty catch leaves the text as
            // "".
            try {
                holder.surname.setText(idname.substring(0, 1));
            } catch (Exception e) {

            }
        }
        holder.name.setText(idname);

        // Only the first-character view is clickable; the position captured at bind time is
        // reported, and clicks are ignored while no listener is set.
        holder.surname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSuccessList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
