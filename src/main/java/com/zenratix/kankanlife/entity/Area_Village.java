/*
 * Holds a village id and village name, read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class Area_Village {
    private long village_id;
    private String village_name;

    public long getVillage_id() {
        return village_id;
    }

    public String getVillage_name() {
        return village_name;
    }
}
