/*
 * Holds a reply made of an int state, a describe text and a list of album history entries, each
 * giving an album id and title, a cover image url, a phone value, a record id and two page
 * indexes. Nothing here fills or checks the values: the setters store them and the getters hand
 * them back unchanged.
 */
package com.zenratix.kankanlife.xmly.bean;

import java.util.List;

public class HistoryAlbumsBean {
    /**
     * Null until setResult is called, and getResult returns this same reference, so changes a
     * caller makes to the list are seen here too.
     */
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
     * As a non-static inner class, each DataEntity is bound to an enclosing HistoryAlbumsBean
     * instance and cannot be created without one.
     */
    public class DataEntity {

        private String phone;
        private String imageurl;
        private int albumid;
        private String albumtitle;
        private int pageindex;
        private int id;
        private int allpageindex;
        public void setPhone(String phone) {
            this.phone = phone;
        }
        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }
        public void setAlbumid(int albumid) {
            this.albumid = albumid;
        }
        public void setAlbumtitle(String albumtitle) {
            this.albumtitle = albumtitle;
        }
        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setAllpageindex(int allpageindex) {
            this.allpageindex = allpageindex;
        }
        public String getPhone() {
            return phone;
        }
        public String getImageurl() {
            return imageurl;
        }
        public int getAlbumid() {
            return albumid;
        }
        public String getAlbumtitle() {
            return albumtitle;
        }
        public int getPageindex() {
            return pageindex;
        }
        public int getId() {
            return id;
        }
        public int getAllpageindex() {
            return allpageindex;
        }

    }
}
