/*
 * Plain mutable holder of string fields for place names, company, phone value, time, address and
 * photo, plus one int field, each with a hand-written getter and setter that reads or overwrites
 * it directly.
 */
package com.zenratix.kankanlife.entity;

/**
 * It defines no equals, hashCode or toString and is not Serializable, so instances compare by
 * identity.
 */
public class SuccessInfoBean {
    private String cityName;
    private String companyName;
    private String countryName;
    private String provinceName;
    private String telphoneValue;
    private String townName;
    /**
     * Accessor names keep the field spellings exactly, as in getVafiryTime and getVerifyAdress, so
     * name-based mapping must use them.
     */
    private String vafiryTime;
    private String verifyAdress;
    private String verifyPhoto;
    /**
     * This is the only numeric field, so it reads 0 when never set, while the String fields read
     * null.
     */
    private int verify_type;
    private String villageName;

    public String getCityName() {
        return cityName;
    }

    /**
     * Setters do no validation, so null and empty strings are stored as given.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getTelphoneValue() {
        return telphoneValue;
    }

    public void setTelphoneValue(String telphoneValue) {
        this.telphoneValue = telphoneValue;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getVafiryTime() {
        return vafiryTime;
    }

    public void setVafiryTime(String vafiryTime) {
        this.vafiryTime = vafiryTime;
    }

    public String getVerifyAdress() {
        return verifyAdress;
    }

    public void setVerifyAdress(String verifyAdress) {
        this.verifyAdress = verifyAdress;
    }

    public String getVerifyPhoto() {
        return verifyPhoto;
    }

    public void setVerifyPhoto(String verifyPhoto) {
        this.verifyPhoto = verifyPhoto;
    }

    /**
     * The underscore carries into getVerify_type, so the bean property name is verify_type.
     */
    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
