/*
 * Holds the String fields of a phone-change result behind getters and setters; it is Serializable,
 * and toString writes every field as name='value' pairs.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;

/**
 * <pre>
 * 手机号码变更
 *     </pre>
 */

public class ChangePhoneBean implements Serializable {

    private String CARDNBR;
    private String NAME;
    /**
     * MOPHONE is stored without format or length checks, so any string, including an empty one, is
     * kept as given.
     */
    private String MOPHONE;
    private String RACECODE;
    private String CUSTRREF;
    /**
     * CARD_BIND is text, not a boolean; callers comparing it must match the exact string the
     * setter received, including case.
     */
    private String CARD_BIND;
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

    public String getMOPHONE() {
        return MOPHONE;
    }

    public void setMOPHONE(String MOPHONE) {
        this.MOPHONE = MOPHONE;
    }

    public String getRACECODE() {
        return RACECODE;
    }

    public void setRACECODE(String RACECODE) {
        this.RACECODE = RACECODE;
    }

    public String getCUSTRREF() {
        return CUSTRREF;
    }

    public void setCUSTRREF(String CUSTRREF) {
        this.CUSTRREF = CUSTRREF;
    }

    public String getCARD_BIND() {
        return CARD_BIND;
    }

    public void setCARD_BIND(String CARD_BIND) {
        this.CARD_BIND = CARD_BIND;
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
        // Concatenation turns an unset field into the text null, so CUSTRREF='null' means either
        // unset or set to that word; MOPHONE and NAME are printed in full, so the output carries
        // whatever those fields hold.
        return "ChangePhoneBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", NAME='" + NAME + '\'' +
                ", MOPHONE='" + MOPHONE + '\'' +
                ", RACECODE='" + RACECODE + '\'' +
                ", CUSTRREF='" + CUSTRREF + '\'' +
                ", CARD_BIND='" + CARD_BIND + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
