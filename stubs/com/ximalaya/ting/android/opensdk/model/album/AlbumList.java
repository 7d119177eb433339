// Stand-in for the Ximalaya open SDK's AlbumList (com.ximalaya.ting.android.opensdk.model.album).
package com.ximalaya.ting.android.opensdk.model.album;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * Keeps only the albums, without the paging totals that the SDK's album list carries.
 */
public class AlbumList extends XimalayaResponse {
    private final List<Album> albums;

    public AlbumList(List<Album> albums) {
        this.albums = albums;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
