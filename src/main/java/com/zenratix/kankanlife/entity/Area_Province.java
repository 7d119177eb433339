/*
 * Holds an int provice_id and provice_name; Serializable, so an instance can be put into an Intent
 * or Bundle.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class Area_Province implements Serializable {
    private int provice_id;
    private String provice_name;

    public int getProvice_id() {
        return provice_id;
    }

    public String getProvice_name() {
        return provice_name;
    }
}
