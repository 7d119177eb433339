/*
 * Models a ranking reply: an int code, and a result with the caller's rank number, a percentage
 * text and a list of ranked entries. Each entry names a customer, a photo reference and an
 * accumulated amount. Apart from code, every value is a string, and no field has a setter.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class RankCenterListBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String rankNo;
        private String percentage;
        private List<RankListBean> rankList;

        public String getRankNo() {
            return rankNo;
        }

        public String getPercentage() {
            return percentage;
        }

        /**
         * Returns the held list itself, so a caller's edits change this bean. The value is null
         * when the reply carried no list.
         */
        public List<RankListBean> getRankList() {
            return rankList;
        }

        public static class RankListBean {
            private String cusname;
            private String accountphoto;
            /**
             * The accumulated amount arrives as text, so convert it before any arithmetic or
             * numeric sort; compared as text, "9" sorts after "10".
             */
            private String accumulatedmoney;

            public String getCusname() {
                return cusname;
            }

            public String getAccountphoto() {
                return accountphoto;
            }

            public String getAccumulatedmoney() {
                return accumulatedmoney;
            }
        }
    }
}
