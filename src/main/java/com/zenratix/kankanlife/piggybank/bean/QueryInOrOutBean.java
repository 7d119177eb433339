/*
 * Holds eight String values, CARDNBR through RETMSG, each behind a plain getter and setter, plus a
 * toString that prints them in declaration order. Every field starts null and changes only through
 * its own setter.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * Unlike QueryBuyOrSellBean, this class does not implement Serializable, so writing an instance
 * with Java object serialization throws NotSerializableException.
 */
public class QueryInOrOutBean {

    private String CARDNBR;
    private String OLDSEQNO;
    private String AMOUNT;
    private String OLDSTATU;
    private String OLDTRDATE;
    private String OLDTRTIME;
    private String RETCODE;
    private String RETMSG;

    public String getCARDNBR() {
        return CARDNBR;
    }

    public void setCARDNBR(String CARDNBR) {
        this.CARDNBR = CARDNBR;
    }

    public String getOLDSEQNO() {
        return OLDSEQNO;
    }

    public void setOLDSEQNO(String OLDSEQNO) {
        this.OLDSEQNO = OLDSEQNO;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getOLDSTATU() {
        return OLDSTATU;
    }

    public void setOLDSTATU(String OLDSTATU) {
        this.OLDSTATU = OLDSTATU;
    }

    public String getOLDTRDATE() {
        return OLDTRDATE;
    }

    public void setOLDTRDATE(String OLDTRDATE) {
        this.OLDTRDATE = OLDTRDATE;
    }

    public String getOLDTRTIME() {
        return OLDTRTIME;
    }

    public void setOLDTRTIME(String OLDTRTIME) {
        this.OLDTRTIME = OLDTRTIME;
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
     * Prints every field as NAME='value' in declaration order, with null shown as 'null'. For a
     * fresh instance the result is QueryInOrOutBean{CARDNBR='null', OLDSEQNO='null', and so on
     * through RETMSG='null'}.
     */
    @Override
    public String toString() {
        return "QueryInOrOutBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", OLDSEQNO='" + OLDSEQNO + '\'' +
                ", AMOUNT='" + AMOUNT + '\'' +
                ", OLDSTATU='" + OLDSTATU + '\'' +
                ", OLDTRDATE='" + OLDTRDATE + '\'' +
                ", OLDTRTIME='" + OLDTRTIME + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
