/*
 * Shows the channels not yet added, using the same item layout as XmlyChannelAdapter. A tapped
 * row's position goes to AddMoreListener1, where the activity moves that channel into the chosen
 * list while edit mode is on. The list is the activity's own object, so its moves appear after
 * notifyDataSetChanged. Bind sets no remove-icon visibility, so that icon keeps whatever the
 * layout gives it.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

import java.util.List;

public class XmlyChannelAdapter1 extends RecyclerView.Adapter<XmlyChannelAdapter1.ChannelHolder> {
    private final Context context;
    private final List<String> list;
    /**
     * Set by the activity through addListener right after setAdapter; a tap calls it without a
     * null check.
     */
    private AddMoreListener1 listener;

    public XmlyChannelAdapter1(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xmlychannel_item, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, final int position) {
        String s = list.get(position);
        holder.channel_item_txt.setText(s);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured at bind time; the activity notifies both adapters after
                // each move, so rows rebind with current positions.
                listener.addMorelistener1(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addListener(AddMoreListener1 listener) {
        this.listener = listener;
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        private TextView channel_item_txt;
        private ImageView remove_img;

        public ChannelHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            channel_item_txt = itemView.findViewById(R.id.channel_item_txt);
            remove_img = itemView.findViewById(R.id.remove_img);
        }
    }

    public interface AddMoreListener1 {
        void addMorelistener1(int position);
    }
}
