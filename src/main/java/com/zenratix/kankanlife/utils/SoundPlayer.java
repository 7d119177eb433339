package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放一段提示音(raw 资源), 同一时间只播一段
 */
public class SoundPlayer {

    private static MediaPlayer sPlayer;

    /**
     * Stops any sound still playing, then plays the raw resource once.
     */
    public static synchronized void play(Context context, int rawId) {
        release();
        sPlayer = MediaPlayer.create(context, rawId);
        if (sPlayer != null) {
            sPlayer.start();
        }
    }

    public static synchronized void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
