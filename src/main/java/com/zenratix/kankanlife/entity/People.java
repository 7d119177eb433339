/*
 * Stores one person's record as strings, with a byte array for an image. The fields have get or
 * set accessors. The class is Serializable, so a whole record can be passed between components as
 * a single value. Most fields have both a getter and a setter; a few have only one of the two.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class People implements Serializable {
    private String name;
    private String ID;
    private String sex;
    private String nation;
    /**
     * Age is kept as text, not as a number, so callers must parse it before comparing or doing
     * arithmetic.
     */
    private String age;
    private String address;
    private String province;
    private String city;
    private String countryName;
    private String telephone;
    private String signOffice;
    private String valid;
    /**
     * The setter stores the array reference it is given, and the getter returns that same
     * reference. If a caller changes the array after setHead_img, the change shows through
     * getHead_img.
     */
    private byte[] head_img;
    private String sql_id;
    private String sign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * province, countryName and telephone have setters but no getters in this class, so their
     * values can only be read back through serialization of the whole object.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * signOffice and valid have getters only, and nothing in this class assigns them. They stay
     * null unless a deserialized instance carried values.
     */
    public String getSignOffice() {
        return signOffice;
    }

    public String getValid() {
        return valid;
    }

    public byte[] getHead_img() {
        return head_img;
    }

    public void setHead_img(byte[] head_img) {
        this.head_img = head_img;
    }

    public String getSql_id() {
        return sql_id;
    }

    public void setSql_id(String sql_id) {
        this.sql_id = sql_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
