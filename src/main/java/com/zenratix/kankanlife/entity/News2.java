/*
 * News item fixed at construction: the constructor takes all six strings and no setter exists. It
 * carries the same fields as JuHeNewsBean's items, plus url.
 */
package com.zenratix.kankanlife.entity;

public class News2 {
    private String title;
    private String date;
    private String category;
    private String author_name;
    private String url;
    private String thumbnail_pic_s;

    /**
     * Arguments follow field order; all six are strings, so swapping two still compiles and
     * silently stores them in the wrong fields.
     */
    public News2(String title, String date, String category, String author_name, String url, String thumbnail_pic_s) {
        this.title = title;
        this.date = date;
        this.category = category;
        this.author_name = author_name;
        this.url = url;
        this.thumbnail_pic_s = thumbnail_pic_s;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail_pic_s() {
        return thumbnail_pic_s;
    }
}
