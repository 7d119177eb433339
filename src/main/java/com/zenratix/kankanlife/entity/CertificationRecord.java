/*
 * Holds one certification entry as plain data: a start time, a name, an ID number, a status code
 * with its text and a current address, each read and written through a getter and setter pair that
 * stores values as given, with no checks.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets a record be written out whole; every field is a String or an int,
 * so nothing more is needed for that.
 */
public class CertificationRecord implements Serializable {

    private String createTime; //认证开始时间
    private String personName; //姓名脱敏
    private String identityNumber; //证件号脱敏
    private String suggest; //认证状态描述
    /**
     * Left unset, the status code reads as 0, the int default.
     */
    private int match_state; //认证状态码
    /**
     * Null until setNowAddress is called.
     */
    private String nowAddress;

    public String getNowAddress() {
        return nowAddress;
    }

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
