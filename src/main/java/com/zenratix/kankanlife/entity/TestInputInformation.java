package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class TestInputInformation  implements Serializable {

    private String en_name;
    private String en_ID;
    private String sign;
    private String my_province01;
    private String my_city01;
    private String my_district01;
    private String my_towns;
    private String my_village;
    private String phone01;
    private int style;
    private String company;

    public TestInputInformation(String en_name, String en_ID, String sign, String my_province01, String my_city01, String my_district01, String my_towns, String my_village, String phone01, int style,String company) {
        this.en_name = en_name;
        this.en_ID = en_ID;
        this.sign = sign;
        this.my_province01 = my_province01;
        this.my_city01 = my_city01;
        this.my_district01 = my_district01;
        this.my_towns = my_towns;
        this.my_village = my_village;
        this.phone01 = phone01;
        this.style = style;
        this.company=company;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getEn_ID() {
        return en_ID;
    }

    public void setEn_ID(String en_ID) {
        this.en_ID = en_ID;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMy_province01() {
        return my_province01;
    }

    public void setMy_province01(String my_province01) {
        this.my_province01 = my_province01;
    }

    public String getMy_city01() {
        return my_city01;
    }

    public void setMy_city01(String my_city01) {
        this.my_city01 = my_city01;
    }

    public String getMy_district01() {
        return my_district01;
    }

    public void setMy_district01(String my_district01) {
        this.my_district01 = my_district01;
    }

    public String getMy_towns() {
        return my_towns;
    }

    public void setMy_towns(String my_towns) {
        this.my_towns = my_towns;
    }

    public String getMy_village() {
        return my_village;
    }

    public void setMy_village(String my_village) {
        this.my_village = my_village;
    }

    public String getPhone01() {
        return phone01;
    }

    public void setPhone01(String phone01) {
        this.phone01 = phone01;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

}
