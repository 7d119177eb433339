/*
 * Models a reply made of an int state, a describe text and a result holding a response code and a
 * response message, both as strings.
 */
package com.zenratix.kankanlife.entity;

public class YsfRecordBean {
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
        private String respCode;
        private String respMsg;

        /**
         * respCode is text, so compare it with equals, not with ==.
         */
        public String getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }
}
