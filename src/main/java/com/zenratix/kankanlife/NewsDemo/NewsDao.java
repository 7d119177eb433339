/*
 * Plain holder for one news item's title, link URL and picture URL. Title and link have a getter
 * and a setter, and the picture URL has a setter.
 */
package com.zenratix.kankanlife.NewsDemo;

public class NewsDao {
    private String title;
    private String linkUrl;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
