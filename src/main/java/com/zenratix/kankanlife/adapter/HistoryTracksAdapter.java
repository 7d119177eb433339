/*
 * Shows the user's listening history as a list of rows, each with a title and a delete icon.
 * Tapping a row fetches the album's tracks in ascending order and starts playback at the saved
 * listen index. When a user is signed in, it also records the play through OtherUtils.saveVoice,
 * and it then opens TrucksItemActivity. Tapping the delete icon calls removeData, which reports
 * the removal through OtherUtils.removeTracks and then drops the entry from the shared list.
 * onClick reads the row's position from the clicked view's tag, which onBindViewHolder sets on the
 * item layout.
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

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.xmly.TrucksItemActivity;
import com.zenratix.kankanlife.xmly.XMLYPlayManager;
import com.zenratix.kankanlife.xmly.bean.HistoryTracksBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryTracksAdapter extends RecyclerView.Adapter<HistoryTracksAdapter.HistoryTrackViewHolder>
        implements View.OnClickListener {
    private final Context context;
    /**
     * Held by reference, so removeData also shrinks the list owned by the caller.
     */
    private final List<HistoryTracksBean.DataEntity> list;

    public HistoryTracksAdapter(Context context, List<HistoryTracksBean.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HistoryTrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_track_item, viewGroup, false);
        HistoryTrackViewHolder holder = new HistoryTrackViewHolder(view);
        // One listener serves every row: the adapter itself, which finds the entry through the
        // view's tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HistoryTrackViewHolder holder, final int position) {
        final String listentitle = list.get(position).getListentitle();
        // onClick casts this tag back to an int to pick the entry, so the tag must stay an Integer
        // position.
        holder.itemlayout.setTag(position);
        holder.title.setText(listentitle);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                removeData(position);
            }
        });
    }

    /**
     * Reports the removal first, with album ID and listen index as strings, keyed by the device ID
     * when no user is signed in or by the user's phone number otherwise. It then removes the entry
     * locally at the same index.
     */
    public void removeData(int position) {
        if (Constans.user == null) {
            String deviceID = ((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            OtherUtils.removeTracks(list.get(position).getAlbumid() + "", deviceID,
                    "" + list.get(position).getListenindex());
        } else {
            OtherUtils.removeTracks(list.get(position).getAlbumid() + "", Constans.user.getTelphone(),
                    "" + list.get(position).getListenindex());
        }
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their tags and captured positions shift down;
        // e.g. removing index 2 of 6 leaves 5 items and rebinds 3 rows, indexes 2 to 4.
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        HistoryTracksBean.DataEntity entity = list.get(position);
        final int albumid = entity.getAlbumid();
        final int listenindex = entity.getListenindex();
        Map<String, String> map = new HashMap<>();
        map.put("album_id", "" + albumid);
        // The saved listen index is used directly as a zero-based index into this ordered list, so
        // it must be below the number of tracks returned.
        map.put("sort", "asc");
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList trackList) {
                List<Track> tracks = trackList.getTracks();
                String albumTitle = trackList.getAlbumTitle();
                String coverUrlLarge = trackList.getCoverUrlLarge();
                String tracksTitle = tracks.get(listenindex).getTrackTitle();
                XMLYPlayManager.getInstance().playList(tracks, listenindex);
                if (Constans.user != null) {
                    // The listen index is passed both one-based and zero-based; e.g. index 4 is
                    // sent as "5" and "4", along with the track count as text.
                    OtherUtils.saveVoice("" + albumid, albumTitle, "" + (listenindex + 1),
                            tracks.size() + "", coverUrlLarge, Constans.user.getTelphone(), tracksTitle, listenindex + "");
                }
                Intent intent = new Intent(context, TrucksItemActivity.class);
                // Required for startActivity when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public static class HistoryTrackViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemlayout;
        private TextView title;
        private ImageView delete;

        public HistoryTrackViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            title = view.findViewById(R.id.history_track_title);
            delete = view.findViewById(R.id.history_track_delete);
            itemlayout = view.findViewById(R.id.tracks_item_layout);
        }
    }
}
