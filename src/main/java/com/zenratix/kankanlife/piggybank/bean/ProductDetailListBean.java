/*
 * Holds order-level String fields with a list of SUBPACKSBean entries, each carrying its own
 * String fields, and is Serializable together with its entries. Values pass in through setters and
 * out through getters unchanged, and the list is kept by reference rather than copied.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 在购产品详情
 *     </pre>
 */

public class ProductDetailListBean implements Serializable {

    private String CARDNBR;
    private String ORDERNO;
    private String BANKORNO;
    private String CURRNO;
    private String RETCODE;
    private String RETMSG;
    /**
     * Null until set; toString then prints SUBPACKS=null, while code iterating the list must check
     * for null itself.
     */
    private List<SUBPACKSBean> SUBPACKS;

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

    public String getBANKORNO() {
        return BANKORNO;
    }

    public void setBANKORNO(String BANKORNO) {
        this.BANKORNO = BANKORNO;
    }

    public String getCURRNO() {
        return CURRNO;
    }

    public void setCURRNO(String CURRNO) {
        this.CURRNO = CURRNO;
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

    public List<SUBPACKSBean> getSUBPACKS() {
        return SUBPACKS;
    }

    /**
     * Stores the given list itself, so the bean and the caller share one list and later edits by
     * either are seen by both.
     */
    public void setSUBPACKS(List<SUBPACKSBean> SUBPACKS) {
        this.SUBPACKS = SUBPACKS;
    }

    @Override
    public String toString() {
        // Concatenation prints unset fields as null; SUBPACKS goes through List.toString, and
        // because SUBPACKSBean does not override toString each entry shows as its class name and
        // hash code, not its fields.
        return "ProductDetailListBean{" +
                "CARDNBR='" + CARDNBR + '\'' +
                ", ORDERNO='" + ORDERNO + '\'' +
                ", BANKORNO='" + BANKORNO + '\'' +
                ", CURRNO='" + CURRNO + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                ", SUBPACKS=" + SUBPACKS +
                '}';
    }

    /**
     * Static nested, Serializable entry type, distinct from the same-named classes in
     * AccountDetailBean and ProductListBean; it holds no reference to the outer bean.
     */
    public static class SUBPACKSBean implements Serializable{

        /**
         * PRINCIPAL and INTEREST are text amounts; nothing adds or compares them, so any total
         * must be computed by parsing each.
         */
        private String PRINCIPAL;
        private String INTORDERNO;
        private String INTEREST;
        private String TIME;
        private String INT_TYPE;
        /**
         * NEXT_INTDAY is stored as given, without date parsing.
         */
        private String NEXT_INTDAY;

        public String getPRINCIPAL() {
            return PRINCIPAL;
        }

        public void setPRINCIPAL(String PRINCIPAL) {
            this.PRINCIPAL = PRINCIPAL;
        }

        public String getINTORDERNO() {
            return INTORDERNO;
        }

        public void setINTORDERNO(String INTORDERNO) {
            this.INTORDERNO = INTORDERNO;
        }

        public String getINTEREST() {
            return INTEREST;
        }

        public void setINTEREST(String INTEREST) {
            this.INTEREST = INTEREST;
        }

        public String getTIME() {
            return TIME;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        public String getINT_TYPE() {
            return INT_TYPE;
        }

        public void setINT_TYPE(String INT_TYPE) {
            this.INT_TYPE = INT_TYPE;
        }

        public String getNEXT_INTDAY() {
            return NEXT_INTDAY;
        }

        public void setNEXT_INTDAY(String NEXT_INTDAY) {
            this.NEXT_INTDAY = NEXT_INTDAY;
        }
    }
}
