/*
 * Holds a response whose nested DataBean reports eight string status values, including its own
 * code field. The outer accessors read and write state, describe and result under the names code,
 * message and data, and the bean does no checking or conversion.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCCheckOpenBean {

    private int state;
    private String describe;
    private DataBean result;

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

    public static class DataBean {
        /**
         * DataBean has its own String code, separate from the outer int state reached through
         * BCCheckOpenBean.getCode, so the two codes can differ and are read through different
         * objects.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Fields are declared after the code accessors; Java lets methods refer to fields declared
         * later, so the order has no effect.
         */
        private String code;
        /**
         * Every status here is a String, not a boolean or enum, so callers test them by text
         * comparison and must allow for null when a value was never set.
         */
        private String needAccountLive;
        private String hasLogin;
        private String hasOpenBank;
        private String openBankStatusDesc;
        private String idCardStatus;
        private String cardIdStatus;
        private String userAuthStatus;

        public String getNeedAccountLive() {
            return needAccountLive;
        }

        public void setNeedAccountLive(String needAccountLive) {
            this.needAccountLive = needAccountLive;
        }

        public String getHasLogin() {
            return hasLogin;
        }

        public void setHasLogin(String hasLogin) {
            this.hasLogin = hasLogin;
        }

        public String getHasOpenBank() {
            return hasOpenBank;
        }

        public void setHasOpenBank(String hasOpenBank) {
            this.hasOpenBank = hasOpenBank;
        }

        public String getOpenBankStatusDesc() {
            return openBankStatusDesc;
        }

        public void setOpenBankStatusDesc(String openBankStatusDesc) {
            this.openBankStatusDesc = openBankStatusDesc;
        }

        public String getIdCardStatus() {
            return idCardStatus;
        }

        public void setIdCardStatus(String idCardStatus) {
            this.idCardStatus = idCardStatus;
        }

        public String getCardIdStatus() {
            return cardIdStatus;
        }

        public void setCardIdStatus(String cardIdStatus) {
            this.cardIdStatus = cardIdStatus;
        }

        public String getUserAuthStatus() {
            return userAuthStatus;
        }

        public void setUserAuthStatus(String userAuthStatus) {
            this.userAuthStatus = userAuthStatus;
        }
    }
}
