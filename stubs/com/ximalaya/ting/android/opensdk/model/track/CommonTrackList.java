// Stand-in for the Ximalaya open SDK's CommonTrackList (com.ximalaya.ting.android.opensdk.model.track): the player's play list.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class CommonTrackList {
    private final List<Track> tracks;

    public CommonTrackList(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
