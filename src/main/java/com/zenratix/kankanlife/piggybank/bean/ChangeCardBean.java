/*
 * Holds the String fields of a card-change result behind getters and setters, and is Serializable
 * so instances can be written by Java serialization; toString lists every field for logging.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;

/**
 * <pre>
 * 转支付绑定变更卡
 *     </pre>
 */

public class ChangeCardBean implements Serializable {

    private String CARDNBR;
    private String NAME;
    /**
     * SIGNFLAG and AMT_FLG are plain text with no allowed set of values enforced here, so any
     * value a setter receives is stored as is.
     */
    private String SIGNFLAG;
    /**
     * TXNDATE and TXNTIME are kept as two separate strings; nothing joins or checks them, so code
     * needing one instant must combine and parse both.
     */
    private String TXNDATE;
    private String TXNTIME;
    private String AMT_FLG;
    private String RETCODE;
    private String RETMSG;

    public String getCARDNBR() {
        return CARDNBR;
    }

    public void setCARDNBR(String CARDNBR) {
        this.CARDNBR = CARDNBR;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSIGNFLAG() {
        return SIGNFLAG;
    }

    public void setSIGNFLAG(String SIGNFLAG) {
        this.SIGNFLAG = SIGNFLAG;
    }

    public String getTXNDATE() {
        return TXNDATE;
    }

    public void setTXNDATE(String TXNDATE) {
        this.TXNDATE = TXNDATE;
    }

    public String getTXNTIME() {
        return TXNTIME;
    }

    public void setTXNTIME(String TXNTIME) {
        this.TXNTIME = TXNTIME;
    }

    public String getAMT_FLG() {
        return AMT_FLG;
    }

    public void setAMT_FLG(String AMT_FLG) {
        this.AMT_FLG = AMT_FLG;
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
        // Fields never set appear as null in the output, for example NAME='null'.
        return "ChangeCardBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", NAME='" + NAME + '\'' +
                ", SIGNFLAG='" + SIGNFLAG + '\'' +
                ", TXNDATE='" + TXNDATE + '\'' +
                ", TXNTIME='" + TXNTIME + '\'' +
                ", AMT_FLG='" + AMT_FLG + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
