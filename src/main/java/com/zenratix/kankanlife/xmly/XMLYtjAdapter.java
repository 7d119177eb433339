/*
 * Shows each string of a list as a text row inflated from tjlayout and reports taps on that text
 * to a registered callback. onBindViewHolder stores the row's position in the text view's tag and
 * makes the adapter itself the click listener. The single onClick reads that tag back and forwards
 * it together with the adapter's fixed type. With no callback set, taps are ignored.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.List;

public class XMLYtjAdapter extends RecyclerView.Adapter<XMLYtjAdapter.MyXMLYtjHolder> implements View.OnClickListener {
    private final Context context;
    private final List<String> list;
    /**
     * Passed back unchanged with every click, next to the position.
     */
    private final int type;

    public XMLYtjAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public MyXMLYtjHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tjlayout,parent,false);
        return new MyXMLYtjHolder(view);
    }

    @Override
    public void onBindViewHolder(MyXMLYtjHolder holder, final int position) {
        String text = list.get(position);
        holder.txt.setText(text);
        // The tag is set on every bind, so a recycled view always carries the position of the item
        // it now shows, which onClick depends on.
        holder.txt.setTag(position);
        holder.txt.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer stored in onBindViewHolder; this is the position as of the last bind
        // of this row.
        int tag = (int) v.getTag();
        if (null != mXmlyItemClickListener) {
            mXmlyItemClickListener.xmlyItemClickListener(tag, type);
        }
    }

    public static class MyXMLYtjHolder extends RecyclerView.ViewHolder {
        private TextView txt;
        public MyXMLYtjHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            txt = itemView.findViewById(R.id.xmly_tj_txt);
        }
    }

    private XmlyItemClick mXmlyItemClickListener;
    public interface XmlyItemClick {
        void xmlyItemClickListener(int position, int type);
    }
    public void setXmlyItemClickListener(XmlyItemClick xmlyItemClickListener) {
        mXmlyItemClickListener = xmlyItemClickListener;
    }
}
