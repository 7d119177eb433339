/*
 * Builds list rows for function entries on a home panel, choosing the row layout by
 * Function.getStyle. Style 0 shows a background image. Style 1 shows a time and a status icon with
 * a label chosen from getPersonState, using one table when getRecord_style is 999 and another
 * table otherwise. Both styles then fill in the function name, logo, and the person's name and ID.
 * Rows are never recycled: each call inflates a new row for styles 0 and 1.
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
import com.zenratix.kankanlife.entity.Function;

import java.util.ArrayList;
import java.util.List;

public class HomePushPanelListAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list; row count and content read it directly.
     */
    private List<Function> functionList = new ArrayList<>();
    private Context context;

    public HomePushPanelListAdapter(Context context, List<Function> functionList) {
        this.context = context;
        this.functionList = functionList;
    }

    @Override
    public int getCount() {
        return functionList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is replaced on each call for styles 0 and 1, so a recycled row of the other
        // style never carries over.
        Function function = functionList.get(position);
        int style = function.getStyle();
        if (style == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.panel_function_push_00, parent, false);
            ImageView bg = (ImageView) convertView.findViewById(R.id.function_bg);
            bg.setImageResource(function.getLocalBg());
        } else if (style == 1) {
            convertView = LayoutInflater.from(context).inflate(R.layout.panel_function_push_01, parent, false);
            TextView time = (TextView) convertView.findViewById(R.id.function_time);

            TextView state_des = (TextView) convertView.findViewById(R.id.state_des);
            ImageView state = (ImageView) convertView.findViewById(R.id.state);
            time.setText(function.getTime());
            // Record style 999 uses a six-state table (0 to 5); every other record style uses a
            // four-state table (0 to 3).
            if (function.getRecord_style() == 999) {
                // A state outside 0 to 5 matches no case, which leaves the icon and text as the
                // freshly inflated layout defines them.
                switch (function.getPersonState()) {
                    case 0:
                        state.setImageResource(R.drawable.panel_authentication_success);
                        state_des.setText("采集成功");
                        break;
                    case 1:
                        state.setImageResource(R.drawable.panel_information_success);
                        state_des.setText("审核中");
                        break;
                    case 2:
                        state.setImageResource(R.drawable.panel_authentication_faild);
                        state_des.setText("审核失败");
                        break;
                    case 3:
                        state.setImageResource(R.drawable.panel_information_success);
                        state_des.setText("采集失败");
                        break;
                    case 4:
                        state.setImageResource(R.drawable.panel_authentication_faild);
                        state_des.setText("停止发放");
                        break;
                    case 5:
                        state.setImageResource(R.drawable.panel_authentication_faild);
                        state_des.setText("死亡");
                        break;

                }
            } else {
                // States outside 0 to 3 also match no case and keep the layout's defaults.
                switch (function.getPersonState()) {
                    case 0:
                        state.setImageResource(R.drawable.panel_authentication_success);
                        state_des.setText("认证成功");
                        break;
                    case 1:
                        state.setImageResource(R.drawable.panel_information_success);
                        state_des.setText("认证未完成");
                        break;
                    case 2:
                        state.setImageResource(R.drawable.panel_authentication_faild);
                        state_des.setText("认证失败");
                        break;

                    case 3:
                        state.setImageResource(R.drawable.panel_information_success);
                        state_des.setText("审核中");
                        break;
                }
            }

        }
        // These views are looked up in whichever layout was inflated, so both row layouts must
        // contain these IDs.
        TextView name = (TextView) convertView.findViewById(R.id.function_name);
        ImageView logo = (ImageView) convertView.findViewById(R.id.function_logo);
        TextView person_name = (TextView) convertView.findViewById(R.id.function_person_name);
        TextView person_id = (TextView) convertView.findViewById(R.id.function_person_id);
        person_name.setText(function.getPersonName());
        person_id.setText(function.getPersonId());
        name.setText(function.getName());
        // getLocalLogo is used here as a drawable resource ID.
        logo.setImageResource(function.getLocalLogo());


        return convertView;
    }
}
