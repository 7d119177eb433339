/*
 * Mutable holder of a category id and categoryname, both strings, with a getter and setter for
 * each.
 */
package com.zenratix.kankanlife.entity;

public class CategoryBean {
    private String id;
    private String categoryname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }
}
