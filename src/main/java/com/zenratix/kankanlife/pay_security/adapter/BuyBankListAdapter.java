/*
 * Binds a JSON array of purchase records to RecyclerView rows, one record per row in array order.
 * onCreateViewHolder inflates the row layout, and MyPropertyHolder looks up its nine text views
 * once. onBindViewHolder then reads the record at the row's position and writes into those views
 * the status, title, time, name, ID card, start month with period length, city, order number and
 * total fee. The adapter keeps the array it was given and reads it on every bind, so changes to
 * that array show only after the RecyclerView is told to refresh.
 */
package com.zenratix.kankanlife.pay_security.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyBankListAdapter extends RecyclerView.Adapter<BuyBankListAdapter.MyPropertyHolder> {
    /**
     * Array of record objects; the row count comes from its length.
     */
    private JSONArray mJSONArray;
    private Context context;

    public BuyBankListAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        mJSONArray = jsonArray;
    }

    @Override
    public MyPropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the RecyclerView adds the row itself
        // and the parent's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.buy_history_list_item_view,
                parent, false);
        MyPropertyHolder holder = new MyPropertyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder( MyPropertyHolder holder, int position) {
        if (mJSONArray != null && mJSONArray.length() > 0) {
            // Any missing key or wrong-typed value throws into the catch below. Fields bound
            // before the failing key keep their new values, and later ones are left blank.
            holder.doneText.setText("");
            // Holders are reused across positions, so clearing first keeps a previous record's
            // text from showing when this record fails partway.
            holder.title.setText("");
            holder.time_history.setText("");
            holder.name.setText("");
            holder.idcard.setText("");
            holder.mouth.setText("");
            holder.city.setText("");
            holder.buy_no.setText("");
            holder.total_fee.setText("");
            try {
                JSONObject jsonObject2 = mJSONArray.getJSONObject(position);
                String done = jsonObject2.getString("status");
                // Status "1" is shown in red as unpaid and "2" in green as complete. Any other
                // status leaves the status text blank.
                if (done.equals("1")) {
                    holder.doneText.setText("支付未完成");
                    holder.doneText.setTextColor(Color.parseColor("#FF0000"));
                } else if (done.equals("2")) {
                    holder.doneText.setText("交易完成");
                    holder.doneText.setTextColor(Color.parseColor("#2DB775"));
                }
                String title = jsonObject2.getString("title");
                // The title is shown with a leading space.
                holder.title.setText(" " + title);
                String time = jsonObject2.getString("time");
                holder.time_history.setText(time);
                String name = jsonObject2.getString("u_name");
                holder.name.setText(name);
                String idcard = jsonObject2.getString("id_card");
                holder.idcard.setText(idcard);
                // start_month is read as an integer of the form yyyyMM, so 202301 with nums 3
                // becomes "2023年01月(3个月)". A value with fewer than four digits makes substring
                // throw, which lands in the catch.
                String str_month = jsonObject2.getInt("start_month") + "";
                int nums = jsonObject2.getInt("nums");
                String str_total = str_month.substring(0, 4) + "年" + str_month.substring(4, str_month.length()) + "月(" + nums + "个月)";
                holder.mouth.setText(str_total);
                String cityName = jsonObject2.getString("city_name");
                holder.city.setText(cityName);
                String buy_no = jsonObject2.getString("buy_no");
                holder.buy_no.setText(buy_no);
                // Concatenating a double always shows a decimal part, so a fee of 120 appears as
                // "合计金额 :¥ 120.0".
                String total_fee = jsonObject2.getDouble("total_fee") + "";
                holder.total_fee.setText("合计金额 :¥ " + total_fee);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public int getItemCount() {
        return mJSONArray.length();
    }

    /**
     * Caches the row's text views so each bind skips the view lookups.
     */
    static class MyPropertyHolder extends RecyclerView.ViewHolder {
        TextView doneText, time_history, name, idcard, mouth, city, buy_no, total_fee, title;

        public MyPropertyHolder(View itemView) {
            super(itemView);
            doneText = itemView.findViewById(R.id.history_done_text);
            time_history = itemView.findViewById(R.id.time_history);
            name = itemView.findViewById(R.id.name);
            idcard = itemView.findViewById(R.id.idcard);
            mouth = itemView.findViewById(R.id.mouth);
            city = itemView.findViewById(R.id.city);
            buy_no = itemView.findViewById(R.id.buy_no);
            total_fee = itemView.findViewById(R.id.total_fee);
            title = itemView.findViewById(R.id.title);
        }
    }
}
