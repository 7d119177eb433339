/*
 * Models a reply made of an int code and a result holding two time strings, one for recording and
 * one for review.
 */
package com.zenratix.kankanlife.entity;

public class VerifyProgress {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String recordTime;
        private String reviewTime;

        public String getRecordTime() {
            return recordTime;
        }

        /**
         * The review time stays as text and is null when the reply omits it.
         */
        public String getReviewTime() {
            return reviewTime;
        }
    }
}
