/*
 * Holds a card number, name, two balances and two result fields as Strings, with getters, setters
 * and a toString that prints all six.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * <pre>
 * 小金库信息查询
 *     </pre>
 */

public class QueryAccountBean {

    private String CARDNBR;
    private String NAME;
    /**
     * AVAIL_BAL and CURR_BAL are separate texts; nothing derives one from the other or checks how
     * they relate, so both must be set and any comparison needs parsing first.
     */
    private String AVAIL_BAL;
    private String CURR_BAL;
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

    public String getAVAIL_BAL() {
        return AVAIL_BAL;
    }

    public void setAVAIL_BAL(String AVAIL_BAL) {
        this.AVAIL_BAL = AVAIL_BAL;
    }

    public String getCURR_BAL() {
        return CURR_BAL;
    }

    public void setCURR_BAL(String CURR_BAL) {
        this.CURR_BAL = CURR_BAL;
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
        // Unset fields print as null, for example AVAIL_BAL='null', rather than throwing.
        return "QueryAccountBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", NAME='" + NAME + '\'' +
                ", AVAIL_BAL='" + AVAIL_BAL + '\'' +
                ", CURR_BAL='" + CURR_BAL + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
