/*
 * Lists the tracks of one album in a RecyclerView and drives their playback through the shared
 * XmPlayerManager. The constructor registers the adapter as a player status listener. positionList
 * records which row counts as playing: taps write it, onPlayPause and onPlayStop overwrite it, and
 * onBindViewHolder both syncs it with the player and reads it to pick each row's title state and
 * icon. Tapping a row's play icon pauses the list or starts it at that track, and tapping the row
 * itself starts it and opens TrucksItemActivity. Starting a track also records the play through
 * OtherUtils.saveVoice when album metadata was supplied.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.Constans;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;

public class AlbumTrucksAdapter extends RecyclerView.Adapter<AlbumTrucksAdapter.MyAlbumHolder> implements View.OnClickListener, IXmPlayerStatusListener {
    /**
     * Tracks shown in order; a row's adapter position is also the index handed to playList.
     */
    private final List<Track> list;
    /**
     * Album id as a string, compared in onBindViewHolder with the album of the track the player is
     * on, and passed on to saveVoice.
     */
    private String albumid;
    private final XmPlayerManager instance;
    /**
     * Row the adapter treats as playing. Rows are restyled only while it holds exactly one entry;
     * taps replace that entry, or append to it when the list has another size.
     */
    private final ArrayList<Integer> positionList;
    private final Context context;
    /**
     * Album title and cover used when recording a play; when null, no play is recorded.
     */
    private final TrackList trackList;
    /**
     * Filled and cleared by AlbumTrucksAdapter_ViewBinding; rows themselves are drawn through
     * MyAlbumHolder's fields.
     */
    @BindView(R.id.playing)
    ImageView playing;
    @BindView(R.id.album_num)
    TextView albumNum;
    @BindView(R.id.album_num_container)
    RelativeLayout albumNumContainer;
    @BindView(R.id.albun_item_title)
    TextView albunItemTitle;
    @BindView(R.id.albun_item_sum)
    TextView albunItemSum;
    @BindView(R.id.album_play)
    ImageView albumPlay;
    @BindView(R.id.albumtrucks_rl)
    RelativeLayout albumtrucksRl;
    /**
     * Optional; every call to it is guarded by a null check.
     */
    private TucksItemClickListener mtracksitemClickListener;
    public AlbumTrucksAdapter(Context context, List<Track> list,String albumid,TrackList trackList) {
        this.context = context;
        this.list = list;
        this.albumid =albumid;
        this.trackList=trackList;
        positionList = new ArrayList<>();
        instance = XMLYPlayManager.getInstance();
        // Registration makes the player call onPlayPause and onPlayStop, which rewrite
        // positionList.
        instance.addPlayerStatusListener(this);

    }




    @NonNull
    @Override
    public MyAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.albumtrucksitem, parent, false);
        // The adapter itself handles row taps in onClick, reading the position back from the
        // clicked view's tag.
        view.setOnClickListener(this);
        return new MyAlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAlbumHolder holder, final int position) {

        // Syncs positionList with the player before drawing: while playing, and only if the
        // current track belongs to this album, its index becomes the highlighted row. This needs
        // the player's current list to contain currentIndex.
        if (instance.isPlaying()) {
            CommonTrackList commonTrackList = instance.getCommonTrackList();
            final int currentIndex = instance.getCurrentIndex();
            long albumId = commonTrackList.getTracks().get(currentIndex).getAlbum().getAlbumId();
            final String albumid = String.valueOf(albumId);
            if (this.albumid.equals(albumid)) {
                // A single entry is replaced, and otherwise the index is appended, so an empty
                // list playing index 3 becomes [3].
                if (positionList.size() == 1) {
                    positionList.clear();
                    positionList.add(currentIndex);
                } else {
                    positionList.add(currentIndex);
                }
            }
        } else {
            int playerStatus = instance.getPlayerStatus();
            // Player status 6 drops the highlight entirely; any other non-playing status leaves
            // positionList as it was.
            if (playerStatus == 6) {
                positionList.clear();
            }
        }

        final Track track = list.get(position);
        // Numbers rows from 1, so position 0 shows "1".
        holder.album_num.setText(position + 1 + "");
        holder.albun_item_title.setText(track.getTrackTitle());
        // The play count goes to OtherUtils.getSimpleCount as a string and its result is shown.
        holder.albun_item_sum.setText(OtherUtils.getSimpleCount(track.getPlayCount() + ""));
        // onClick casts this tag back to Integer to know which track was tapped.
        holder.albumtrucks_rl.setTag(position);

        // With exactly one entry, the matching row gets the selected title and the stop icon and
        // every other row the gray icon; with any other count the holder keeps what it showed
        // before.
        if (positionList.size() == 1) {
            // position is boxed, so equals compares the index values.
            if (positionList.get(0).equals(position)) {
                holder.albun_item_title.setSelected(true);
                Glide.with(context).load(R.drawable.stoping).into(holder.album_play);
            } else {
                holder.albun_item_title.setSelected(false);
                Glide.with(context).load(R.drawable.playing_gray).into(holder.album_play);
            }
        }
        // The listener captures this binding's position and holder, so it acts on the row as it
        // was bound.
        holder.album_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover and title are read before positionList changes and are passed to the
                // listener at the end.
                final Track track = list.get(position);
                String coverUrlLarge = track.getCoverUrlLarge();
                String trackTitle = track.getTrackTitle();
                // Tapping the row already stored pauses and clears the highlight; tapping another
                // row makes it the only entry, restarts the list at it and records the play.
                if (positionList.size() == 1) {
                    // Integer against int unboxes, so this compares values.
                    if (positionList.get(0) == position) {
                        instance.pause();
                        positionList.clear();
                        Glide.with(context).load(R.drawable.playing_gray).into(holder.album_play);
                    } else {
                        positionList.clear();
                        positionList.add(position);
                        instance.playList(list,position);
                        // Plays are recorded only with album metadata. A logged-in user is
                        // identified by phone number and anyone else by the device id; without the
                        // phone-state permission getDeviceId throws SecurityException and the play
                        // goes unrecorded. For the third of 10 tracks, saveVoice gets "3" as the
                        // number, "10" as the total and "2" as the index.
                        if (trackList!=null) {
                            if (Constans.user == null) {
                                try {
                                    String deviceId = ((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    int size = list.size();
                                    String albumTitle = trackList.getAlbumTitle();
                                    String coverUrlLarge1 = trackList.getCoverUrlLarge();
                                    OtherUtils.saveVoice(albumid, albumTitle, (position + 1) + "", size + "", coverUrlLarge1, deviceId, track.getTrackTitle(), position + "");
                                } catch (SecurityException e) {
                                    // no device ID without the phone-state permission: the play is not recorded
                                }
                            } else {
                                int size = list.size();
                                String albumTitle = trackList.getAlbumTitle();
                                String coverUrlLarge1 = trackList.getCoverUrlLarge();
                                OtherUtils.saveVoice(albumid, albumTitle, (position + 1) + "", size + "", coverUrlLarge1, Constans.user.getTelphone(), track.getTrackTitle(), position + "");
                            }
                        }
                    }
                } else {
                    // With no single entry stored, the play is recorded first, then the position
                    // is appended and playback starts at it.
                    if (trackList!=null) {
                        if (Constans.user == null) {
                            try {
                                String deviceId = ((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                int size = list.size();
                                String albumTitle = trackList.getAlbumTitle();
                                String coverUrlLarge1 = trackList.getCoverUrlLarge();
                                OtherUtils.saveVoice(albumid, albumTitle, (position + 1) + "", size + "", coverUrlLarge1, deviceId, track.getTrackTitle(), position + "");
                            } catch (SecurityException e) {
                                // no device ID without the phone-state permission: the play is not recorded
                            }
                        } else {
                            int size = list.size();
                            String albumTitle = trackList.getAlbumTitle();
                            String coverUrlLarge1 = trackList.getCoverUrlLarge();
                            OtherUtils.saveVoice(albumid, albumTitle, (position + 1) + "", size + "", coverUrlLarge1, Constans.user.getTelphone(), track.getTrackTitle(), position + "");
                        }
                    }
                    positionList.add(position);
                    instance.playList(list,position);
                }
                if (mtracksitemClickListener!=null){
                    mtracksitemClickListener.tracksitemViewClickListener(coverUrlLarge,trackTitle);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    @Override
    public void onClick(View v) {
        // Playback starts first. The play is then recorded by the same rules as a play-icon tap,
        // with the tag supplying the 1-based number, the title and the 0-based index.
        instance.playList(list, (Integer) v.getTag());
        if (trackList!=null) {
            if (Constans.user == null) {
                try {
                    String deviceId = ((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    int size = list.size();
                    String albumTitle = trackList.getAlbumTitle();
                    String coverUrlLarge = trackList.getCoverUrlLarge();
                    OtherUtils.saveVoice(albumid, albumTitle, ((Integer) v.getTag() + 1) + "", size + "", coverUrlLarge, deviceId, list.get(((Integer) v.getTag())).getTrackTitle(), v.getTag() + "");
                } catch (SecurityException e) {
                    // no device ID without the phone-state permission: the play is not recorded
                }
            } else {
                int size = list.size();
                String albumTitle = trackList.getAlbumTitle();
                String coverUrlLarge = trackList.getCoverUrlLarge();
                OtherUtils.saveVoice(albumid, albumTitle, ((Integer) v.getTag() + 1) + "", size + "", coverUrlLarge, Constans.user.getTelphone(), list.get(((Integer) v.getTag())).getTrackTitle(), v.getTag() + "");
            }
        }

        Intent intent = new Intent(context, TrucksItemActivity.class);
        // Needed for startActivity when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra("list", (ArrayList) list);
        context.startActivity(intent);
        // Makes the tapped row the single entry, or appends it when the list is not at one entry;
        // unlike the play-icon path, no rebind is requested here.
        if (positionList.size() == 1) {
            if (positionList.get(0).intValue() != (Integer) v.getTag()) {
                positionList.clear();
                positionList.add((Integer) v.getTag());
            }
        } else {
            positionList.add((Integer) v.getTag());
        }
        if (mtracksitemClickListener != null) {
            mtracksitemClickListener.tucksItemClickListener();
        }
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {
        // A single entry is swapped for 99999 rather than removed, so the list keeps one entry and
        // onBindViewHolder draws every row whose position differs from it with the gray icon.
        if (positionList.size() == 1) {
            positionList.clear();
            positionList.add(99999);
        }

    }

    @Override
    public void onPlayStop() {
        // Same rewrite as onPlayPause.
        if (positionList.size() == 1) {
            positionList.clear();
            positionList.add(99999);
        }

    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel playableModel, PlayableModel model1) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int percent) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {

    }

    @Override
    public boolean onError(XmPlayerException e) {
        return false;
    }

    /**
     * Looks each row view up by id once, when the holder is created, so binding only sets values.
     */
    static class MyAlbumHolder extends RecyclerView.ViewHolder {
        private TextView album_num;
        private TextView albun_item_title;
        private TextView albun_item_sum;
        private ImageView album_play;
        private RelativeLayout albumtrucks_rl;
        private LinearLayout album_item_txt_container;
        private ImageView playing;

        public MyAlbumHolder(View itemView) {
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
            album_item_txt_container = (LinearLayout) itemView.findViewById(R.id.album_item_txt_container);
        }
    }

    public void setTucksItemClickListener(TucksItemClickListener listener) {
        mtracksitemClickListener=listener;
    }
    /**
     * tucksItemClickListener fires after a row tap; tracksitemViewClickListener fires after a
     * play-icon tap with that track's cover and title.
     */
    public interface TucksItemClickListener{
        void tucksItemClickListener();
        void tracksitemViewClickListener(String coverUrlLarge,String trackTitle);
    }
}
