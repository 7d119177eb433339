/*
 * Holds a response with an int status, a message and a nested DataBean of four string fields; the
 * outer accessors expose the fields state, describe and result under the names code, message and
 * data.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCAuthCodeBean {

    private int state;
    private String describe;
    private DataBean result;

    /**
     * Returns 0 when no status was set, since state is a primitive int.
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
         * All four values are kept as strings, so a flag such as needDetection stays in whatever
         * text form was set, and null means it was never set.
         */
        private String loginPhoneNum;
        private String memberPhone;
        private String needDetection;
        private String liveStatus;
        public String getLoginPhoneNum() {
            return loginPhoneNum;
        }

        public void setLoginPhoneNum(String loginPhoneNum) {
            this.loginPhoneNum = loginPhoneNum;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getNeedDetection() {
            return needDetection;
        }

        public void setNeedDetection(String needDetection) {
            this.needDetection = needDetection;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }
    }
}
