/*
 * Holds a city id and city name, read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class Area_City {
    private long city_id;
    private String city_name;

    public long getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
