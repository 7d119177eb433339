/*
 * Holds a response with an int status, a message and a nested DataBean of four string fields,
 * exposed as code, message and data though stored as state, describe and result; no method changes
 * or checks any value.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCAuthInfoBean {

    private int state;
    private String describe;
    private DataBean result;

    /**
     * Reads the primitive state field, which is 0 until set.
     */
    public int getCode() {
        return state;
    }

    public void setCode(int state) {
        this.state = state;
    }

    public String getMessage() {
        return describe;
    }

    public void setMessage(String describe) {
        this.describe = describe;
    }

    public DataBean getData() {
        return result;
    }

    public void setData(DataBean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Each of these four values is a String, not a boolean, so callers compare text and must
         * handle null for a value that was never set.
         */
        private String bankCardAuthComplete;
        private String userCardAuthComplete;
        private String validityPeriodExpired;
        private String liveStatus;

        public String getUserCardAuthComplete() {
            return userCardAuthComplete;
        }

        public void setUserCardAuthComplete(String userCardAuthComplete) {
            this.userCardAuthComplete = userCardAuthComplete;
        }

        public String getBankCardAuthComplete() {
            return bankCardAuthComplete;
        }

        public void setBankCardAuthComplete(String bankCardAuthComplete) {
            this.bankCardAuthComplete = bankCardAuthComplete;
        }

        public String getValidityPeriodExpired() {
            return validityPeriodExpired;
        }

        public void setValidityPeriodExpired(String validityPeriodExpired) {
            this.validityPeriodExpired = validityPeriodExpired;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }
    }
}
