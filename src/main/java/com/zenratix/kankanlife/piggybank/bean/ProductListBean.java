/*
 * Holds a product-list result: top-level String fields plus a list of SUBPACKSBean entries, each
 * made of String fields for one product. Setters store values as given and getters return them
 * unchanged; the list is held by reference, and the outer class and the entry are both
 * Serializable.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 在售产品
 *     </pre>
 */

public class ProductListBean implements Serializable {

    private String RETCODE;
    private String RETMSG;
    private String PRD_CODE;
    /**
     * CURR_NUM is text set independently of SUBPACKS; nothing keeps it in step with the list size.
     */
    private String CURR_NUM;
    private String CURRNO;
    private String RTN_IND;
    /**
     * Null until setSUBPACKS runs; callers must check before iterating.
     */
    private List<SUBPACKSBean> SUBPACKS;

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

    public String getPRD_CODE() {
        return PRD_CODE;
    }

    public void setPRD_CODE(String PRD_CODE) {
        this.PRD_CODE = PRD_CODE;
    }

    public String getCURR_NUM() {
        return CURR_NUM;
    }

    public void setCURR_NUM(String CURR_NUM) {
        this.CURR_NUM = CURR_NUM;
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
     * Returns the stored list, not a copy, so changes through it alter this bean.
     */
    public List<SUBPACKSBean> getSUBPACKS() {
        return SUBPACKS;
    }

    public void setSUBPACKS(List<SUBPACKSBean> SUBPACKS) {
        this.SUBPACKS = SUBPACKS;
    }

    /**
     * Static nested entry type, separate from the same-named classes nested in AccountDetailBean
     * and ProductDetailListBean; code that uses more than one must qualify it with the outer class
     * name.
     */
    public static class SUBPACKSBean implements Serializable{

        private String CLPERIOD;
        private String RET_PRD_CODE;
        /**
         * RILLIN_DATE and ROLLIN_TIME are separate, unparsed strings, and each accessor follows
         * its field's own spelling exactly, so getRILLIN_DATE and getROLLIN_TIME are the calls to
         * use.
         */
        private String RILLIN_DATE;
        private String ROLLIN_TIME;
        private String PRD_TYPE;
        /**
         * MIN_AMT and UNI_AMT are text; no method parses them or checks that an amount meets
         * either, so any such rule lives in the caller.
         */
        private String MIN_AMT;
        private String UNI_AMT;
        private String NOTE;
        /**
         * PRSTATUS and PRD_KIND accept any string; no set of allowed values is enforced.
         */
        private String PRSTATUS;
        private String PRD_KIND;
        /**
         * PERZQ, TQRATE, STERM and RATE are plain strings with no range or format check.
         */
        private String PERZQ;
        private String TQRATE;
        private String STERM;
        private String RATE;

        public String getRET_PRD_CODE() {
            return RET_PRD_CODE;
        }

        public void setRET_PRD_CODE(String RET_PRD_CODE) {
            this.RET_PRD_CODE = RET_PRD_CODE;
        }

        public String getRILLIN_DATE() {
            return RILLIN_DATE;
        }

        public void setRILLIN_DATE(String RILLIN_DATE) {
            this.RILLIN_DATE = RILLIN_DATE;
        }

        public String getROLLIN_TIME() {
            return ROLLIN_TIME;
        }

        public void setROLLIN_TIME(String ROLLIN_TIME) {
            this.ROLLIN_TIME = ROLLIN_TIME;
        }

        public String getPRD_TYPE() {
            return PRD_TYPE;
        }

        public void setPRD_TYPE(String PRD_TYPE) {
            this.PRD_TYPE = PRD_TYPE;
        }

        public String getMIN_AMT() {
            return MIN_AMT;
        }

        public void setMIN_AMT(String MIN_AMT) {
            this.MIN_AMT = MIN_AMT;
        }

        public String getUNI_AMT() {
            return UNI_AMT;
        }

        public void setUNI_AMT(String UNI_AMT) {
            this.UNI_AMT = UNI_AMT;
        }

        public String getCLPERIOD() {
            return CLPERIOD;
        }

        public void setCLPERIOD(String CLPERIOD) {
            this.CLPERIOD = CLPERIOD;
        }

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public String getPRSTATUS() {
            return PRSTATUS;
        }

        public void setPRSTATUS(String PRSTATUS) {
            this.PRSTATUS = PRSTATUS;
        }

        public String getPRD_KIND() {
            return PRD_KIND;
        }

        public void setPRD_KIND(String PRD_KIND) {
            this.PRD_KIND = PRD_KIND;
        }

        public String getPERZQ() {
            return PERZQ;
        }

        public void setPERZQ(String PERZQ) {
            this.PERZQ = PERZQ;
        }

        public String getRATE() {
            return RATE;
        }

        public void setRATE(String RATE) {
            this.RATE = RATE;
        }

        public String getSTERM() {
            return STERM;
        }

        public void setSTERM(String STERM) {
            this.STERM = STERM;
        }

        public String getTQRATE() {
            return TQRATE;
        }

        public void setTQRATE(String TQRATE) {
            this.TQRATE = TQRATE;
        }
    }
}
