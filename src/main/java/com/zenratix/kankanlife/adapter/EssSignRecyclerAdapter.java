/*
 * Lists card entries whose name and ID fields are stored encrypted. Each row decrypts both with
 * the AES helper. It then shows the name with every character after the first masked, and the ID
 * cut to its last four characters behind a fixed run of asterisks. Row clicks report the current
 * adapter position to the OnItemClickListener set through setOnItemClickListener.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.EssCardListBean;
import com.zenratix.kankanlife.utils.AES;

import java.util.List;

public class EssSignRecyclerAdapter extends RecyclerView.Adapter<EssSignRecyclerAdapter.ViewHolder> {
    private List<EssCardListBean.ResultBean> list;
    private Context context;

    public EssSignRecyclerAdapter(Context context, List<EssCardListBean.ResultBean> list) {
        this.list = list;
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView id;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_text);
            id = itemView.findViewById(R.id.id_text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ess_sign_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            EssCardListBean.ResultBean resultBean = list.get(position);
            String idcard = resultBean.getIdcard();
            String name = resultBean.getName();
            // If decryption throws, the stack trace is printed and the values stay as received, so
            // the masking below then works on the undecrypted text.
            try {
                name = AES.Decrypt(name, "AES_KEY_PLACEHOLDER");
                idcard = AES.Decrypt(idcard, "AES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the last four characters are kept: a value ending in 1234 shows as fourteen
            // asterisks followed by 1234. The value needs at least four characters.
            holder.id.setText("**************" + idcard.substring(idcard.length()-4, idcard.length()));
            holder.name.setText(dealName(name));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //从第二个字开始变成*
    private String dealName(String username) {
        // Appends one asterisk per character after the first; for example, a three-character name
        // becomes its first character plus "**". The name must not be empty for the substring
        // below.
        String name = "";
        int len = username.length();
        // 获取姓
        String firstName = username.substring(0, 1);
        for (int i = 0; i < len - 1; i++) {
            name += "*";
        }
        name = firstName + name;
        return name;
    }

    public interface OnItemClickListener {
        void onClick(int postion);
    }

    /**
     * Null until setOnItemClickListener is called; clicks do nothing while it is null.
     */
    private OnItemClickListener listener;

}
