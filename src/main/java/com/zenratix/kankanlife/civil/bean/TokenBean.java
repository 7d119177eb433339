/*
 * Holds an account type, a time and a user id, plus an InfoEntity carrying a login id, its own
 * account type and a telephone.
 */
package com.zenratix.kankanlife.civil.bean;

public class TokenBean {

    private int accountType;
    /**
     * A long, so it can hold values beyond the int range used by the other numbers.
     */
    private long time;
    private int userId;
    private InfoEntity info;

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public int getAccountType() {
        return accountType;
    }

    public long getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing TokenBean, as in token.new
     * InfoEntity().
     */
    public class InfoEntity {

        private int loginId;
        /**
         * Separate from the outer accountType; setting one does not change the other.
         */
        private int accountType;
        private String telephone;

        public void setLoginId(int loginId) {
            this.loginId = loginId;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getLoginId() {
            return loginId;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
