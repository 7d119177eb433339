/*
 * Mutable record of one person: a user id, name, identity number and phone, an address from
 * province down to village, a company name, int verify_type and flag codes, two photo URL strings
 * and raw head image bytes. Each value starts at its default, 0 for ints and null for strings and
 * the array, until its setter is called, so a partly filled instance is possible and readers must
 * allow for nulls.
 */
package com.zenratix.kankanlife.entity;

public class OFCollect {
    /**
     * int, so 0 means either unset or a real id of 0; the class cannot tell them apart.
     */
    private int userId;
    private String name;
    private String identityNumber;
    private String phone_number;
    private String province_name;
    private String city_name;
    private String county_name;
    private String town_name;
    private String village_name;
    private String company_name;
    /**
     * verify_type and flag are plain int codes defaulting to 0; this class gives no meaning to
     * their values.
     */
    private int verify_type;
    private int flag;
    private String idCard_photo_url;
    private String ocrHeadUrl;
    private byte[] head_img;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getIdCard_photo_url() {
        return idCard_photo_url;
    }

    public void setIdCard_photo_url(String idCard_photo_url) {
        this.idCard_photo_url = idCard_photo_url;
    }

    public String getOcrHeadUrl() {
        return ocrHeadUrl;
    }

    public void setOcrHeadUrl(String ocrHeadUrl) {
        this.ocrHeadUrl = ocrHeadUrl;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show in this
     * object.
     */
    public void setHead_img(byte[] head_img) {
        this.head_img = head_img;
    }
}
