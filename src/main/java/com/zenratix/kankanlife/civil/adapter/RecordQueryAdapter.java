/*
 * Fills each row of a record list from a RecordResultBean.ResultBean. The match code picks a
 * status label, a text colour and whether a failure note shows. Name and ID number are then
 * decrypted with AES.Decrypt, the ID is masked by OtherUtils.hideId, and all texts are set.
 * RecordHolder looks up a row's views once, when the row is inflated, and onBindViewHolder writes
 * into them each time a holder is reused. The list passed to the constructor is kept as is, and
 * its size drives getItemCount.
 */
package com.zenratix.kankanlife.civil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.bean.RecordResultBean;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Constans;

import java.util.List;

public class RecordQueryAdapter extends RecyclerView.Adapter<RecordQueryAdapter.RecordHolder> {

    private Context context;
    /**
     * Kept by reference from the constructor, not copied, so edits the caller makes to it appear
     * once the adapter is notified.
     */
    List<RecordResultBean.ResultBean> list;

    public RecordQueryAdapter(Context context, List<RecordResultBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recordquerylayout, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        RecordResultBean.ResultBean e = list.get(position);
        String username = e.getName();
        String id = e.getIdCard();
        String address = e.getRecordAddress();
        String matchState = e.getMatchState();//0、认证成功，2、认证失败，3、审核中   备用字段bak01备注
        String verifyType = e.getVerifyType();
        String match = "";


        // Switching on a String throws NullPointerException when matchState is null, and this runs
        // before the try block. Each known case sets the failure row's visibility, because a
        // reused holder would otherwise keep the previous row's setting. Any other code leaves
        // match empty and changes neither the colour nor the failure row.
        switch (matchState) {
            case "0":
                match = "认证成功";
                holder.code.setTextColor(MyApplication.res.getColor(R.color.btn_normal_mainactivity));
                holder.fail_des_container.setVisibility(View.GONE);
                break;
            case "2":
                match = "认证失败";
                holder.code.setTextColor(MyApplication.res.getColor(R.color.red));
                // Example: code "2" with bak01 "x" shows the failure row with "x" as its text;
                // when OtherUtils.isEmpty judges the note empty, the row stays hidden.
                if (OtherUtils.isEmpty(e.getBak01())) {
                    holder.fail_des_container.setVisibility(View.GONE);
                } else {
                    holder.fail_des_container.setVisibility(View.VISIBLE);
                    holder.record_fail_des.setText(e.getBak01());
                }
                break;
            case "3":
                match = "认证审核中";
                holder.code.setTextColor(MyApplication.res.getColor(R.color.wallet_press));
                holder.fail_des_container.setVisibility(View.GONE);
                break;
        }

        //认证方式
        String types = e.getRecordType();


        // Both decrypts run before any text is set, so an exception from either skips every
        // setText in this block, the status label included. The exception's stack trace is printed
        // and the holder's views stay as they were.
        try {
            username = AES.Decrypt(username, Constans.AES_key);
            id = AES.Decrypt(id, Constans.AES_key);
            holder.code.setText(match);
            String time = e.getRecordTime();
            holder.time.setText(time);
            holder.username.setText(username);
            // Masking comes after decryption because hideId works on the plain number.
            id = OtherUtils.hideId(id);
            holder.num.setText(id);
            holder.address.setText(address);
            holder.record_query_verifyType.setText(types);
        } catch (Exception r) {
            r.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {

        private TextView code, time, username, num, address, record_query_verifyType;

        private RelativeLayout fail_des_container;
        private TextView record_fail_des;

        public RecordHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            code = (TextView) itemView.findViewById(R.id.recordcode);
            time = (TextView) itemView.findViewById(R.id.recordtime);
            username = (TextView) itemView.findViewById(R.id.record_query_username);
            num = (TextView) itemView.findViewById(R.id.record_query_idnum);
            address = (TextView) itemView.findViewById(R.id.record_query_address);
            record_query_verifyType = (TextView) itemView.findViewById(R.id.record_query_verifyType);

            fail_des_container = (RelativeLayout) itemView.findViewById(R.id.fail_des_container);
            record_fail_des = (TextView) itemView.findViewById(R.id.record_fail_des);
        }

    }
}
