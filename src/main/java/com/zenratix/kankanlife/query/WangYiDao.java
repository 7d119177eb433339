/*
 * Mirrors a news-list reply as three lists of nested item types. Each item carries a title, a link
 * and pictures, and each picture is a PicInfoBean holding one url string. Only getters exist, so
 * values come from reflective parsing. A list missing from the reply stays null, so callers must
 * check it before iterating.
 */
package com.zenratix.kankanlife.query;

import java.util.List;

/**
 * 新闻列表接口的 JSON: 头条(list)、直播(live)、新闻(news)三组
 */
public class WangYiDao {

    private List<ListBean> list;
    private List<LiveBean> live;
    private List<NewsBean> news;

    public List<ListBean> getList() {
        return list;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * The only item type with a digest field, besides the title, link and pictures shared with
     * LiveBean and NewsBean.
     */
    public static class ListBean {
        private String title;
        private String digest;
        private String link;
        private List<PicInfoBean> picInfo;

        public String getTitle() {
            return title;
        }

        public String getDigest() {
            return digest;
        }

        public String getLink() {
            return link;
        }

        /**
         * Null when the reply omits pictures and possibly empty otherwise, so reading the first
         * url needs a null and size check.
         */
        public List<PicInfoBean> getPicInfo() {
            return picInfo;
        }
    }

    public static class LiveBean {
        private String title;
        private String link;
        private List<PicInfoBean> picInfo;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public List<PicInfoBean> getPicInfo() {
            return picInfo;
        }
    }

    public static class NewsBean {
        private String title;
        private String link;
        private List<PicInfoBean> picInfo;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public List<PicInfoBean> getPicInfo() {
            return picInfo;
        }
    }

    public static class PicInfoBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
