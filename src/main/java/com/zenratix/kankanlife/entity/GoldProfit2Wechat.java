/*
 * Holds a response code and a nested result whose only value is a double totalMoney; getResult is
 * null when no result was set.
 */
package com.zenratix.kankanlife.entity;

public class GoldProfit2Wechat {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private double totalMoney;

        public double getTotalMoney() {
            return totalMoney;
        }
    }
}
