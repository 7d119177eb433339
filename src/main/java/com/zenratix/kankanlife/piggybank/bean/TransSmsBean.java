/*
 * Holds five String values, SEND_TIME, SMS_SEQ, VALID_TIME, RETCODE and RETMSG, each behind a
 * getter and setter that store and return it unchanged.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * 交易短信验证码获取
 */

public class TransSmsBean {

    /**
     * No toString is declared, so printing an instance gives Object's default class name and hash
     * code rather than the field values. The times are kept as text without parsing.
     */
    private String SEND_TIME;
    private String SMS_SEQ;
    private String VALID_TIME;
    private String RETCODE;
    private String RETMSG;

    public String getSEND_TIME() {
        return SEND_TIME;
    }

    public void setSEND_TIME(String SEND_TIME) {
        this.SEND_TIME = SEND_TIME;
    }

    public String getSMS_SEQ() {
        return SMS_SEQ;
    }

    public void setSMS_SEQ(String SMS_SEQ) {
        this.SMS_SEQ = SMS_SEQ;
    }

    public String getVALID_TIME() {
        return VALID_TIME;
    }

    public void setVALID_TIME(String VALID_TIME) {
        this.VALID_TIME = VALID_TIME;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }
}
