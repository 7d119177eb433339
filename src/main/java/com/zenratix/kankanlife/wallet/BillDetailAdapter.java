/*
 * Shows a list of Bill records as rows with a direction label, a signed amount and a formatted
 * time. getView reuses rows through a ViewHolder stored in the view tag. It picks one of three
 * layouts from each bill's dc flag: "d" shows a plus amount, "c" shows a minus amount, and any
 * other flag shows the raw amount centred with no label or time. Amounts arrive as strings in
 * hundredths and fenToYuan turns them into two-decimal text.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The list is held by reference, so changes to it appear once the adapter is told its data
 * changed.
 */
public class BillDetailAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Bill> mArrayList;

    BillDetailAdapter(Context mContext, ArrayList<Bill> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is treated like a new one and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_detail_list, null, false);
            holder.style = convertView.findViewById(R.id.bill_style);
            holder.money = convertView.findViewById(R.id.bill_money);
            holder.time = convertView.findViewById(R.id.bill_time);
            // Saves the layout's own gravity so rows recycled from the centred third branch can
            // get it back.
            holder.moneyGravity = holder.money.getGravity();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bill bill = mArrayList.get(position);
        // Calls equals on the flag, so a bill with a null dc flag throws here.
        if (bill.getDcFlag().equals("d")) {
            holder.money.setTextColor(Color.parseColor("#f05326"));
            holder.style.setTextColor(Color.parseColor("#f05326"));
            holder.style.setText("转入");
            holder.money.setGravity(holder.moneyGravity);
            holder.money.setText("+" + fenToYuan(bill.getAmount()));
            String timeStr = bill.getTransDatetime();
            // Expects at least twelve digits laid out as yyyyMMddHHmm, so "yyyyMMddHHmm" becomes
            // "yyyy/MM/dd HH:mm"; a shorter string throws StringIndexOutOfBoundsException.
            holder.time.setText(timeStr.substring(0, 4) + "/" + timeStr.substring(4, 6) + "/" + timeStr.substring(6, 8) +
                    " " + timeStr.substring(8, 10) + ":" + timeStr.substring(10, 12));
        } else if (bill.getDcFlag().equals("c")) {
            holder.money.setTextColor(Color.parseColor("#7A7A7A"));
            holder.style.setTextColor(Color.parseColor("#7A7A7A"));
            holder.style.setText("转出");
            holder.money.setGravity(holder.moneyGravity);
            // Drops the first character before converting; for an amount of "-1234" that leaves
            // "1234", which is shown as "-12.34".
            holder.money.setText("-" + fenToYuan(bill.getAmount().substring(1)));
            String timeStr = bill.getTransDatetime();
            holder.time.setText(timeStr.substring(0, 4) + "/" + timeStr.substring(4, 6) + "/" + timeStr.substring(6, 8) +
                    " " + timeStr.substring(8, 10) + ":" + timeStr.substring(10, 12));
        } else {
            holder.style.setText("");
            holder.time.setText("");
            holder.money.setTextColor(Color.parseColor("#999999"));
            // Only this branch centres the amount, which is why the other branches restore the
            // saved gravity.
            holder.money.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.money.setText("" + bill.getAmount());
        }
        return convertView;
    }

    private String fenToYuan(String fen) {
        // Divides by 100: "123456" gives 1234.56, which is formatted as "1,234.56".
        double fen1 = Double.parseDouble(fen) / 100;
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // FLOOR rounds toward negative infinity, so any digits past the second decimal are cut
        // rather than rounded.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(fen1);
    }

    /**
     * Caches the three row views and the original gravity, and is stored as the row's tag.
     */
    private class ViewHolder {
        TextView money, style, time;
        int moneyGravity;
    }
}
