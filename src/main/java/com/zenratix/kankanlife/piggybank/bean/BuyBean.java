/*
 * Carries the String fields of a buy result, set one by one through setters and read back through
 * getters, with toString joining every field into one line for logging or display. No method
 * validates or derives a value, so amounts, rates and days stay as the text they were set to.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * <pre>
 * 购买
 *     </pre>
 */

public class BuyBean {

    private String CARDNBR;
    private String ORDERNO;
    /**
     * AMOUNT is text, so arithmetic needs a parse by the caller, and an empty or non-numeric value
     * fails at that parse, not when it is set here.
     */
    private String AMOUNT;
    private String INTSTDAY;
    private String ENDDAY;
    /**
     * INTRATE and INTRATE_DAY are separate fields; neither is computed from the other, so each
     * must be set on its own.
     */
    private String INTRATE;
    private String PAIDINT;
    private String REPOINT;
    private String INTRATE_DAY;
    private String CLPERO_DAY;
    /**
     * BANKORDERNO is independent of ORDERNO; setting one leaves the other unchanged.
     */
    private String BANKORDERNO;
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

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getINTSTDAY() {
        return INTSTDAY;
    }

    public void setINTSTDAY(String INTSTDAY) {
        this.INTSTDAY = INTSTDAY;
    }

    public String getENDDAY() {
        return ENDDAY;
    }

    public void setENDDAY(String ENDDAY) {
        this.ENDDAY = ENDDAY;
    }

    public String getINTRATE() {
        return INTRATE;
    }

    public void setINTRATE(String INTRATE) {
        this.INTRATE = INTRATE;
    }

    public String getPAIDINT() {
        return PAIDINT;
    }

    public void setPAIDINT(String PAIDINT) {
        this.PAIDINT = PAIDINT;
    }

    public String getREPOINT() {
        return REPOINT;
    }

    public void setREPOINT(String REPOINT) {
        this.REPOINT = REPOINT;
    }

    public String getINTRATE_DAY() {
        return INTRATE_DAY;
    }

    public void setINTRATE_DAY(String INTRATE_DAY) {
        this.INTRATE_DAY = INTRATE_DAY;
    }

    public String getCLPERO_DAY() {
        return CLPERO_DAY;
    }

    public void setCLPERO_DAY(String CLPERO_DAY) {
        this.CLPERO_DAY = CLPERO_DAY;
    }

    public String getBANKORDERNO() {
        return BANKORDERNO;
    }

    public void setBANKORDERNO(String BANKORDERNO) {
        this.BANKORDERNO = BANKORDERNO;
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

    @Override
    public String toString() {
        // Builds the text by concatenation, so a field never set prints as the word null inside
        // its quotes, for example CARDNBR='null', which looks the same as a field set to the
        // string "null".
        return "BuyBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", ORDERNO='" + ORDERNO + '\'' +
                ", AMOUNT='" + AMOUNT + '\'' +
                ", INTSTDAY='" + INTSTDAY + '\'' +
                ", ENDDAY='" + ENDDAY + '\'' +
                ", INTRATE='" + INTRATE + '\'' +
                ", PAIDINT='" + PAIDINT + '\'' +
                ", REPOINT='" + REPOINT + '\'' +
                ", INTRATE_DAY='" + INTRATE_DAY + '\'' +
                ", CLPERO_DAY='" + CLPERO_DAY + '\'' +
                ", BANKORDERNO='" + BANKORDERNO + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
