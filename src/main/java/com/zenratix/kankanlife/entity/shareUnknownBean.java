/*
 * Holds the title, description and url strings of a share item, exposed through getters only.
 */
package com.zenratix.kankanlife.entity;

public class shareUnknownBean {
    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
