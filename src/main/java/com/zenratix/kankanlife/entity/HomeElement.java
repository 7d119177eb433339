/*
 * Holds a title and an int icon, read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class HomeElement {
    private String title;
    private int icon;

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
