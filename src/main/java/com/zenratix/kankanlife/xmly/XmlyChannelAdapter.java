/*
 * Shows the user's chosen channels and reports a tapped row's position to the activity's
 * AddMoreListener. The constructor casts its context to XmlyAddMoreActivity and registers an
 * EditListener there, so the context must be that activity. The activity's edit button flips
 * isedit through that listener. Rows show the remove icon while isedit is false, which is edit
 * mode, and hide it when it is true. The list is the activity's own result list, so moves made
 * there appear after notifyDataSetChanged.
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

public class XmlyChannelAdapter extends RecyclerView.Adapter<XmlyChannelAdapter.ChannelHolder> {
    private final Context context;
    private final List<String> list;
    private AddMoreListener listener;
    /**
     * Starts true so the remove icons stay hidden until edit mode is first turned on.
     */
    private boolean isedit = true;

    public XmlyChannelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        ((XmlyAddMoreActivity) context).setIsEdite(EditListener);
    }

    XmlyAddMoreActivity.EditListener EditListener = new XmlyAddMoreActivity.EditListener() {
        @Override
        public void isedit(boolean isedit) {
            // Stores the flag and rebinds the rows, so the remove icons follow it at once.
            XmlyChannelAdapter.this.isedit = isedit;
            notifyDataSetChanged();
        }
    };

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
                // Uses the position captured at bind time, which stays valid because the activity
                // notifies after every move. The listener must be set with addListener before any
                // tap.
                listener.addMorelistener(position);
            }
        });

        // Inverted flag: false means edit mode, so the remove icon is shown.
        if (!isedit) {
            holder.remove_img.setVisibility(View.VISIBLE);
        } else {
            holder.remove_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addListener(AddMoreListener listener) {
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

    public interface AddMoreListener {
        void addMorelistener(int position);
    }
}
