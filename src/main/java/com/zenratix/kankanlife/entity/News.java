/*
 * Holds a title, an image string, a targetUrl and a bak_01 string, all read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class News {
    private String title;
    private String image;
    private String targetUrl;
    private String bak_01;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getBak_01() {
        return bak_01;
    }
}
