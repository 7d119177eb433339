/*
 * Plain bill record that keeps the amount, the dcFlag and the transaction date-time as strings
 * exactly as set, with no parsing or checks.
 */
package com.zenratix.kankanlife.wallet;

public class Bill {
    private String amount;
    private String dcFlag;
    private String transDatetime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDcFlag() {
        return dcFlag;
    }

    public void setDcFlag(String dcFlag) {
        this.dcFlag = dcFlag;
    }

    public String getTransDatetime() {
        return transDatetime;
    }

    public void setTransDatetime(String transDatetime) {
        this.transDatetime = transDatetime;
    }
}
