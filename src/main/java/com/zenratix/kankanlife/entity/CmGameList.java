/*
 * Models a list of games as nested plain beans whose field names, such as game_lists and
 * h5_game_url, keep their underscores in the accessor names too, so bean property names match the
 * field names exactly. The outer list holds one GameListsBean per game. Each game carries display
 * strings, a list of tags and two nested beans: one with an alternate icon URL and one with an H5
 * game URL and a loading image. No method computes anything; every accessor reads or writes
 * exactly one field.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class CmGameList {

    /**
     * Null until set; nothing here creates an empty list, so a caller iterating it must check for
     * null first.
     */
    private List<GameListsBean> game_lists;

    public List<GameListsBean> getGame_lists() {
        return game_lists;
    }

    public void setGame_lists(List<GameListsBean> game_lists) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getGame_lists.
        this.game_lists = game_lists;
    }

    /**
     * Static nested, so an instance can be created without an outer CmGameList object.
     */
    public static class GameListsBean {

        /**
         * Extra per-game data, holding only an alternate icon URL; null when not set.
         */
        private ExtendBean extend;
        private String game_icon_url;
        private String game_icon_url_square;
        private String game_id;
        private String game_name;
        /**
         * Unlike its siblings this property is camelCase, so its accessor names are getH5Game and
         * setH5Game rather than an underscored form.
         */
        private H5GameBean h5Game;
        private String slogan;
        private String type;
        /**
         * A game may carry several tag strings; the setter keeps the given list reference, not a
         * copy.
         */
        private List<String> type_tag;

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public String getGame_icon_url() {
            return game_icon_url;
        }

        public void setGame_icon_url(String game_icon_url) {
            this.game_icon_url = game_icon_url;
        }

        public String getGame_icon_url_square() {
            return game_icon_url_square;
        }

        public void setGame_icon_url_square(String game_icon_url_square) {
            this.game_icon_url_square = game_icon_url_square;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public H5GameBean getH5Game() {
            return h5Game;
        }

        public void setH5Game(H5GameBean h5Game) {
            this.h5Game = h5Game;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getType_tag() {
            return type_tag;
        }

        public void setType_tag(List<String> type_tag) {
            this.type_tag = type_tag;
        }

        /**
         * Static nested holder for one extra icon URL, kept apart from the plain and square icon
         * URLs of the game itself.
         */
        public static class ExtendBean {

            private String game_icon_url_open;

            public String getGame_icon_url_open() {
                return game_icon_url_open;
            }

            public void setGame_icon_url_open(String game_icon_url_open) {
                this.game_icon_url_open = game_icon_url_open;
            }
        }

        /**
         * Static nested holder for the H5 game's URL and the image shown while it loads.
         */
        public static class H5GameBean {

            private String gameLoadingImg;
            private String h5_game_url;

            public String getGameLoadingImg() {
                return gameLoadingImg;
            }

            public void setGameLoadingImg(String gameLoadingImg) {
                this.gameLoadingImg = gameLoadingImg;
            }

            public String getH5_game_url() {
                return h5_game_url;
            }

            public void setH5_game_url(String h5_game_url) {
                this.h5_game_url = h5_game_url;
            }
        }
    }
}
