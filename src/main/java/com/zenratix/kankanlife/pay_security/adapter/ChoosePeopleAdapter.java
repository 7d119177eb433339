/*
 * Fills a ListView with the people that can be chosen to pay for. Each row shows a check box, the
 * name, the name's first character in a round badge, and a masked ID. getView reuses the holder
 * tagged on a recycled row when there is one, and otherwise inflates and tags a new row. The
 * checked state is read from each bean, so it lives in the list rather than in the views.
 */
package com.zenratix.kankanlife.pay_security.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.ChoosePayPeopleActivity;

import java.util.List;

public class ChoosePeopleAdapter extends BaseAdapter {
    private Context context;
    List<ChoosePayPeopleActivity.ChoosePeopel> userList;

    public ChoosePeopleAdapter(Context context, List<ChoosePayPeopleActivity.ChoosePeopel> userList) {
        this.context = context;
        this.userList = userList;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is treated as new and inflated again.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_pay_people_item, null, true);
            holder.mItem_round = convertView.findViewById(R.id.round_text);
            holder.mItem_name = convertView.findViewById(R.id.round_name);
            holder.mItem_number = convertView.findViewById(R.id.round_number);
            holder.mItem_box = convertView.findViewById(R.id.round_box);
            convertView.setTag(holder);
        }
        if (userList != null && userList.size() != 0) {
            ChoosePayPeopleActivity.ChoosePeopel bean = userList.get(position);
            String number = bean.getId();
            String name = bean.getName();
            // Both branches set the drawable, so a recycled row never keeps the previous person's
            // check state.
            if (bean.isChecked()) {
                holder.mItem_box.setBackgroundResource(R.drawable.box_checked);
            } else {
                holder.mItem_box.setBackgroundResource(R.drawable.box_unchecked);
            }
            holder.mItem_name.setText(name);
            // Keeps the first three and last two characters around thirteen asterisks, so
            // "110101199001011234" becomes "110*************34". An ID shorter than three
            // characters, or an empty name on the badge line, makes substring throw.
            holder.mItem_number.setText(number.substring(0, 3) + "*************" + number.substring(number.length() - 2, number.length()));
            holder.mItem_round.setText(name.substring(0, 1));
            // With only one person in the list, the box is made unclickable.
            if (userList.size() == 1){
                holder.mItem_box.setClickable(false);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView mItem_round, mItem_name, mItem_number;
        ImageView mItem_box;
    }
}
