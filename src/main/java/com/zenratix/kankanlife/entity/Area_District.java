/*
 * Holds a county id and county name, read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class Area_District {
    private long county_id;
    private String county_name;

    public long getCounty_id() {
        return county_id;
    }

    public String getCounty_name() {
        return county_name;
    }
}
