// Stand-in for the Ximalaya open SDK's XmPlayerManager (com.ximalaya.ting.android.opensdk.player): plays a track list with MediaPlayer.
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK, which plays through its own player service and must be initialised first, this
 * stub plays in the app's process with one MediaPlayer and needs no init.
 */
public class XmPlayerManager {
    /** Nothing loaded yet. */
    static final int STATE_IDLE = 0;
    /** Asked to play: preparing or playing. */
    static final int STATE_STARTED = 3;
    static final int STATE_PAUSED = 5;
    /** Stopped by an error, or the list played to its end. */
    static final int STATE_STOPPED = 6;

    private static XmPlayerManager instance;

    private final List<IXmPlayerStatusListener> listeners = new CopyOnWriteArrayList<>();
    private CommonTrackList trackList = new CommonTrackList(new ArrayList<>());
    private int currentIndex;
    private int status = STATE_IDLE;
    private MediaPlayer player;
    private boolean prepared;

    private XmPlayerManager() {
    }

    /**
     * The context is ignored in this stub.
     */
    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    public CommonTrackList getCommonTrackList() {
        return trackList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getPlayerStatus() {
        return status;
    }

    public boolean isPlaying() {
        return player != null && prepared && status == STATE_STARTED && player.isPlaying();
    }

    public void playList(List<Track> list, int startIndex) {
        List<Track> old = trackList.getTracks();
        PlayableModel last = player != null && currentIndex < old.size() ? old.get(currentIndex) : null;
        trackList = new CommonTrackList(new ArrayList<>(list));
        play(startIndex, last);
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            status = STATE_PAUSED;
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayPause();
            }
        }
    }

    /** Resumes the paused track, or starts the current one when none is loaded. */
    public void play() {
        if (player != null && prepared && status == STATE_PAUSED) {
            player.start();
            status = STATE_STARTED;
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayStart();
            }
        } else if (player == null) {
            play(currentIndex, null);
        }
    }

    private void play(int index, PlayableModel last) {
        release();
        List<Track> tracks = trackList.getTracks();
        if (index < 0 || index >= tracks.size()) {
            return;
        }
        currentIndex = index;
        Track track = tracks.get(index);
        status = STATE_STARTED;
        for (IXmPlayerStatusListener l : listeners) {
            l.onSoundSwitch(last, track);
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        // Listeners never get onPlayProgress or onBufferProgress from this stub, while the SDK
        // reports progress during playback.
        mp.setOnPreparedListener(p -> {
            prepared = true;
            for (IXmPlayerStatusListener l : listeners) {
                l.onBufferingStop();
                l.onSoundPrepared();
            }
            p.start();
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayStart();
            }
        });
        mp.setOnCompletionListener(p -> {
            for (IXmPlayerStatusListener l : listeners) {
                l.onSoundPlayComplete();
            }
            if (currentIndex + 1 < trackList.getTracks().size()) {
                play(currentIndex + 1, track);
            } else {
                release();
                status = STATE_STOPPED;
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            fail("play error " + what + "/" + extra + ": " + track.getPlayUrl32());
            return true;
        });
        try {
            mp.setDataSource(track.getPlayUrl32());
            for (IXmPlayerStatusListener l : listeners) {
                l.onBufferingStart();
            }
            mp.prepareAsync();
        } catch (Exception e) {
            fail("cannot open " + track.getPlayUrl32() + ": " + e.getMessage());
        }
    }

    private void fail(String message) {
        release();
        status = STATE_STOPPED;
        XmPlayerException exception = new XmPlayerException(message);
        for (IXmPlayerStatusListener l : listeners) {
            l.onError(exception);
        }
        for (IXmPlayerStatusListener l : listeners) {
            l.onPlayStop();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
