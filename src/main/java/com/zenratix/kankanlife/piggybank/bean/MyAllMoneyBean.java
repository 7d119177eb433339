/*
 * Holds a response with an integer state and a result whose sumAmount total is kept as a string
 * rather than a number.
 */
package com.zenratix.kankanlife.piggybank.bean;

public class MyAllMoneyBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String sumAmount;

        public String getSumAmount() {
            return sumAmount;
        }
    }
}
