/*
 * Holds a result made of account-level String fields plus a list of per-entry SUBPACKSBean
 * records, each itself a set of String fields. Every field starts as null and is filled only
 * through its setter; no method checks, converts or relates one field to another. Both the outer
 * class and the nested entry implement Serializable, so an instance and its list can pass through
 * Java serialization as long as the list object is itself serializable.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 账户明细
 *     </pre>
 */

public class AccountDetailBean implements Serializable {

    private String RETCODE;
    private String KEYTYPE;
    private String CUSTID;
    private String NAME;
    /**
     * COUNT is text and is set on its own; nothing here keeps it equal to the size of SUBPACKS, so
     * a caller counting entries should read the list.
     */
    private String COUNT;
    private String RTN_IND;
    private String RETMSG;
    /**
     * Null until setSUBPACKS is called; callers iterating it must check for null first.
     */
    private List<SUBPACKSBean> SUBPACKS;

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getKEYTYPE() {
        return KEYTYPE;
    }

    public void setKEYTYPE(String KEYTYPE) {
        this.KEYTYPE = KEYTYPE;
    }

    public String getCUSTID() {
        return CUSTID;
    }

    public void setCUSTID(String CUSTID) {
        this.CUSTID = CUSTID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getRTN_IND() {
        return RTN_IND;
    }

    public void setRTN_IND(String RTN_IND) {
        this.RTN_IND = RTN_IND;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean's contents.
     */
    public List<SUBPACKSBean> getSUBPACKS() {
        return SUBPACKS;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up here; passing null clears the entries.
     */
    public void setSUBPACKS(List<SUBPACKSBean> SUBPACKS) {
        this.SUBPACKS = SUBPACKS;
    }

    /**
     * Static nested class, so an entry holds no link to an enclosing AccountDetailBean and can be
     * built alone; it is a different type from the SUBPACKSBean classes nested in other beans of
     * this package, so code using more than one must qualify it with the outer class name.
     */
    public static class SUBPACKSBean implements Serializable{

        private String CARDNBR;
        /**
         * Stored as text with no date parsing or format check; any comparison or ordering must
         * parse it first.
         */
        private String OPENDATE;
        private String CD_STAT;
        private String FRZ_STAT;
        private String PINLOS_CD;
        private String PRODUCT;
        private String PRO_DESC;
        private String USNO;
        private String MO_PHONE;
        private String BRNCH;
        private String OPENBRNO;
        private String CLASSCODE;
        private String SIGCARD;
        private String A_LEVEL;

        public String getCARDNBR() {
            return CARDNBR;
        }

        public void setCARDNBR(String CARDNBR) {
            this.CARDNBR = CARDNBR;
        }

        public String getOPENDATE() {
            return OPENDATE;
        }

        public void setOPENDATE(String OPENDATE) {
            this.OPENDATE = OPENDATE;
        }

        public String getCD_STAT() {
            return CD_STAT;
        }

        public void setCD_STAT(String CD_STAT) {
            this.CD_STAT = CD_STAT;
        }

        public String getFRZ_STAT() {
            return FRZ_STAT;
        }

        public void setFRZ_STAT(String FRZ_STAT) {
            this.FRZ_STAT = FRZ_STAT;
        }

        public String getPINLOS_CD() {
            return PINLOS_CD;
        }

        public void setPINLOS_CD(String PINLOS_CD) {
            this.PINLOS_CD = PINLOS_CD;
        }

        public String getPRODUCT() {
            return PRODUCT;
        }

        public void setPRODUCT(String PRODUCT) {
            this.PRODUCT = PRODUCT;
        }

        public String getPRO_DESC() {
            return PRO_DESC;
        }

        public void setPRO_DESC(String PRO_DESC) {
            this.PRO_DESC = PRO_DESC;
        }

        public String getUSNO() {
            return USNO;
        }

        public void setUSNO(String USNO) {
            this.USNO = USNO;
        }

        public String getMO_PHONE() {
            return MO_PHONE;
        }

        public void setMO_PHONE(String MO_PHONE) {
            this.MO_PHONE = MO_PHONE;
        }

        public String getBRNCH() {
            return BRNCH;
        }

        public void setBRNCH(String BRNCH) {
            this.BRNCH = BRNCH;
        }

        public String getOPENBRNO() {
            return OPENBRNO;
        }

        public void setOPENBRNO(String OPENBRNO) {
            this.OPENBRNO = OPENBRNO;
        }

        public String getCLASSCODE() {
            return CLASSCODE;
        }

        public void setCLASSCODE(String CLASSCODE) {
            this.CLASSCODE = CLASSCODE;
        }

        public String getSIGCARD() {
            return SIGCARD;
        }

        public void setSIGCARD(String SIGCARD) {
            this.SIGCARD = SIGCARD;
        }

        public String getA_LEVEL() {
            return A_LEVEL;
        }

        public void setA_LEVEL(String A_LEVEL) {
            this.A_LEVEL = A_LEVEL;
        }
    }
}
