/*
 * Models a XimalayaResponse subtype holding a list of cards. Each card has a title, a cover, an
 * id, a type, a kind, a play count and paid and VIP flags, and may point to one assisted-sleep
 * track, to an assisted-sleep album, or to both. An album in turn holds its own list of track
 * entries. Every type here is a plain holder: setters store values as given and getters return
 * them, with no checks, copies or links between fields, and accessor names keep the snake_case
 * field names, as in getCard_id.
 */
package com.zenratix.kankanlife.xmly.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class OperationCategories extends XimalayaResponse {
    /**
     * Null until setOperationCategories is called, and the getter returns this same reference, so
     * a caller's edits change the list held here.
     */
    private List<OperationCategoriesBean> operationCategories;

    public List<OperationCategoriesBean> getOperationCategories() {
        return operationCategories;
    }

    public void setOperationCategories(List<OperationCategoriesBean> operationCategories) {
        this.operationCategories = operationCategories;
    }

    /**
     * Static nested, so cards can be built on their own without an enclosing OperationCategories.
     */
    public static class OperationCategoriesBean {

        /**
         * Both this field and assisted_sleep_album start null. No code here sets one from the
         * other or ties which is present to kind or card_type, so code that reaches into either
         * has to check it for null first.
         */
        private AssistedSleepTrackBean assisted_sleep_track;
        private String card_cover_url;
        /**
         * Int ids and counts default to 0 when never set, which cannot be told apart here from a
         * real 0.
         */
        private int card_id;
        private String card_title;
        /**
         * A bare int with no named values defined in this code.
         */
        private int card_type;
        /**
         * The three flags default to false and are stored separately, so no combination is ruled
         * out here, such as paid and VIP-free together.
         */
        private boolean is_paid;
        private boolean is_vip_exclusive;
        private boolean is_vip_free;
        private String kind;
        private int play_count;
        /**
         * Unlike the single track field, this album holds its own list of tracks, giving a card
         * one level of nesting: card, then album, then tracks.
         */
        private AssistedSleepAlbumBean assisted_sleep_album;

        public AssistedSleepTrackBean getAssisted_sleep_track() {
            return assisted_sleep_track;
        }

        public void setAssisted_sleep_track(AssistedSleepTrackBean assisted_sleep_track) {
            this.assisted_sleep_track = assisted_sleep_track;
        }

        public String getCard_cover_url() {
            return card_cover_url;
        }

        public void setCard_cover_url(String card_cover_url) {
            this.card_cover_url = card_cover_url;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public String getCard_title() {
            return card_title;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        /**
         * Under JavaBean naming, isIs_paid and setIs_paid describe a boolean property named
         * is_paid, which matches the field.
         */
        public boolean isIs_paid() {
            return is_paid;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public boolean isIs_vip_exclusive() {
            return is_vip_exclusive;
        }

        public void setIs_vip_exclusive(boolean is_vip_exclusive) {
            this.is_vip_exclusive = is_vip_exclusive;
        }

        public boolean isIs_vip_free() {
            return is_vip_free;
        }

        public void setIs_vip_free(boolean is_vip_free) {
            this.is_vip_free = is_vip_free;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        /**
         * Stored on the card itself; it is not summed from the play_count of any attached track.
         */
        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public AssistedSleepAlbumBean getAssisted_sleep_album() {
            return assisted_sleep_album;
        }

        public void setAssisted_sleep_album(AssistedSleepAlbumBean assisted_sleep_album) {
            this.assisted_sleep_album = assisted_sleep_album;
        }

        /**
         * Describes one track attached directly to a card. Its fields match
         * AssistedSleepTracksBean except for the extra pad_custom_cover_url, so converting one
         * type into the other loses that field.
         */
        public static class AssistedSleepTrackBean {

            /**
             * Links to an album by number only; no AssistedSleepAlbumBean object is referenced.
             */
            private int album_id;
            private String bg_video_play_url;
            private String custom_cover_url;
            private String custom_title;
            /**
             * No unit is stated for duration or sample_duration, and nothing here keeps
             * sample_duration at or below duration or ties it to has_sample.
             */
            private int duration;
            /**
             * has_sample, is_free and is_paid are independent flags that default to false.
             */
            private boolean has_sample;
            private boolean is_free;
            private boolean is_paid;
            private String kind;
            /**
             * Stored as given; this type does not sort or number tracks.
             */
            private int order_num;
            /**
             * Each pad_ field sits beside its plain counterpart and is set and read on its own,
             * with no fallback between the two.
             */
            private String pad_bg_video_play_url;
            private String pad_custom_cover_url;
            private int play_count;
            private int sample_duration;
            /**
             * Defaults to 0 when never set.
             */
            private int track_id;

            public int getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(int album_id) {
                this.album_id = album_id;
            }

            public String getBg_video_play_url() {
                return bg_video_play_url;
            }

            public void setBg_video_play_url(String bg_video_play_url) {
                this.bg_video_play_url = bg_video_play_url;
            }

            public String getCustom_cover_url() {
                return custom_cover_url;
            }

            public void setCustom_cover_url(String custom_cover_url) {
                this.custom_cover_url = custom_cover_url;
            }

            public String getCustom_title() {
                return custom_title;
            }

            public void setCustom_title(String custom_title) {
                this.custom_title = custom_title;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public boolean isHas_sample() {
                return has_sample;
            }

            public void setHas_sample(boolean has_sample) {
                this.has_sample = has_sample;
            }

            public boolean isIs_free() {
                return is_free;
            }

            public void setIs_free(boolean is_free) {
                this.is_free = is_free;
            }

            public boolean isIs_paid() {
                return is_paid;
            }

            public void setIs_paid(boolean is_paid) {
                this.is_paid = is_paid;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public String getPad_bg_video_play_url() {
                return pad_bg_video_play_url;
            }

            public void setPad_bg_video_play_url(String pad_bg_video_play_url) {
                this.pad_bg_video_play_url = pad_bg_video_play_url;
            }

            public String getPad_custom_cover_url() {
                return pad_custom_cover_url;
            }

            public void setPad_custom_cover_url(String pad_custom_cover_url) {
                this.pad_custom_cover_url = pad_custom_cover_url;
            }

            public int getPlay_count() {
                return play_count;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public int getSample_duration() {
                return sample_duration;
            }

            public void setSample_duration(int sample_duration) {
                this.sample_duration = sample_duration;
            }

            public int getTrack_id() {
                return track_id;
            }

            public void setTrack_id(int track_id) {
                this.track_id = track_id;
            }
        }

        /**
         * Describes an album attached to a card: a title, a short intro, two cover urls, a kind,
         * an id and its own list of AssistedSleepTracksBean entries.
         */
        public static class AssistedSleepAlbumBean {

            private String custom_cover_url;
            private String custom_short_intro;
            private String custom_title;
            /**
             * The album's number is held in id here, whereas the track types carry it as album_id.
             */
            private int id;
            private String kind;
            private String pad_custom_cover_url;
            /**
             * Null until set, and the getter returns the stored reference, so an empty or null
             * list is passed on as it is.
             */
            private List<AssistedSleepTracksBean> assisted_sleep_tracks;

            public String getCustom_cover_url() {
                return custom_cover_url;
            }

            public void setCustom_cover_url(String custom_cover_url) {
                this.custom_cover_url = custom_cover_url;
            }

            public String getCustom_short_intro() {
                return custom_short_intro;
            }

            public void setCustom_short_intro(String custom_short_intro) {
                this.custom_short_intro = custom_short_intro;
            }

            public String getCustom_title() {
                return custom_title;
            }

            public void setCustom_title(String custom_title) {
                this.custom_title = custom_title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public String getPad_custom_cover_url() {
                return pad_custom_cover_url;
            }

            public void setPad_custom_cover_url(String pad_custom_cover_url) {
                this.pad_custom_cover_url = pad_custom_cover_url;
            }

            public List<AssistedSleepTracksBean> getAssisted_sleep_tracks() {
                return assisted_sleep_tracks;
            }

            public void setAssisted_sleep_tracks(List<AssistedSleepTracksBean> assisted_sleep_tracks) {
                this.assisted_sleep_tracks = assisted_sleep_tracks;
            }

            /**
             * Entry type of an album's track list. It repeats the fields of AssistedSleepTrackBean
             * apart from pad_custom_cover_url, so a track read from an album has no pad cover url
             * of its own.
             */
            public static class AssistedSleepTracksBean {

                /**
                 * As with the single track, this is a plain number, and nothing here checks that
                 * it equals the id of the enclosing album.
                 */
                private int album_id;
                private String bg_video_play_url;
                private String custom_cover_url;
                private String custom_title;
                /**
                 * No unit is stated for duration or sample_duration, and the relation between them
                 * is not checked.
                 */
                private int duration;
                private boolean has_sample;
                private boolean is_free;
                private boolean is_paid;
                private String kind;
                /**
                 * Kept as given; the list is not reordered by it.
                 */
                private int order_num;
                private String pad_bg_video_play_url;
                /**
                 * Defaults to 0 when unset, like every int field in these beans.
                 */
                private int play_count;
                private int sample_duration;
                private int track_id;

                public int getAlbum_id() {
                    return album_id;
                }

                public void setAlbum_id(int album_id) {
                    this.album_id = album_id;
                }

                public String getBg_video_play_url() {
                    return bg_video_play_url;
                }

                public void setBg_video_play_url(String bg_video_play_url) {
                    this.bg_video_play_url = bg_video_play_url;
                }

                public String getCustom_cover_url() {
                    return custom_cover_url;
                }

                public void setCustom_cover_url(String custom_cover_url) {
                    this.custom_cover_url = custom_cover_url;
                }

                public String getCustom_title() {
                    return custom_title;
                }

                public void setCustom_title(String custom_title) {
                    this.custom_title = custom_title;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public boolean isHas_sample() {
                    return has_sample;
                }

                public void setHas_sample(boolean has_sample) {
                    this.has_sample = has_sample;
                }

                public boolean isIs_free() {
                    return is_free;
                }

                public void setIs_free(boolean is_free) {
                    this.is_free = is_free;
                }

                public boolean isIs_paid() {
                    return is_paid;
                }

                public void setIs_paid(boolean is_paid) {
                    this.is_paid = is_paid;
                }

                public String getKind() {
                    return kind;
                }

                public void setKind(String kind) {
                    this.kind = kind;
                }

                public int getOrder_num() {
                    return order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public String getPad_bg_video_play_url() {
                    return pad_bg_video_play_url;
                }

                public void setPad_bg_video_play_url(String pad_bg_video_play_url) {
                    this.pad_bg_video_play_url = pad_bg_video_play_url;
                }

                public int getPlay_count() {
                    return play_count;
                }

                public void setPlay_count(int play_count) {
                    this.play_count = play_count;
                }

                public int getSample_duration() {
                    return sample_duration;
                }

                public void setSample_duration(int sample_duration) {
                    this.sample_duration = sample_duration;
                }

                public int getTrack_id() {
                    return track_id;
                }

                public void setTrack_id(int track_id) {
                    this.track_id = track_id;
                }
            }
        }
    }
}
