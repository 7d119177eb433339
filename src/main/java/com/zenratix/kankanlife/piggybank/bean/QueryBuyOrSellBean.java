/*
 * Carries the 29 values of one query result in a mutable, serializable holder. Each value is a
 * private String with a matching getter and setter, and toString prints them all in declaration
 * order. No constructor is declared, so the implicit no-argument one creates an instance with
 * every field null, and callers fill it one field at a time through the setters. No method reads
 * one field to derive another, so each value stays exactly as set until it is overwritten.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;

/**
 * 查询订单状态
 * 信息披露查询bean类
 */

public class QueryBuyOrSellBean implements Serializable {

    /**
     * Every field is a String with no default, so an unset field reads back as null. None of the
     * setters trims, parses or checks its argument.
     */
    private String ACCT_NO;
    private String NAME;
    private String CURR_NUM;
    private String PRO_CODE;
    private String ACCG_SEQ;
    private String FREQUENCY;
    private String SAVETERM;
    private String OPENDATE;
    private String ENDDATE;
    private String CLPERO_DATE;
    private String ACCG_STATE;
    /**
     * Values such as BALANCE and OPEN_RATE are held as text, so any comparison made on them
     * without parsing is textual: "9.00".compareTo("10.00") is positive because '9' sorts after
     * '1'.
     */
    private String BALANCE;
    private String OPEN_RATE;
    private String PRE_INT;
    private String PER_INTAMT;
    private String NET_INTDATE;
    private String CANCL_TYPE;
    private String CANCLDATE;
    private String KD_RATE;
    private String INT_TOT;
    private String END_INT;
    private String BEG_INT;
    private String INT_DAY;
    private String CANCL_AMT;
    private String AMOUNT;
    private String BANKORDERNO;
    private String RETCODE;
    private String RETMSG;
    /**
     * CURR_INT is declared last and printed last by toString, though its accessors are the first
     * ones below. toString follows field order, not accessor order.
     */
    private String CURR_INT;

    /**
     * Builds the text by plain concatenation in field order, writing each field as NAME='value'. A
     * null field prints as 'null' and quotes inside a value are not escaped, so with only ACCT_NO
     * set to "12" the result begins QueryBuyOrSellBean{ACCT_NO='12', NAME='null', CURR_NUM='null'.
     * A new field appears here only if it is added to this expression by hand.
     */
    @Override
    public String toString() {
        return "QueryBuyOrSellBean{" +
                "ACCT_NO='" + ACCT_NO + '\'' +
                ", NAME='" + NAME + '\'' +
                ", CURR_NUM='" + CURR_NUM + '\'' +
                ", PRO_CODE='" + PRO_CODE + '\'' +
                ", ACCG_SEQ='" + ACCG_SEQ + '\'' +
                ", FREQUENCY='" + FREQUENCY + '\'' +
                ", SAVETERM='" + SAVETERM + '\'' +
                ", OPENDATE='" + OPENDATE + '\'' +
                ", ENDDATE='" + ENDDATE + '\'' +
                ", CLPERO_DATE='" + CLPERO_DATE + '\'' +
                ", ACCG_STATE='" + ACCG_STATE + '\'' +
                ", BALANCE='" + BALANCE + '\'' +
                ", OPEN_RATE='" + OPEN_RATE + '\'' +
                ", PRE_INT='" + PRE_INT + '\'' +
                ", PER_INTAMT='" + PER_INTAMT + '\'' +
                ", NET_INTDATE='" + NET_INTDATE + '\'' +
                ", CANCL_TYPE='" + CANCL_TYPE + '\'' +
                ", CANCLDATE='" + CANCLDATE + '\'' +
                ", KD_RATE='" + KD_RATE + '\'' +
                ", INT_TOT='" + INT_TOT + '\'' +
                ", END_INT='" + END_INT + '\'' +
                ", BEG_INT='" + BEG_INT + '\'' +
                ", INT_DAY='" + INT_DAY + '\'' +
                ", CANCL_AMT='" + CANCL_AMT + '\'' +
                ", AMOUNT='" + AMOUNT + '\'' +
                ", BANKORDERNO='" + BANKORDERNO + '\'' +
                ", RETCODE='" + RETCODE + '\'' +
                ", RETMSG='" + RETMSG + '\'' +
                ", CURR_INT='" + CURR_INT + '\'' +
                '}';
    }

    /**
     * Under JavaBeans naming this getter and its setter form a property named CURR_INT rather than
     * cURR_INT, because a name whose first two letters are capitals keeps its case. The same holds
     * for every accessor pair in this class.
     */
    public String getCURR_INT() {
        return CURR_INT;
    }

    /**
     * Stores the given reference as is, null included, and replaces any earlier value.
     */
    public void setCURR_INT(String CURR_INT) {
        this.CURR_INT = CURR_INT;
    }

    public String getACCT_NO() {
        return ACCT_NO;
    }

    public void setACCT_NO(String ACCT_NO) {
        this.ACCT_NO = ACCT_NO;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCURR_NUM() {
        return CURR_NUM;
    }

    public void setCURR_NUM(String CURR_NUM) {
        this.CURR_NUM = CURR_NUM;
    }

    public String getPRO_CODE() {
        return PRO_CODE;
    }

    public void setPRO_CODE(String PRO_CODE) {
        this.PRO_CODE = PRO_CODE;
    }

    public String getACCG_SEQ() {
        return ACCG_SEQ;
    }

    public void setACCG_SEQ(String ACCG_SEQ) {
        this.ACCG_SEQ = ACCG_SEQ;
    }

    public String getFREQUENCY() {
        return FREQUENCY;
    }

    public void setFREQUENCY(String FREQUENCY) {
        this.FREQUENCY = FREQUENCY;
    }

    public String getSAVETERM() {
        return SAVETERM;
    }

    public void setSAVETERM(String SAVETERM) {
        this.SAVETERM = SAVETERM;
    }

    public String getOPENDATE() {
        return OPENDATE;
    }

    public void setOPENDATE(String OPENDATE) {
        this.OPENDATE = OPENDATE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public String getCLPERO_DATE() {
        return CLPERO_DATE;
    }

    public void setCLPERO_DATE(String CLPERO_DATE) {
        this.CLPERO_DATE = CLPERO_DATE;
    }

    public String getACCG_STATE() {
        return ACCG_STATE;
    }

    public void setACCG_STATE(String ACCG_STATE) {
        this.ACCG_STATE = ACCG_STATE;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public String getOPEN_RATE() {
        return OPEN_RATE;
    }

    public void setOPEN_RATE(String OPEN_RATE) {
        this.OPEN_RATE = OPEN_RATE;
    }

    public String getPRE_INT() {
        return PRE_INT;
    }

    public void setPRE_INT(String PRE_INT) {
        this.PRE_INT = PRE_INT;
    }

    public String getPER_INTAMT() {
        return PER_INTAMT;
    }

    public void setPER_INTAMT(String PER_INTAMT) {
        this.PER_INTAMT = PER_INTAMT;
    }

    public String getNET_INTDATE() {
        return NET_INTDATE;
    }

    public void setNET_INTDATE(String NET_INTDATE) {
        this.NET_INTDATE = NET_INTDATE;
    }

    public String getCANCL_TYPE() {
        return CANCL_TYPE;
    }

    public void setCANCL_TYPE(String CANCL_TYPE) {
        this.CANCL_TYPE = CANCL_TYPE;
    }

    public String getCANCLDATE() {
        return CANCLDATE;
    }

    public void setCANCLDATE(String CANCLDATE) {
        this.CANCLDATE = CANCLDATE;
    }

    public String getKD_RATE() {
        return KD_RATE;
    }

    public void setKD_RATE(String KD_RATE) {
        this.KD_RATE = KD_RATE;
    }

    public String getINT_TOT() {
        return INT_TOT;
    }

    public void setINT_TOT(String INT_TOT) {
        this.INT_TOT = INT_TOT;
    }

    public String getEND_INT() {
        return END_INT;
    }

    public void setEND_INT(String END_INT) {
        this.END_INT = END_INT;
    }

    public String getBEG_INT() {
        return BEG_INT;
    }

    public void setBEG_INT(String BEG_INT) {
        this.BEG_INT = BEG_INT;
    }

    public String getINT_DAY() {
        return INT_DAY;
    }

    public void setINT_DAY(String INT_DAY) {
        this.INT_DAY = INT_DAY;
    }

    public String getCANCL_AMT() {
        return CANCL_AMT;
    }

    public void setCANCL_AMT(String CANCL_AMT) {
        this.CANCL_AMT = CANCL_AMT;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getBANKORDERNO() {
        return BANKORDERNO;
    }

    public void setBANKORDERNO(String BANKORDERNO) {
        this.BANKORDERNO = BANKORDERNO;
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

    /**
     * RETMSG is set independently of RETCODE, and no code here keeps the two consistent, so a
     * caller reading one should not assume the other was set.
     */
    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }
}
