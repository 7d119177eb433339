/*
 * Plain data holder for the allowance-payout query reply: a status code, a description and a list
 * of per-person rows. JinTieQueryActivity reads the status to choose what to show, and hands the
 * row list to the list adapter only when the status is 200.
 */
package com.zenratix.kankanlife.allowance;

import java.util.List;

public class JinTieFaFangBean {
    /**
     * Status code the query screen branches on: 200 means result holds the rows, 500 shows the
     * no-data image, 700 triggers the not-logged-in handling, and any other value shows describe
     * as a toast.
     */
    private int state;
    /**
     * Server text that the screen shows only when state is not 200, 500 or 700.
     */
    private String describe;
    /**
     * Read only when state is 200. An empty list is then treated like state 500 and shows the
     * no-data image instead of the list.
     */
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One row of the reply. Every field is a String, year included, so any numeric handling is
     * left to whoever displays it. The gq and append fields come in four numbered pairs.
     */
    public static class ResultBean {
        private String identityNumber;
        private String year;
        private String personName;
        private String verifyType;
        private String gq1;
        private String append1;
        private String gq2;
        private String append2;
        private String gq3;
        private String append3;
        private String gq4;
        private String append4;

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }

        public String getGq1() {
            return gq1;
        }

        public void setGq1(String gq1) {
            this.gq1 = gq1;
        }

        public String getAppend1() {
            return append1;
        }

        public void setAppend1(String append1) {
            this.append1 = append1;
        }

        public String getGq2() {
            return gq2;
        }

        public void setGq2(String gq2) {
            this.gq2 = gq2;
        }

        public String getAppend2() {
            return append2;
        }

        public void setAppend2(String append2) {
            this.append2 = append2;
        }

        public String getGq3() {
            return gq3;
        }

        public void setGq3(String gq3) {
            this.gq3 = gq3;
        }

        public String getAppend3() {
            return append3;
        }

        public void setAppend3(String append3) {
            this.append3 = append3;
        }

        public String getGq4() {
            return gq4;
        }

        public void setGq4(String gq4) {
            this.gq4 = gq4;
        }

        public String getAppend4() {
            return append4;
        }

        public void setAppend4(String append4) {
            this.append4 = append4;
        }
    }
}
