/*
 * Carries a response of an int status, a message and a nested DataBean holding two strings; each
 * accessor reads or writes one field without checks.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCAuthBean {

    private int state;
    private String describe;
    private DataBean result;

    /**
     * Property names code, message and data differ from the field names state, describe and
     * result, so binding by property and binding by field see different names.
     */
    public int getCode() {
        return state;
    }

    public void setCode(int code) {
        this.state = code;
    }

    public String getMessage() {
        return describe;
    }

    public void setMessage(String message) {
        this.describe = message;
    }

    public DataBean getData() {
        return result;
    }

    public void setData(DataBean data) {
        this.result = data;
    }

    @Override
    public String toString() {
        // DataBean does not override toString, so result prints in Object's default class@hash
        // form, or as null when unset.
        return "BCAuthBean{" +
                "state=" + state +
                ", describe='" + describe + '\'' +
                ", result=" + result +
                '}';
    }

    public static class DataBean {

        private String codeVerify;
        private String sendImgCode;

        public String getSendImgCode() {
            return sendImgCode;
        }

        public void setSendImgCode(String sendImgCode) {
            this.sendImgCode = sendImgCode;
        }

        public String getCodeVerify() {
            return codeVerify;
        }

        public void setCodeVerify(String codeVerify) {
            this.codeVerify = codeVerify;
        }
    }
}
