/*
 * Shows a RecyclerView list with one text row per pay entry, displaying its province. Tapping the
 * text hands that entry's bean to the listener set through setOnItemClickListener. The list is
 * stored by reference rather than copied, so a caller that changes it must notify the adapter
 * itself.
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
import com.zenratix.kankanlife.entity.SocialPayBean;

import java.util.List;

public class SocialSecuityPayAdapter extends RecyclerView.Adapter<SocialSecuityPayAdapter.ViewHolder> {

    private Context context;
    private List<SocialPayBean.ResultBean.PayBean> mList;
    /**
     * May stay null, in which case taps are ignored; it is checked on every click.
     */
    private OnItemClickListener listener;//选择成功的地址数据传回


    public SocialSecuityPayAdapter(Context context,List<SocialPayBean.ResultBean.PayBean> mList){
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public SocialSecuityPayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.social_security_payment_item_view,parent,false);
        return new SocialSecuityPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SocialSecuityPayAdapter.ViewHolder holder, int position) {
        // A null or empty list binds nothing, matching getItemCount returning 0 for null.
        if (mList!=null&&mList.size()>0){
            final SocialPayBean.ResultBean.PayBean bean = mList.get(position);
            String province = bean.getProvince();
            holder.social_item_text.setText(province);
            // Only the text view is clickable, not the whole row, and each bind replaces any
            // listener left from a recycled holder.
            holder.social_item_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(bean);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        if (mList!=null){
            return mList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView social_item_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused on every bind.
            social_item_text = itemView.findViewById(R.id.social_item_text);
        }
    }

    public interface OnItemClickListener{
        void onClick(SocialPayBean.ResultBean.PayBean bean);
    }

}
