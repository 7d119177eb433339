/*
 * Read-only shape of a news list: each entry carries a title, a link and a list of pictures, and
 * each picture is just a URL.
 */
package com.zenratix.kankanlife.NewsDemo;

import java.util.List;

public class NewsOtherDao {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One list entry; its pictures come as a nested list rather than a single URL.
     */
    public static class ListBean {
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

    /**
     * Holds one image URL for an entry.
     */
    public static class PicInfoBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
