/*
 * Serializable response object: an int code, a String des and a ResultBean of account figures,
 * some held as text, some as double and some as int, each with a plain getter and setter and no
 * conversion between them.
 */
package com.zenratix.kankanlife.custom;

import java.io.Serializable;

public class PersonalGoldInfo implements Serializable {

    private int code;
    private String des;
    /**
     * Null until setResult is called, so callers must check it before reading any figure.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested and Serializable on its own, so the outer object serializes together with it.
     */
    public static class ResultBean implements Serializable{

        /**
         * currentDayProfit, currenttotalMoney, userCurrentAccrue, amountMoney and caculationMoney
         * are Strings: they keep the value as received text, are null when unset, and must be
         * parsed before any arithmetic.
         */
        private String currentDayProfit;
        /**
         * currentotalProfit and todayProfit are doubles, so they default to 0.0 and carry binary
         * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double currentotalProfit;
        private String currenttotalMoney;
        private String userCurrentAccrue;
        private String amountMoney;
        /**
         * Score counts are ints that default to 0 when never set.
         */
        private int expendScore;
        private int totalScore;
        private int todaySore;
        private double todayProfit;
        /**
         * Whole numbers only; a fractional rate can't be held in this field.
         */
        private int exchangeRate;
        private String caculationMoney;

        public String getUserCurrentAccrue() {
            return userCurrentAccrue;
        }

        public void setUserCurrentAccrue(String userCurrentAccrue) {
            this.userCurrentAccrue = userCurrentAccrue;
        }

        public String getCurrentDayProfit() {
            return currentDayProfit;
        }

        public void setCurrentDayProfit(String currentDayProfit) {
            this.currentDayProfit = currentDayProfit;
        }

        public String getCurrenttotalMoney() {
            return currenttotalMoney;
        }

        public void setCurrenttotalMoney(String currenttotalMoney) {
            this.currenttotalMoney = currenttotalMoney;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public int getExpendScore() {
            return expendScore;
        }

        public void setExpendScore(int expendScore) {
            this.expendScore = expendScore;
        }

        public String getCaculationMoney() {
            return caculationMoney;
        }

        public void setCaculationMoney(String caculationMoney) {
            this.caculationMoney = caculationMoney;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getTodaySore() {
            return todaySore;
        }

        public void setTodaySore(int todaySore) {
            this.todaySore = todaySore;
        }

        public double getCurrentotalProfit() {
            return currentotalProfit;
        }

        public void setCurrentotalProfit(double currentotalProfit) {
            this.currentotalProfit = currentotalProfit;
        }

        public double getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(double todayProfit) {
            this.todayProfit = todayProfit;
        }

        public int getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(int exchangeRate) {
            this.exchangeRate = exchangeRate;
        }
    }
}
