/*
 * Models a news feed reply with a user id, feed type, visit time, status code and a list of items,
 * plus an inner class describing one item with channel, counts, picture links, source, time, URL,
 * title and view type. Every value is reached through plain getters and setters that store and
 * return the reference as given, with no checks or copies. News_listEntity is a non-static inner
 * class, so creating one needs an existing NewNewsBean instance, as in outer.new
 * News_listEntity().
 */
package com.zenratix.kankanlife.entity;

import java.util.concurrent.CopyOnWriteArrayList;

public class NewNewsBean {
    private String usr_id;

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * are seen by both.
     */
    public void setNews_list(CopyOnWriteArrayList<Object> news_list) {
        this.news_list = news_list;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    /**
     * status is a primitive int, so it reads 0 until set; a zero therefore does not show whether a
     * value was ever supplied.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public CopyOnWriteArrayList<Object> getNews_list() {
        return news_list;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * news_list : []
     * news_type : recent
     * visit_time : 2018-05-09 13:12:25
     * status : 0
     */


    private String news_type;
    private String visit_time;
    /**
     * Elements are typed as Object, so callers must cast each entry; the copy-on-write list copies
     * its backing array on every write, letting readers iterate without
     * ConcurrentModificationException while another thread adds.
     */
    private CopyOnWriteArrayList<Object> news_list;
    private int status;

    public class News_listEntity {

        /**
         * news_channel : 0
         * loc_url :
         * total_num : 1
         * news_num : 1
         * news_type : imgarticle5
         * thumbnail_pic_s01 : http://203.0.113.10:30080/uploadFiles/news/imgs/pic01.jpg
         * thumbnail_pic_s02 : http://203.0.113.10:30080/uploadFiles/news/imgs/pic02.jpg
         * thumbnail_pic_s03 : http://203.0.113.10:30080/uploadFiles/news/imgs/pic03.jpg
         */
        private String news_channel;
        private String loc_url;
        private String total_num;
        private String news_num;
        private String news_type;
        /**
         * The three picture fields are public, so they can be changed directly as well as through
         * the thumbnail accessors below.
         */
        public String news_pic_01;
        public String news_pic_02;
        public String news_pic_03;
        /**
         * Separate from the three numbered picture fields; it has its own getter and setter.
         */
        private String news_pic;
        /**
         * news_from : 凤凰网
         * news_time : 2018-05-09 13:12:25
         * news_url : http://news.example/articles/detail.do?newsId=xxxxxxxx
         * title : 标题
         * view_type : 0
         * news_time_s : 1525890745
         */
        private String news_from;
        private String news_time;
        private String news_url;
        private String title;
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int view_type;
        /**
         * Held as a long, unlike the text news_time, so numeric times can be compared or sorted
         * without parsing.
         */
        private long news_time_s;

        public String getNews_channel() {
            return news_channel;
        }

        public void setNews_channel(String news_channel) {
            this.news_channel = news_channel;
        }

        public String getLoc_url() {
            return loc_url;
        }

        public void setLoc_url(String loc_url) {
            this.loc_url = loc_url;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getNews_num() {
            return news_num;
        }

        public void setNews_num(String news_num) {
            this.news_num = news_num;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        /**
         * Named thumbnail_pic_s01 but backed by news_pic_01; the same pairing holds for s02 and
         * s03, so a search by field name will not find these accessors.
         */
        public String getThumbnail_pic_s01() {
            return news_pic_01;
        }

        public void setThumbnail_pic_s01(String news_pic_01) {
            this.news_pic_01 = news_pic_01;
        }

        public String getThumbnail_pic_s02() {
            return news_pic_02;
        }

        public void setThumbnail_pic_s02(String news_pic_02) {
            this.news_pic_02 = news_pic_02;
        }

        public String getThumbnail_pic_s03() {
            return news_pic_03;
        }

        public void setThumbnail_pic_s03(String news_pic_03) {
            this.news_pic_03 = news_pic_03;
        }
        public void setNews_pic( String news_pic) {
            this.news_pic = news_pic;
        }
        public void setView_type( int view_type) {
            this.view_type = view_type;
        }
        public void setNews_from( String news_from) {
            this.news_from = news_from;
        }

        public void setNews_time( String news_time) {
            this.news_time = news_time;
        }

        public void setNews_url( String news_url) {
            this.news_url = news_url;
        }

        public void setTitle( String title) {
            this.title = title;
        }


        public void setNews_time_s( long news_time_s) {
            this.news_time_s = news_time_s;
        }


        public String getNews_pic() {
            return news_pic;
        }

        public int getView_type() {
            return view_type;
        }

        public String getNews_from() {
            return news_from;
        }

        public String getNews_time() {
            return news_time;
        }


        public String getNews_url() {
            return news_url;
        }

        public String getTitle() {
            return title;
        }

        public long getNews_time_s() {
            return news_time_s;
        }
    }
}
