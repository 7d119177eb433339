/*
 * Holds a header of six String values and a list of SUBPACKSBean entries, each entry itself a
 * holder of fourteen String values. Both levels are plain getter and setter holders with no
 * toString, no validation and no derived values. The outer bean only keeps a reference to the list
 * it is given.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.util.List;

public class TransactionListBean {

    private String CARDNBR;
    private String NAME;
    private String STARTDATE;
    private String ENDDATE;
    private String CURRNO;
    private String RTN_IND;
    /**
     * The list starts null rather than empty, so code that iterates the entries must handle a bean
     * whose list was never set.
     */
    private List<SUBPACKSBean> SUBPACKS;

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

    public String getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(String STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public String getCURRNO() {
        return CURRNO;
    }

    public void setCURRNO(String CURRNO) {
        this.CURRNO = CURRNO;
    }

    public String getRTN_IND() {
        return RTN_IND;
    }

    public void setRTN_IND(String RTN_IND) {
        this.RTN_IND = RTN_IND;
    }

    /**
     * Returns the same list object that was set, so adding or removing entries through it changes
     * this bean's contents.
     */
    public List<SUBPACKSBean> getSUBPACKS() {
        return SUBPACKS;
    }

    /**
     * Keeps the caller's list by reference, null allowed, so later changes the caller makes to
     * that list show through getSUBPACKS.
     */
    public void setSUBPACKS(List<SUBPACKSBean> SUBPACKS) {
        this.SUBPACKS = SUBPACKS;
    }

    /**
     * Declared static, so new TransactionListBean.SUBPACKSBean() works with no enclosing instance,
     * and each entry is independent of the bean that holds it.
     */
    public static class SUBPACKSBean {

        private String HS_VALD;
        private String HS_INPD;
        private String HS_RELD;
        private String HS_INPT;
        private String HS_TRNN;
        private String TRANTYPE;
        private String O_R_FLAG;
        private String BILL_AMT;
        private String BILL_AMS;
        private String AUTHCODE;
        private String DESLINE;
        /**
         * BILL_AMT, BILL_AMS and CURR_BAL are stored as text and are never compared or combined
         * here, so each entry's values stay exactly as set.
         */
        private String CURR_BAL;
        private String NOTE;
        private String FORCARDNBR;

        public String getHS_VALD() {
            return HS_VALD;
        }

        public void setHS_VALD(String HS_VALD) {
            this.HS_VALD = HS_VALD;
        }

        public String getHS_INPD() {
            return HS_INPD;
        }

        public void setHS_INPD(String HS_INPD) {
            this.HS_INPD = HS_INPD;
        }

        public String getHS_RELD() {
            return HS_RELD;
        }

        public void setHS_RELD(String HS_RELD) {
            this.HS_RELD = HS_RELD;
        }

        public String getHS_INPT() {
            return HS_INPT;
        }

        public void setHS_INPT(String HS_INPT) {
            this.HS_INPT = HS_INPT;
        }

        public String getHS_TRNN() {
            return HS_TRNN;
        }

        public void setHS_TRNN(String HS_TRNN) {
            this.HS_TRNN = HS_TRNN;
        }

        public String getTRANTYPE() {
            return TRANTYPE;
        }

        public void setTRANTYPE(String TRANTYPE) {
            this.TRANTYPE = TRANTYPE;
        }

        /**
         * Under JavaBeans naming this pair yields a property named o_R_FLAG, not O_R_FLAG, because
         * the second character is an underscore rather than a capital. The other names in this
         * class, such as HS_VALD, keep their case because their first two letters are capitals.
         */
        public String getO_R_FLAG() {
            return O_R_FLAG;
        }

        public void setO_R_FLAG(String O_R_FLAG) {
            this.O_R_FLAG = O_R_FLAG;
        }

        public String getBILL_AMT() {
            return BILL_AMT;
        }

        public void setBILL_AMT(String BILL_AMT) {
            this.BILL_AMT = BILL_AMT;
        }

        public String getBILL_AMS() {
            return BILL_AMS;
        }

        public void setBILL_AMS(String BILL_AMS) {
            this.BILL_AMS = BILL_AMS;
        }

        public String getAUTHCODE() {
            return AUTHCODE;
        }

        public void setAUTHCODE(String AUTHCODE) {
            this.AUTHCODE = AUTHCODE;
        }

        public String getDESLINE() {
            return DESLINE;
        }

        public void setDESLINE(String DESLINE) {
            this.DESLINE = DESLINE;
        }

        public String getCURR_BAL() {
            return CURR_BAL;
        }

        public void setCURR_BAL(String CURR_BAL) {
            this.CURR_BAL = CURR_BAL;
        }

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public String getFORCARDNBR() {
            return FORCARDNBR;
        }

        public void setFORCARDNBR(String FORCARDNBR) {
            this.FORCARDNBR = FORCARDNBR;
        }
    }
}
