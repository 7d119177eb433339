/*
 * Models a second ranking reply with the same shape as the income ranking: an int code, a rank
 * number, a percentage text and a list of entries. Here the list is named list, its entries are
 * ScoreRankParam, and each entry's amount field is accumulated. Every field is read-only from
 * outside.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class RankGoldCenterBean {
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
        private List<ScoreRankParam> list;

        public String getRankNo() {
            return rankNo;
        }

        public String getPercentage() {
            return percentage;
        }

        /**
         * This is the held list itself, or null when the reply omitted it, so check for null
         * before iterating.
         */
        public List<ScoreRankParam> getList() {
            return list;
        }

        public static class ScoreRankParam {
            private String cusname;
            private String accountphoto;
            /**
             * The score is text, so a numeric comparison needs parsing first.
             */
            private String accumulated;

            public String getCusname() {
                return cusname;
            }

            public String getAccountphoto() {
                return accountphoto;
            }

            public String getAccumulated() {
                return accumulated;
            }
        }
    }
}
