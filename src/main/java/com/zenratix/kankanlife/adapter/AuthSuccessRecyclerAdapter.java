/*
 * Binds a list of AuthSuccessPeople to rows that show a name's first character in one view and the
 * whole name in another. Every name passes through showName before display; subclasses override
 * it, and here it AES-decrypts with KKConfig.AES_key and falls back to the stored text. Taps and
 * long taps on the initial view go to listeners set through the two setters. The listeners are
 * read at click time, so they can be set after the list is showing.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.AuthSuccessPeople;
import com.zenratix.kankanlife.utils.AES;

import java.util.List;

/**
 * 首页已认证人列表：显示姓氏和姓名，点击快速认证，长按删除
 */
public class AuthSuccessRecyclerAdapter extends RecyclerView.Adapter<AuthSuccessRecyclerAdapter.ViewHolder> {
    /**
     * Kept by reference and not copied, so the caller's later changes show up once it calls the
     * adapter's notify methods.
     */
    private List<AuthSuccessPeople> mPeopleList;

    private Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener longListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView surname;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            surname = (TextView) itemView.findViewById(R.id.auth_success_surname);
            name = (TextView) itemView.findViewById(R.id.auth_success_name);
        }
    }

    public AuthSuccessRecyclerAdapter(Context context, List<AuthSuccessPeople> mPeopleList) {
        this.mPeopleList = mPeopleList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.auth_success_item_view, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String idname = showName(mPeopleList.get(position));
        // substring(0, 1) needs at least one character, hence the check; a name of three
        // characters puts only its first character in the surname view.
        if (idname != null && idname.length() > 0) {
            holder.surname.setText(idname.substring(0, 1));
        }
        holder.name.setText(idname);

        // The position is read from the holder when the click happens, not captured at bind time,
        // so it stays right after rows move or are removed.
        holder.surname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing.
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
        holder.surname.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longListener != null) {
                    longListener.onLongClick(holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * 此列表中的姓名是加密保存的，显示前解密
     */
    protected String showName(AuthSuccessPeople people) {
        String name = null;
        try {
            name = AES.Decrypt(people.idname, KKConfig.AES_key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If decryption throws or yields null, the stored value is shown as it is.
        return name != null ? name : people.idname;
    }

    @Override
    public int getItemCount() {
        return mPeopleList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longListener = listener;
    }
}
