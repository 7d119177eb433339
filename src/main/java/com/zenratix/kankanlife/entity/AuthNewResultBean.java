/*
 * Holds a response state code, a describe message and a nested result carrying only a recordId
 * string. Both classes override toString, so the whole response, record included, prints as one
 * line.
 */
package com.zenratix.kankanlife.entity;

public class AuthNewResultBean {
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

    @Override
    public String toString() {
        return "AuthNewResultBean{state=" + state + ", describe=" + describe + ", result=" + result + "}";
    }

    public static class ResultBean {
        private String recordId;

        public String getRecordId() {
            return recordId;
        }

        @Override
        public String toString() {
            return "ResultBean{recordId=" + recordId + "}";
        }
    }
}
