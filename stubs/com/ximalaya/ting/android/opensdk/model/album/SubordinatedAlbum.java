// Stand-in for the Ximalaya open SDK's SubordinatedAlbum (com.ximalaya.ting.android.opensdk.model.album): the album a track belongs to.
package com.ximalaya.ting.android.opensdk.model.album;

public class SubordinatedAlbum {
    private long albumId;
    private String albumTitle;

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }
}
