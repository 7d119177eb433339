/*
 * Holds a reply with an int state, a describe text and a list of track history entries, each
 * giving an album id, a record id, a listen index, a listen title and a phone value. The setters
 * and getters pass values through as given, with no checks.
 */
package com.zenratix.kankanlife.xmly.bean;

import java.util.List;

public class HistoryTracksBean {

    private List<DataEntity> result;
    private int state;
    private String describe;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResult(List<DataEntity> result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<DataEntity> getResult() {
        return result;
    }

    /**
     * As a non-static inner class, each DataEntity needs an enclosing HistoryTracksBean instance
     * to be created.
     */
    public class DataEntity {

        private int albumid;
        private int id;
        /**
         * Defaults to 0 when never set, as do albumid and id, so an unset value reads the same as
         * a real 0.
         */
        private int listenindex;
        private String listentitle;
        private String phone;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAlbumid(int albumid) {
            this.albumid = albumid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setListenindex(int listenindex) {
            this.listenindex = listenindex;
        }

        public void setListentitle(String listentitle) {
            this.listentitle = listentitle;
        }

        public String getPhone() {
            return phone;
        }

        public int getAlbumid() {
            return albumid;
        }

        public int getId() {
            return id;
        }

        public int getListenindex() {
            return listenindex;
        }

        public String getListentitle() {
            return listentitle;
        }
    }
}
