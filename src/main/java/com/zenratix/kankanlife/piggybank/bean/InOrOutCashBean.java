/*
 * Holds an account number, currency, amount and two result fields as Strings, with a toString that
 * prints all five.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * <pre>
 * 转入/转出(实体)
 *     </pre>
 */

public class InOrOutCashBean {

    private String ACCT_NO;
    private String CURRENCY;
    /**
     * AMOUNT and CURRENCY are independent strings; nothing checks that an amount is paired with a
     * currency, and neither is parsed.
     */
    private String AMOUNT;
    private String RETCODE;
    private String RETMSG;

    public String getACCT_NO() {
        return ACCT_NO;
    }

    public void setACCT_NO(String ACCT_NO) {
        this.ACCT_NO = ACCT_NO;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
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
        // Never throws on unset fields because string concatenation turns null into the text null,
        // giving for example AMOUNT='null'.
        return "InOrOutCashBean{" +
                "ACCT_NO='" + ACCT_NO + '\'' +
                ", CURRENCY='" + CURRENCY + '\'' +
                ", AMOUNT='" + AMOUNT + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                '}';
    }
}
