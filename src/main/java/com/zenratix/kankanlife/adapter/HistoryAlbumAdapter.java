/*
 * Lists listening-history albums with title, progress, episode count and cover image. A row tap
 * opens the album's track screen, and a delete icon removes the entry both remotely and from the
 * list. The remote removal is keyed by the user's phone number when logged in, or by the device ID
 * otherwise. Positions are stored in tags and click closures, so removal rebinds the rows after it
 * to keep them accurate.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.xmly.AlbumTrucksActivity;
import com.zenratix.kankanlife.xmly.bean.HistoryAlbumsBean;

import java.util.List;

/**
 * The adapter itself is the row click handler, shared by every row.
 */
public class HistoryAlbumAdapter extends RecyclerView.Adapter<HistoryAlbumAdapter.MyHistoryAlbumHolder> implements View.OnClickListener {


    private final List<HistoryAlbumsBean.DataEntity> list;
    private final Context context;

    public HistoryAlbumAdapter(Context context, List<HistoryAlbumsBean.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHistoryAlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.historyalbumitem, parent, false);
        // onClick reads the row index from the clicked view's tag, which onBindViewHolder stores
        // on holder.ll.
        view.setOnClickListener(this);
        MyHistoryAlbumHolder viewHolder = new MyHistoryAlbumHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHistoryAlbumHolder holder, final int position) {
        HistoryAlbumsBean.DataEntity dataentity = list.get(position);
        String albumtitle = dataentity.getAlbumtitle();
        int pageindex = dataentity.getPageindex();
        int allpageindex = dataentity.getAllpageindex();
        holder.title.setText(albumtitle);
        // Shows "played up to episode N" and "N episodes in total".
        holder.subtitle.setText("播放至" + pageindex + "集");
        holder.sum.setText("共" + allpageindex + "集");
        Glide.with(context)
                .load(dataentity.getImageurl())
                .into(holder.img);
        // The closure captures the bound position. After a removal, removeData rebinds the later
        // rows so their captured positions move down by one.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeData(position);
            }
        });
        holder.ll.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The remote call reads the album id before list.remove, so this order must hold.
     */
    public void removeData(int position) {
        if (Constans.user == null) {
            // With no logged-in user, the device ID from TelephonyManager is used as the key.
            final String deviceId = ((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            OtherUtils.removeAlbums(list.get(position).getAlbumid() + "", deviceId);
        } else {
            OtherUtils.removeAlbums(list.get(position).getAlbumid() + "", Constans.user.getTelphone());
        }
        list.remove(position);

        notifyItemRemoved(position);//删除动画
        // Rebinds the rows that shifted, refreshing their stored positions. For example, removing
        // index 1 from 5 items leaves 4, so rows 1 to 3 are rebound.
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public void onClick(View v) {
        // The tag is an Integer set during binding and is unboxed here.
        int position = (int) v.getTag();
        Intent intent = new Intent(context, AlbumTrucksActivity.class);
        // Needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The album id is passed as a string extra under "albums_id".
        intent.putExtra("albums_id", list.get(position).getAlbumid() + "");
        context.startActivity(intent);
    }

    public static class MyHistoryAlbumHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView subtitle;
        private TextView sum;
        private ImageView delete;
        private LinearLayout ll;

        public MyHistoryAlbumHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Looks up the six child views once, when the holder is built.
         */
        private void initView(View itemView) {
            img = itemView.findViewById(R.id.history_item_img);
            title = itemView.findViewById(R.id.history_album_title);
            subtitle = itemView.findViewById(R.id.history_album_subtitle);
            sum = itemView.findViewById(R.id.history_album_sum);
            delete = itemView.findViewById(R.id.history_delete);
            ll = itemView.findViewById(R.id.history_album_layout);
        }
    }
}
