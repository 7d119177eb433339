/*
 * Holds sixteen String values, CARDNBR through RETMSG, each with a getter and setter that store
 * and return the value unchanged, and a toString that lists them all. Several fields share names
 * with fields of QueryBuyOrSellBean, such as BANKORDERNO, INT_TOT and INT_DAY, but no code here
 * links the two classes or copies values between them. An instance starts with every field null.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * The class is not Serializable and declares no constructor of its own, so instances are made with
 * the implicit no-argument constructor and then filled through the setters.
 */
public class SellBean {

    private String CARDNBR;
    private String ORDERNO;
    private String BANKORDERNO;
    private String REDEEMNO;
    /**
     * AMOUNT, SUBINT, INT_TOT, TOTALAMT and INT_PAYED are independent strings. No setter
     * recomputes another field, so each must be set explicitly by the code that fills the bean.
     */
    private String AMOUNT;
    private String SUBINT;
    private String INTRATE;
    private String INT_TOT;
    private String TOTALAMT;
    private String INT_PAYED;
    private String CANCL_DATE;
    /**
     * GET_TIME and CANCL_DATE are stored as text in whatever format the setter received, with no
     * date parsing or validation here.
     */
    private String GET_TIME;
    private String INT_DAY;
    private String CANCL_RATE;
    private String RETCODE;
    private String RETMSG;

    public String getCARDNBR() {
        return CARDNBR;
    }

    public void setCARDNBR(String CARDNBR) {
        this.CARDNBR = CARDNBR;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public String getBANKORDERNO() {
        return BANKORDERNO;
    }

    public void setBANKORDERNO(String BANKORDERNO) {
        this.BANKORDERNO = BANKORDERNO;
    }

    public String getREDEEMNO() {
        return REDEEMNO;
    }

    public void setREDEEMNO(String REDEEMNO) {
        this.REDEEMNO = REDEEMNO;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getSUBINT() {
        return SUBINT;
    }

    public void setSUBINT(String SUBINT) {
        this.SUBINT = SUBINT;
    }

    public String getINTRATE() {
        return INTRATE;
    }

    public void setINTRATE(String INTRATE) {
        this.INTRATE = INTRATE;
    }

    public String getINT_TOT() {
        return INT_TOT;
    }

    public void setINT_TOT(String INT_TOT) {
        this.INT_TOT = INT_TOT;
    }

    public String getTOTALAMT() {
        return TOTALAMT;
    }

    public void setTOTALAMT(String TOTALAMT) {
        this.TOTALAMT = TOTALAMT;
    }

    public String getINT_PAYED() {
        return INT_PAYED;
    }

    public void setINT_PAYED(String INT_PAYED) {
        this.INT_PAYED = INT_PAYED;
    }

    public String getCANCL_DATE() {
        return CANCL_DATE;
    }

    public void setCANCL_DATE(String CANCL_DATE) {
        this.CANCL_DATE = CANCL_DATE;
    }

    public String getGET_TIME() {
        return GET_TIME;
    }

    public void setGET_TIME(String GET_TIME) {
        this.GET_TIME = GET_TIME;
    }

    public String getINT_DAY() {
        return INT_DAY;
    }

    public void setINT_DAY(String INT_DAY) {
        this.INT_DAY = INT_DAY;
    }

    public String getCANCL_RATE() {
        return CANCL_RATE;
    }

    public void setCANCL_RATE(String CANCL_RATE) {
        this.CANCL_RATE = CANCL_RATE;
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

    /**
     * Concatenates all sixteen fields as NAME='value' in declaration order. For example, with
     * CARDNBR set to "1" and AMOUNT set to "5", the result begins SellBean{CARDNBR='1',
     * ORDERNO='null', BANKORDERNO='null', REDEEMNO='null', AMOUNT='5'.
     */
    @Override
    public String toString() {
        return "SellBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", ORDERNO='" + ORDERNO + '\'' +
                ", BANKORDERNO='" + BANKORDERNO + '\'' +
                ", REDEEMNO='" + REDEEMNO + '\'' +
                ", AMOUNT='" + AMOUNT + '\'' +
                ", SUBINT='" + SUBINT + '\'' +
                ", INTRATE='" + INTRATE + '\'' +
                ", INT_TOT='" + INT_TOT + '\'' +
                ", TOTALAMT='" + TOTALAMT + '\'' +
                ", INT_PAYED='" + INT_PAYED + '\'' +
                ", CANCL_DATE='" + CANCL_DATE + '\'' +
                ", GET_TIME='" + GET_TIME + '\'' +
                ", INT_DAY='" + INT_DAY + '\'' +
                ", CANCL_RATE='" + CANCL_RATE + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
