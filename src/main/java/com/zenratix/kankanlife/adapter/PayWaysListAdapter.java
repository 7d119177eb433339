/*
 * Lists payment methods in a ListView. Each row shows a logo, a title, a description, a recommend
 * badge on the first row and a check mark for the chosen method. The three lists passed in are
 * read by the same index, and the logos list sets the count. The selection lives in
 * select_positions, starts on the first method and changes only through show, which marks one
 * position and redraws all rows.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;

public class PayWaysListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Integer> pay_ways_logos;
    private ArrayList<String> pay_ways_titles;
    private ArrayList<String> pay_ways_contents;
    /**
     * One flag per method, covering positions 0 and 1; row 0 starts out selected.
     */
    private boolean[] select_positions = {true,false};

    public PayWaysListAdapter(Context context, ArrayList<Integer> logos, ArrayList<String> titles, ArrayList<String> contents) {
        this.mContext = context;
        this.pay_ways_logos = logos;
        this.pay_ways_titles = titles;
        this.pay_ways_contents = contents;
    }

    @Override
    public int getCount() {
        if (pay_ways_logos == null) {
            return 0;
        }
        return pay_ways_logos.size();
    }

    //返回对应位置的图标资源
    @Override
    public Object getItem(int i) {
        if (pay_ways_logos == null) {
            return null;
        }
        return pay_ways_logos.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holde;
        // A convertView with no tag is inflated fresh, so only views this adapter built are
        // reused.
        if (view != null && view.getTag() != null) {
            holde = (ViewHolder) view.getTag();
        } else {
            holde = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_pay_ways, null, false);
            holde.pay_ways_logo = (ImageView) view.findViewById(R.id.pay_ways_logo);
            holde.pay_ways_title = (TextView) view.findViewById(R.id.pay_ways_title);
            holde.pay_ways_content = (TextView) view.findViewById(R.id.pay_ways_content);
            holde.pay_ways_recommend = (ImageView) view.findViewById(R.id.pay_ways_recommend);
            holde.pay_ways_check = (ImageView) view.findViewById(R.id.pay_ways_check);
            view.setTag(holde);
        }
        if (pay_ways_logos != null) {
            holde.pay_ways_logo.setImageResource(pay_ways_logos.get(i));
            holde.pay_ways_title.setText(pay_ways_titles.get(i));
            holde.pay_ways_content.setText(pay_ways_contents.get(i));
            // Only the first method carries the recommend badge; the else branch clears it on a
            // reused row.
            if(i==0){
                holde.pay_ways_recommend.setVisibility(View.VISIBLE);
            }else {
                holde.pay_ways_recommend.setVisibility(View.GONE);
            }
            // Example: after show(1) the flags are {false, true}, so row 1 shows check_on and row
            // 0 shows check_off.
            if(select_positions[i]){
                holde.pay_ways_check.setImageResource(R.drawable.pay_ways_check_on);
            }else {
                holde.pay_ways_check.setImageResource(R.drawable.pay_ways_check_off);
            }
        }
        return view;
    }

    private class ViewHolder {
        ImageView pay_ways_logo,pay_ways_recommend,pay_ways_check;
        TextView pay_ways_title ,pay_ways_content;
    }

    /**
     * Makes position the only selected one, and a position outside 0 to 1 leaves none selected;
     * notifyDataSetChanged then makes getView redraw every check mark.
     */
    public void show(int position) {
        for (int i = 0; i < select_positions.length; i++) {
            if(position==i){
                select_positions[i]=true;
            }else {
                select_positions[i]=false;
            }
        }
        notifyDataSetChanged();
    }
}
