/*
 * Feeds a sticky-header list in which each position pairs one header string with one array of body
 * strings, so every position forms its own section. getView shows that array in a nested
 * MyListView through a new FastMailListBodyAdapter. Tapping an entry hands that string back to the
 * FastMailListActivity as a result and closes the activity. The head and body lists are supplied
 * through separate setters and matched by index.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyListView;
import com.zenratix.kankanlife.other_activity.FastMailListActivity;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FastMailListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private String[] headList;
    private List<String[]> bodyList;
    private FastMailListActivity context;

    public FastMailListAdapter(FastMailListActivity context) {
        this.context = context;
    }

    /**
     * Each setter refreshes the list on its own. getCount reads headList and getView reads
     * bodyList, so by the time rows are drawn both must be set, and bodyList must hold at least
     * headList.length arrays.
     */
    public void setHeadList(String[] headList) {
        this.headList = headList;
        notifyDataSetChanged();
    }

    public void setBodyList(List<String[]> bodyList) {
        this.bodyList = bodyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return headList.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        // Returns the body array for the position, not the header.
        return bodyList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BodyHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (BodyHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.fast_mail_list_body, parent, false);
            holder = new BodyHolder(convertView);
            convertView.setTag(holder);
        }
        // A new inner adapter is made on every call, including for recycled views, so the nested
        // list always reflects the current body array.
        FastMailListBodyAdapter adapter = new FastMailListBodyAdapter(context, bodyList.get(position));
        holder.fast_mail_list_body_list.setAdapter(adapter);
        holder.fast_mail_list_body_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // position is the outer section and position2 the entry inside it; for example,
                // section 1, entry 3 returns bodyList.get(1)[3].
                String str = bodyList.get(position)[position2];
                Intent intent = new Intent();
                intent.putExtra("result_String", str);
                // The caller receives result code 1, with the chosen text under "result_String".
                context.setResult(1, intent);
                context.finish();
            }
        });
        return convertView;
    }


    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeadHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (HeadHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.fast_mail_list_head, parent, false);
            holder = new HeadHolder(convertView);
            convertView.setTag(holder);
        }
        holder.fast_mail_list_head_txt.setText(headList[position]);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Using the position as the header id gives each position its own header, so no two rows
        // share a group.
        return position;
    }


    class HeadHolder {
        private TextView fast_mail_list_head_txt;

        public HeadHolder(View view) {
            fast_mail_list_head_txt = view.findViewById(R.id.fast_mail_list_head_txt);
        }
    }

    class BodyHolder {
        private MyListView fast_mail_list_body_list;

        public BodyHolder(View view) {
            fast_mail_list_body_list = view.findViewById(R.id.fast_mail_list_body_list);
        }
    }

}
