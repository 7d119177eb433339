/*
 * Holds a response code and a list of detail rows, each with titleName, createTime, a randomMoney
 * amount and int recordStatus and transactionType codes, all read through getters.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class GoldProfitDetailBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String titleName;
        private String createTime;
        /**
         * Kept as text, so arithmetic needs parsing first, which fails on non-numeric input.
         */
        private String randomMoney;
        private int recordStatus;
        private int transactionType;

        public String getTitleName() {
            return titleName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRandomMoney() {
            return randomMoney;
        }

        public int getRecordStatus() {
            return recordStatus;
        }

        public int getTransactionType() {
            return transactionType;
        }
    }
}
