/*
 * Serializable holder for identity card data plus a code and msg, so a whole instance can travel
 * in an Intent extra. Every field is a String with a getter only.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;

public class IdCardBean implements Serializable {
    private String code;
    private String msg;
    private String name;
    private String sex;
    private String nationality;
    /**
     * birthDate and validity stay as text; no date parsing happens here.
     */
    private String birthDate;
    private String address;
    private String idno;
    private String authority;
    private String validity;
    private String virtualCardNo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNationality() {
        return nationality;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getAddress() {
        return address;
    }

    public String getIdno() {
        return idno;
    }

    public String getAuthority() {
        return authority;
    }

    public String getValidity() {
        return validity;
    }

    public String getVirtualCardNo() {
        return virtualCardNo;
    }
}
