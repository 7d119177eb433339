/*
 * Shows a list of type names as tappable items whose checked state lives in map, keyed by
 * position. Several positions can be checked at once, and position 0 starts checked. A tap reads
 * the row position back from the view's tag, sends it to the listener and then redraws every row.
 * The tap itself changes no state, so the listener has to call setItemChecked for the change to
 * show.
 */
package com.zenratix.kankanlife.civil.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordTypeAdapter  extends RecyclerView.Adapter<RecordTypeAdapter.RecordTypeViewHolder> implements View.OnClickListener{


    private int mPosition;
    private final Activity context;
    private final ArrayList<String> list;
    /**
     * Keys are the checked positions; each value is a placeholder that is never null, which
     * setItemChecked relies on.
     */
    private final HashMap<Integer, String> map;

    public interface OnRecordTypeItemClickListener{
        void onItemClick(int position);

    }

    private OnRecordTypeItemClickListener mItemClickListener;

    public RecordTypeAdapter(Activity context, ArrayList<String> list){
        this.context = context;
        this.list = list;
        map = new HashMap<>();
        // Example: a fresh adapter binds row 0 with circle_shape_checke and white text, and every
        // other row with circle_shape and main_text.
        map.put(0, "");
    }
    @NonNull
    @Override
    public RecordTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recordtypeitem,parent,false);
        return new RecordTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordTypeViewHolder holder, int position) {
        holder.txt.setText(list.get(position));
        // The position is stored on the view so the one shared onClick can tell which row was
        // tapped.
        holder.txt.setTag(position);
        holder.txt.setOnClickListener(RecordTypeAdapter.this);
        // Binding only draws the state held in map; setItemChecked changes it.
        if(position == getmPosition()){
            if(map.containsKey(position)){
                holder.txt.setBackgroundResource(R.drawable.circle_shape_checke);
                holder.txt.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                holder.txt.setBackgroundResource(R.drawable.circle_shape);
                holder.txt.setTextColor(context.getResources().getColor(R.color.main_text));
            }
        }else{
            if(map.containsKey(position)){
                holder.txt.setBackgroundResource(R.drawable.circle_shape_checke);
                holder.txt.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                holder.txt.setBackgroundResource(R.drawable.circle_shape);
                holder.txt.setTextColor(context.getResources().getColor(R.color.main_text));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored and no redraw happens.
        if (mItemClickListener != null){
            mItemClickListener.onItemClick((Integer) v.getTag());
            notifyDataSetChanged();
        }
    }

    /**
     * 0 until setItemChecked is called, so the first row starts checked.
     */
    public int getmPosition() {
        return mPosition;
    }

    /**
     * Stores the position and toggles its checked state; other rows keep theirs, as several types
     * can be chosen. Nothing redraws until the next bind.
     */
    public void setItemChecked(int mPosition) {
        this.mPosition = mPosition;
        // remove returns null only when the position was absent. Example: map {0};
        // setItemChecked(2) gives {0, 2}; setItemChecked(0) then gives {2}.
        if (map.remove(mPosition) == null) {
            map.put(mPosition, "");
        }
    }

    /**
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setItemClickListener(OnRecordTypeItemClickListener listener){
        this.mItemClickListener = listener;
    }

    static class RecordTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView txt;

        public RecordTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            txt = itemView.findViewById(R.id.record_type_item_txt);
        }

    }

}
