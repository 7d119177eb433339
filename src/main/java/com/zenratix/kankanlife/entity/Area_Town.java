/*
 * Holds a town id and town name, read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class Area_Town {
    private long town_id;
    private String town_name;

    public long getTown_id() {
        return town_id;
    }

    public String getTown_name() {
        return town_name;
    }
}
