/*
 * Models a friend-referral reply as three nested beans: a top-level code and description, a result
 * with total score, referral count and base gold, and a list of per-friend records with name, icon
 * URL, score and date. Every accessor reads or writes one field, and list setters keep the
 * reference they are given. Each of the three classes overrides toString, and the outer ones print
 * their children through it, so logging a FriendBean prints the whole tree in one string.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class FriendBean {

    /**
     * An int, so an absent code reads as 0.
     */
    private int code;
    private String des;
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
     * Builds the text by concatenation; result goes through ResultBean.toString, so with code 0,
     * des "ok" and a null result it yields FriendBean{code=0, des='ok', result=null}.
     */
    @Override
    public String toString() {
        return "FriendBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Static nested, so it can be built without an outer FriendBean instance.
     */
    public static class ResultBean {

        private int totalScore;
        private int recommendNums;
        /**
         * Unlike the two int scores, base gold is a String, so it is printed in quotes and never
         * parsed here.
         */
        private String baseGold;
        private List<RecommendRecordBean> recommendRecord;

        /**
         * The record list prints through the list's own toString, which calls
         * RecommendRecordBean.toString on each element; with scores 10, 1 nums, baseGold "5" and
         * an empty list the output is ResultBean{totalScore=10, recommendNums=1, baseGold='5',
         * recommendRecord=[]}.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "totalScore=" + totalScore +
                    ", recommendNums=" + recommendNums +
                    ", baseGold='" + baseGold + '\'' +
                    ", recommendRecord=" + recommendRecord +
                    '}';
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getRecommendNums() {
            return recommendNums;
        }

        public void setRecommendNums(int recommendNums) {
            this.recommendNums = recommendNums;
        }

        public String getBaseGold() {
            return baseGold;
        }

        public void setBaseGold(String baseGold) {
            this.baseGold = baseGold;
        }

        public List<RecommendRecordBean> getRecommendRecord() {
            return recommendRecord;
        }

        public void setRecommendRecord(List<RecommendRecordBean> recommendRecord) {
            this.recommendRecord = recommendRecord;
        }

        /**
         * One referred friend; static nested, so it needs no outer instance.
         */
        public static class RecommendRecordBean {

            private String accountName;
            private String icoUrl;
            /**
             * An int score beside a string date; the date is kept as text, with no format check.
             */
            private int recommendScore;
            private String recommendDate;

            /**
             * Quotes string fields but not the score, so a null name prints as accountName='null'.
             */
            @Override
            public String toString() {
                return "RecommendRecordBean{" +
                        "accountName='" + accountName + '\'' +
                        ", icoUrl='" + icoUrl + '\'' +
                        ", recommendScore=" + recommendScore +
                        ", recommendDate='" + recommendDate + '\'' +
                        '}';
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getRecommendScore() {
                return recommendScore;
            }

            public void setRecommendScore(int recommendScore) {
                this.recommendScore = recommendScore;
            }

            public String getRecommendDate() {
                return recommendDate;
            }

            public void setRecommendDate(String recommendDate) {
                this.recommendDate = recommendDate;
            }
        }
    }
}
