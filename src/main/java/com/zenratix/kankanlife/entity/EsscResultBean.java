/*
 * Holds thirteen string values of one result, from an action type and custom scheme through sign
 * level, sign number and sign and valid dates to a business sequence, a QR pay value and a
 * timestamp, each with a plain getter and setter. Every field is a String, dates and codes
 * included, so no format, range or presence is checked, and any field never set reads as null.
 * Nothing links one field to another; a caller must fill or read each one itself.
 */
package com.zenratix.kankanlife.entity;

public class EsscResultBean {
    private String actionType;
    private String customScheme;
    private String signLevel;
    private String signNo;
    private String validDate;
    /**
     * The coded names aab301, aac002, aac003 and aaz571 are kept as they stand, and their accessor
     * names follow them, so renaming a field also renames its getter and setter.
     */
    private String aab301;
    private String signDate;
    private String qrcodePay;
    private String busiSeq;
    private String aac002;
    private String aac003;
    /**
     * Held as a string, so no unit, format or time zone is fixed by this class.
     */
    private String timestamp;
    private String aaz571;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getSignLevel() {
        return signLevel;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getQrcodePay() {
        return qrcodePay;
    }

    public void setQrcodePay(String qrcodePay) {
        this.qrcodePay = qrcodePay;
    }

    public String getBusiSeq() {
        return busiSeq;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAaz571() {
        return aaz571;
    }

    public void setAaz571(String aaz571) {
        this.aaz571 = aaz571;
    }

    /**
     * The customScheme accessors come last although the field is declared second; member order has
     * no effect on behaviour.
     */
    public String getCustomScheme() {
        return customScheme;
    }

    public void setCustomScheme(String customScheme) {
        this.customScheme = customScheme;
    }
}
