/*
 * Holds a response state and describe text plus a result with a single bank name; no card number
 * or other card detail is modelled.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCqueryBankCardBean {
    private int state;
    private String describe;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
