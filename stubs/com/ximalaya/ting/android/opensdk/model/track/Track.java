// Stand-in for the Ximalaya open SDK's Track (com.ximalaya.ting.android.opensdk.model.track).
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

public class Track extends PlayableModel {
    private long id;
    private String trackTitle;
    private String coverUrlLarge;
    private long playCount;
    private String playUrl32;
    private SubordinatedAlbum album;

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getPlayUrl32() {
        return playUrl32;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }
}
