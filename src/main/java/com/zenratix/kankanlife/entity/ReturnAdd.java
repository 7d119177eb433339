/*
 * Holds an address split into province, city, country, town and village names, plus a company name
 * and an int verify_type. Every field is read-only from outside. The class is Serializable, so a
 * filled instance can be passed whole between components.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class ReturnAdd implements Serializable {
    private String provinceName;
    private String cityName;
    private String countryName;
    private String townName;
    private String villageName;
    private String companyName;
    /**
     * Because this is a primitive int, it reads 0 when the source leaves it out, never null.
     */
    private int verify_type;

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getTownName() {
        return townName;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getVerify_type() {
        return verify_type;
    }
}
