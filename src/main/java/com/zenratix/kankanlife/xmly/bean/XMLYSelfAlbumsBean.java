/*
 * Holds a list of albums, each with an id, a title, a large cover URL and a play count. The field
 * names use underscores.
 */
package com.zenratix.kankanlife.xmly.bean;

import java.util.List;

public class XMLYSelfAlbumsBean {
    private List<AlbumsBean> albums;

    /**
     * Returns null until something assigns the list, because this class has no setter for it.
     */
    public List<AlbumsBean> getAlbums() {
        return albums;
    }

    public static class AlbumsBean {
        private long id;
        private String album_title;
        private String cover_url_large;
        /**
         * The play count is kept as text, not as a number, so any caller that needs to compare
         * counts must parse it first.
         */
        private String play_count;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public String getCover_url_large() {
            return cover_url_large;
        }

        public void setCover_url_large(String cover_url_large) {
            this.cover_url_large = cover_url_large;
        }

        public String getPlay_count() {
            return play_count;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }
    }
}
