/*
 * Holds a response code and message, plus a data object with two string values, verification and
 * messageVerify; it has getters but no setters or constructor.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCLiveNameBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verification;
        private String messageVerify;

        public String getVerification() {
            return verification;
        }

        public String getMessageVerify() {
            return messageVerify;
        }
    }
}
