/*
 * Lists an album's tracks with a 1-based number, the title and a shortened play count, and marks
 * the track that XMLYPlayManager reports as current. On a tap it plays the whole list starting at
 * that track and opens TrucksItemActivity. list1 is adapter-wide state shared by all binds: it
 * records the current index seen while playing, and that index decides which row shows the stop
 * icon. An optional BottomMenuItemClickListener, set with setTucksItemClickListener, is told about
 * the tap before playback starts.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

class ItemBottomMenuAdapter extends RecyclerView.Adapter<ItemBottomMenuAdapter.MyBottomMenuHolder> implements View.OnClickListener {

    private final Context context;
    private final List<Track> list;
    /**
     * Holds the playing index that the binds remember. Once playback is seen, the branches in
     * onBindViewHolder keep it at one entry.
     */
    private final ArrayList<Integer> list1;
    private BottomMenuItemClickListener mtracksitemClickListener;

    /**
     * Callback for the hosting screen; onClick calls bottomMenuTucksItemClickListener before it
     * starts playback.
     */
    public interface BottomMenuItemClickListener {
        void bottomMenuTracksitemViewClickListener(String albumId, String albumData);

        void bottomMenuTucksItemClickListener();
    }

    public ItemBottomMenuAdapter(Context context, List<Track> list) {
        this.context = context;
        this.list = list;
        // Starts empty, so no row is marked until a bind happens while the player is playing.
        list1 = new ArrayList<Integer>();
    }

    @Override
    public MyBottomMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.albumtrucksitem, parent, false);
        MyBottomMenuHolder holder = new MyBottomMenuHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBottomMenuHolder holder, int position) {
        // While playing, a single stored entry is replaced with the current index, and otherwise
        // the index is appended. On the first bind the list is empty, so it grows to one entry;
        // every later bind while playing then swaps that one entry.
        if (XMLYPlayManager.getInstance().isPlaying()) {
            if (list1.size() == 1) {
                list1.clear();
                int index = XMLYPlayManager.getInstance().getCurrentIndex();
                list1.add(index);
            } else {
                int index = XMLYPlayManager.getInstance().getCurrentIndex();
                list1.add(index);
            }
        }
        // Rows change icon and selection only when exactly one index is stored. Example: with
        // stored index 2, row 2 gets the selected title and stop icon and rows 0, 1 and 3 get the
        // gray play icon. With zero entries, a recycled row keeps whatever state it had before.
        if (list1.size() == 1) {
            if (list1.get(0).equals(position)) {
                //播放状态
                holder.albun_item_title.setSelected(true);
                Glide.with(context).load(R.drawable.stoping).into(holder.album_play);
            } else {
                holder.albun_item_title.setSelected(false);
                Glide.with(context).load(R.drawable.playing_gray).into(holder.album_play);
            }
        }
        Track dataBean = list.get(position);//实体
        // Positions are zero-based, so the displayed number adds 1; position 0 shows "1".
        holder.album_num.setText((position + 1) + "");
        holder.albun_item_title.setText(dataBean.getTrackTitle());

        holder.albun_item_sum.setText(OtherUtils.getSimpleCount(dataBean.getPlayCount() + ""));
        // The tag holds the row's list position and is what onClick uses as the start index for
        // playback.
        holder.albumtrucks_rl.setTag(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; it is notified before playback and navigation happen.
        if (mtracksitemClickListener != null) {
            mtracksitemClickListener.bottomMenuTucksItemClickListener();
        }
        int tag = (int) v.getTag();
        // The whole track list is handed to the player with the tapped position as the start
        // index, so playback can carry on past this track.
        XMLYPlayManager.getInstance().playList(list, tag);
        Intent intent = new Intent(context, TrucksItemActivity.class);
        // Unlike the album adapters, the position is sent here as an int extra, not a string.
        intent.putExtra("tag", tag);//提交点击第几条
        // NEW_TASK allows starting the activity from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置接口对象
     *
     * @param tracksitemClickListener
     */
    public void setTucksItemClickListener(BottomMenuItemClickListener tracksitemClickListener) {
        // Passing null removes the callback; onClick checks for null before calling it.
        mtracksitemClickListener = tracksitemClickListener;
    }


    //辅助类holder
    public static class MyBottomMenuHolder extends RecyclerView.ViewHolder {

        private ImageView playing;
        private TextView album_num;
        private TextView albun_item_title;
        private TextView albun_item_sum;
        private ImageView album_play;
        private RelativeLayout albumtrucks_rl;
        private LinearLayout album_item_txt_container;

        public MyBottomMenuHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            playing = (ImageView) itemView.findViewById(R.id.playing);
            album_num = (TextView) itemView.findViewById(R.id.album_num);
            albun_item_title = (TextView) itemView.findViewById(R.id.albun_item_title);
            albun_item_sum = (TextView) itemView.findViewById(R.id.albun_item_sum);
            album_play = (ImageView) itemView.findViewById(R.id.album_play);
            albumtrucks_rl = (RelativeLayout) itemView.findViewById(R.id.albumtrucks_rl);
            album_item_txt_container =
                    (LinearLayout) itemView.findViewById(R.id.album_item_txt_container);
        }
    }
}
