/*
 * Wraps a list of sleep entries as a XimalayaResponse subtype. Each entry carries an id, a kind
 * text, a title and two cover urls, one of them marked pad.
 */
package com.zenratix.kankanlife.xmly.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class MySleepBean extends XimalayaResponse {
    private List<SleepBean> list;

    /**
     * This is the only constructor, so every instance is built with a list; a null argument is
     * stored as given.
     */
    public MySleepBean(List<SleepBean> list) {
        this.list = list;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SleepBean> getList() {
        return list;
    }

    public void setList(List<SleepBean> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be created without a MySleepBean instance.
     */
    public static class SleepBean {

        private int id;
        private String kind;
        private String topic_cover_url;
        private String topic_title;
        /**
         * Kept apart from topic_cover_url; nothing here falls back from one url to the other.
         */
        private String pad_topic_cover_url;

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

        public String getTopic_cover_url() {
            return topic_cover_url;
        }

        public void setTopic_cover_url(String topic_cover_url) {
            this.topic_cover_url = topic_cover_url;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public void setTopic_title(String topic_title) {
            this.topic_title = topic_title;
        }

        public String getPad_topic_cover_url() {
            return pad_topic_cover_url;
        }

        public void setPad_topic_cover_url(String pad_topic_cover_url) {
            this.pad_topic_cover_url = pad_topic_cover_url;
        }
    }
}
