/*
 * Holds a three-level region of province, city and county as plain strings with getters and
 * setters; nothing checks that the three levels belong together.
 */
package com.zenratix.kankanlife.allowance.bean;

public class ThreeAddressBean {
    private String province;
    private String city;
    private String county;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
