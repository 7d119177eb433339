// Stand-in for the Ximalaya open SDK's TrackList (com.ximalaya.ting.android.opensdk.model.track): one page of an album's tracks.
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * Keeps only the tracks, album title and cover, without the paging totals that the SDK's track
 * list carries.
 */
public class TrackList extends XimalayaResponse {
    private final List<Track> tracks;
    private final String albumTitle;
    private final String coverUrlLarge;

    public TrackList(List<Track> tracks, String albumTitle, String coverUrlLarge) {
        this.tracks = tracks;
        this.albumTitle = albumTitle;
        this.coverUrlLarge = coverUrlLarge;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }
}
