/*
 * Player screen that mirrors XmPlayerManager's state rather than keeping its own. Title, covers
 * and play state are read from the player in onResume, and the player callbacks inherited from
 * XMLYBaseActivty keep them current. The buttons act on the player's common track list and current
 * index, and previous and next replay that list from the neighbouring index. The play list opens
 * in a bottom sheet, and a pick from it closes this screen.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 播放页: the track the player is on (started by the album, history and list screens), its cover
 * spinning while it plays, play/pause, previous and next, and the play list.
 */
public class TrucksItemActivity extends XMLYBaseActivty {
    ImageView trucksitemBg;
    ImageView trucksitemReturn;
    LinearLayout timeLl;
    TextView playingList;
    ImageView playingLast;
    ImageView playStop;
    ImageView playingNext;
    TextView zw;
    TextView trucksitemTitle;
    CircleImageView centerImg;
    TextView sumTime;
    AppCompatSeekBar ttVideoSeekbar;
    TextView playTime;

    private XmPlayerManager mPlayerManager;
    private Animation mLoadingAnim;
    private BottomSheetDialog mListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trucks_item);
        ButterKnife.bind(this);
        mPlayerManager = XmPlayerManager.getInstance(this);
        // The cover rotation starts while playing and is cleared on pause, stop or completion.
        mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.albumrotaanim);
        // The bar shows the progress the player reports.
        ttVideoSeekbar.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up track or play-state changes made while the screen was hidden.
        showTrack();
        showPlayState(mPlayerManager.isPlaying());
    }

    private List<Track> getTracks() {
        return mPlayerManager.getCommonTrackList().getTracks();
    }

    /**
     * 当前声音的标题、封面
     */
    private void showTrack() {
        List<Track> tracks = getTracks();
        int index = mPlayerManager.getCurrentIndex();
        // An index outside the list shows the notice and leaves the covers as they were.
        if (index < 0 || index >= tracks.size()) {
            trucksitemTitle.setText("暂无播放内容");
            return;
        }
        Track track = tracks.get(index);
        trucksitemTitle.setText(track.getTrackTitle());
        // Glide.with throws for a destroyed activity, and player callbacks can call showTrack
        // after that point.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).load(track.getCoverUrlLarge()).into(centerImg);
            // The background is the same cover, blurred by BlurTransformation.
            Glide.with(this).load(track.getCoverUrlLarge()).transform(new BlurTransformation(this)).into(trucksitemBg);
        }
    }

    private void showPlayState(boolean playing) {
        if (playing) {
            playStop.setImageResource(R.drawable.stoping);
            centerImg.startAnimation(mLoadingAnim);
        } else {
            playStop.setImageResource(R.drawable.playing_gray);
            centerImg.clearAnimation();
        }
    }

    /**
     * Click handler for the screen's buttons, chosen by view id; the list and index are read once
     * per tap.
     */
    public void onViewClicked(View v) {
        List<Track> tracks = getTracks();
        int index = mPlayerManager.getCurrentIndex();
        switch (v.getId()) {
            case R.id.trucksitem_return:
                finish();
                break;
            case R.id.playing_list:
                showPlayList(tracks);
                break;
            case R.id.playing_last:
                // At index 0 or below there is no previous track; index 3 replays the whole list
                // from index 2.
                if (index <= 0) {
                    OtherTools.shortToast("已经是第一个了");
                } else {
                    mPlayerManager.playList(tracks, index - 1);
                }
                break;
            case R.id.play_stop:
                if (mPlayerManager.isPlaying()) {
                    mPlayerManager.pause();
                } else if (index >= 0 && index < tracks.size()) {
                    mPlayerManager.play();
                }
                break;
            case R.id.playing_next:
                // With 5 tracks, index 4 is the last: 4 + 1 >= 5 shows the toast.
                if (index + 1 >= tracks.size()) {
                    OtherTools.shortToast("已经是最后一个了");
                } else {
                    mPlayerManager.playList(tracks, index + 1);
                }
                break;
            case R.id.zw:
                // 占位: keeps taps on the cover area from reaching the views behind it.
                break;
        }
    }

    /**
     * 播放列表; a tap plays that track and opens a new player screen, so this one closes.
     */
    private void showPlayList(List<Track> tracks) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemBottomMenuAdapter adapter = new ItemBottomMenuAdapter(this, tracks);
        adapter.setTucksItemClickListener(new ItemBottomMenuAdapter.BottomMenuItemClickListener() {
            @Override
            public void bottomMenuTracksitemViewClickListener(String albumId, String albumData) {
            }

            @Override
            public void bottomMenuTucksItemClickListener() {
                // The sheet is dismissed before finish so its window does not outlive the
                // activity.
                mListDialog.dismiss();
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        mListDialog = new BottomSheetDialog(this);
        mListDialog.setContentView(recyclerView);
        mListDialog.show();
    }

    private String formatTime(int millis) {
        // Integer division drops the milliseconds: 125999 ms gives 125 s, shown as 02:05. Minutes
        // never wrap into hours, so 3600000 ms shows 60:00.
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
        super.onSoundSwitch(lastModel, curModel);
        showTrack();
        // A new sound resets the bar and the elapsed time until the first progress callback
        // arrives.
        ttVideoSeekbar.setProgress(0);
        playTime.setText(formatTime(0));
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        // This and the three ending callbacks keep the button icon and the cover rotation in step
        // with the player.
        showPlayState(true);
    }

    @Override
    public void onPlayPause() {
        super.onPlayPause();
        showPlayState(false);
    }

    @Override
    public void onPlayStop() {
        super.onPlayStop();
        showPlayState(false);
    }

    @Override
    public void onSoundPlayComplete() {
        super.onSoundPlayComplete();
        showPlayState(false);
    }

    @Override
    public void onPlayProgress(int currPos, int duration) {
        super.onPlayProgress(currPos, duration);
        // The bar works in milliseconds, with max set to the duration on every callback and
        // progress to the position.
        ttVideoSeekbar.setMax(duration);
        ttVideoSeekbar.setProgress(currPos);
        playTime.setText(formatTime(currPos));
        sumTime.setText(formatTime(duration));
    }
}
