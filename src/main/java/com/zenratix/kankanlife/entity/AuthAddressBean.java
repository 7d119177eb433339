/*
 * Carries an address chain from province down to village, plus a company name, an int verify_type
 * and a telphoneValue string, as one Serializable object. With no setters and no constructor that
 * takes values, its fields are filled only by deserialization or reflection.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class AuthAddressBean implements Serializable {
    private String provinceName;
    private String cityName;
    private String countryName;
    private String townName;
    private String villageName;
    private String companyName;
    private int verify_type;
    private String telphoneValue;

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

    public String getTelphoneValue() {
        return telphoneValue;
    }

    @Override
    public String toString() {
        // Prints every field, the phone value included; unset strings show as null.
        return "AuthAddressBean{provinceName=" + provinceName + ", cityName=" + cityName + ", countryName=" + countryName + ", townName=" + townName + ", villageName=" + villageName + ", companyName=" + companyName + ", verify_type=" + verify_type + ", telphoneValue=" + telphoneValue + "}";
    }
}
