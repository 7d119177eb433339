/*
 * Shows a RecyclerView of radio buttons, one per insurance page, and marks at most one of them as
 * selected. The state list holds 1 for the selected index and 0 everywhere else, and the
 * constructor selects index 0. Both a tap and setCurruntItem move the mark, then rebind every row
 * through notifyDataSetChanged. A tap also reports the tapped position to the listener, while
 * setCurruntItem moves the selection without calling it.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.InsuranceBean;

import java.util.ArrayList;
import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.ViewHolder> {

    private Context context;
    private List<InsuranceBean.ResultBean> result;
    /**
     * Selection flags parallel to result, sized once in the constructor. Rows added to result
     * later have no flag.
     */
    private ArrayList<Integer> state;


    public InsuranceAdapter(Context context, List<InsuranceBean.ResultBean> result) {
        this.context = context;
        this.result = result;
        state = new ArrayList<>();
        // Example: three results give state [1, 0, 0]. An empty list gives an empty state with
        // nothing selected.
        for(int i = 0; i < result.size(); i++){
            if (i == 0){
                state.add(1);
            } else {
                state.add(0);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.insurance_item_view, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (result != null && result.size() > 0){
            String pageName = result.get(position).getPageName();
            holder.name.setText(pageName);
            // Both branches set the checked value, because a recycled RadioButton keeps whatever
            // state it last had.
            if (state.get(position) == 0 ){
                holder.name.setChecked(false);
            } else {
                holder.name.setChecked(true);
            }
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // state only changes when a listener is registered. Without one, the tap
                    // leaves the flags untouched.
                    if (listener != null){
                        int i = holder.getAdapterPosition();
                        // The listener is called before state is updated, so during the callback
                        // the old selection is still recorded.
                        listener.onClick(i);
                        // Example: tapping row 2 of four sets state to [0, 0, 1, 0].
                        for (int j = 0; j < state.size(); j++){
                            if (j == i){
                                state.set(j, 1);
                            } else {
                                state.set(j, 0);
                            }
                        }
                        // Every row must be rebound so that the previously selected button, held
                        // in another holder, gets unchecked.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton name;

        public ViewHolder(View view) {
            super(view);
            name = (RadioButton) view.findViewById(R.id.insurance_bottom_name);
        }
    }


    private InsuranceAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(InsuranceAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A pager value outside 0 to size-1 leaves every flag at 0, so no button is checked.
     */
    public void setCurruntItem(int pager){
        for (int j = 0; j < state.size(); j++){
            if (j == pager){
                state.set(j, 1);
            } else {
                state.set(j, 0);
            }
        }
        notifyDataSetChanged();
    }
}
