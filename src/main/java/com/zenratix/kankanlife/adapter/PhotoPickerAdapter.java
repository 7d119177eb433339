/*
 * Shows photos in a picker grid, lets the user mark photos as chosen and opens one photo in a full
 * view. chooseList is the single record of chosen photos. Each bind reads it to restore a row's
 * mark. Each tap on the state view adds or removes the photo and then hands the list to
 * OnItemClickListener.back. A tap on the photo itself starts PhotoPickerDetailActivity with the
 * photo path as the "photoPath" extra.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.PhotoPickBean;
import com.zenratix.kankanlife.other_activity.PhotoPickerDetailActivity;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for image selector
 *
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.ViewHolder> {
    private List<PhotoPickBean> mList;
    private OnItemClickListener mClickListener;
    private Context mContext;
    /**
     * Chosen photos in the order they were tapped; the callback receives this list object itself,
     * so later taps change what a caller holding it sees.
     */
    private List<PhotoPickBean> chooseList = new ArrayList<>();

    public PhotoPickerAdapter(Context context, List<PhotoPickBean> list) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_picker_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0){
            final PhotoPickBean bean = mList.get(position);
            String photoPath = bean.getPhotoPath();
            GlideUtil.loadNormal(mContext,photoPath,holder.pick_image);
            // A recycled row still carries the previous photo's tag and mark, so both are set
            // from this photo's choice.
            boolean chosen = chooseList.contains(bean);
            holder.image_state.setTag(chosen ? "checked" : null);
            holder.image_state.setBackgroundResource(chosen ? R.drawable.bank_checked : R.drawable.bank_unchecked);
            holder.image_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag on the state view marks the row as chosen: null means not chosen,
                    // and "checked" means chosen. It is set from the choice at each bind.
                    Object tag = holder.image_state.getTag();
                    if (tag == null){
                        holder.image_state.setTag("checked");
                        holder.image_state.setBackgroundResource(R.drawable.bank_checked);
                        // Appending keeps tap order; the tag check above stops the same row from
                        // adding its photo twice.
                        chooseList.add(bean);
                    }else{
                        holder.image_state.setTag(null);
                        holder.image_state.setBackgroundResource(R.drawable.bank_unchecked);
                        // remove drops only the first matching entry, and contains just guards the
                        // call.
                        if (chooseList.contains(bean)){
                            chooseList.remove(bean);
                        }
                    }
                    if (mClickListener != null){
                        // Fires on both choose and unchoose, and passes the full current list each
                        // time.
                        mClickListener.back(chooseList);
                    }
                }
            });

            holder.pick_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String photoPath = bean.getPhotoPath();
                    // The context given to the constructor starts the activity, and the intent
                    // carries no extra flags.
                    Intent intent = new Intent(mContext, PhotoPickerDetailActivity.class);
                    intent.putExtra("photoPath", photoPath);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows, which also keeps onBindViewHolder from being called.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pick_image,image_state;

        public ViewHolder(View view) {
            super(view);
            pick_image = view.findViewById(R.id.pick_image);
            image_state = view.findViewById(R.id.image_state);
        }
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void back(List<PhotoPickBean> chooseList);
    }
}
