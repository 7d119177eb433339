/*
 * Holds a state code and a list of menu entries, each with an int id, a menuName, two icon strings
 * (menuIcon and gifIcon), a menuTag, a type and a content string. All values except id and state
 * are strings, and every field is read through getters only.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class HomeQhbBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String menuName;
        private String menuIcon;
        private String gifIcon;
        private String menuTag;
        private String type;
        private String content;

        public int getId() {
            return id;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public String getGifIcon() {
            return gifIcon;
        }

        public String getMenuTag() {
            return menuTag;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
