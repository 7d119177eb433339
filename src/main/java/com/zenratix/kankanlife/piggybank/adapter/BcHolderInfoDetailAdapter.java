/*
 * Shows holder information as name/value rows. Each list element is turned into text with toString
 * and parsed as a JSON object. Its "fieldName" and "fieldValue" strings go into the left and right
 * text views of a bc_holder_info_detail_item_view row. An element that does not parse, or lacks
 * either key, only prints a stack trace and sets no text.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BcHolderInfoDetailAdapter extends RecyclerView.Adapter<BcHolderInfoDetailAdapter.MyPropertyHolder> {
    /**
     * Elements are untyped; each must print, through toString, as JSON text with string keys
     * fieldName and fieldValue. Example: {"fieldName":"A","fieldValue":"B"} shows A on the left
     * and B on the right.
     */
    private ArrayList<Object> mList;
    private Context context;


    public BcHolderInfoDetailAdapter(Context context, ArrayList<Object> list) {
        this.context = context;
        this.mList = list;

    }

    @NonNull
    @Override
    public MyPropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.bc_holder_info_detail_item_view, parent, false);
        return new MyPropertyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPropertyHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            // 绑定数据 持有人信息
            Object listBean = mList.get(position);
            String str = listBean.toString();
            try {
                // Both keys are read before any setText call. If either key is missing, neither
                // view changes, so a recycled row keeps the texts of the item it showed before.
                JSONObject jsonObject = new JSONObject(str);
                String fieldValue = jsonObject.getString("fieldValue");
                String fieldName = jsonObject.getString("fieldName");
                holder.name.setText(fieldName);
                holder.value.setText(fieldValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    static class MyPropertyHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView value;

        public MyPropertyHolder(View itemView) {
            super(itemView);
            // left_info receives the field name and right_info the field value.
            name = itemView.findViewById(R.id.left_info);
            value = itemView.findViewById(R.id.right_info);

        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }
}
