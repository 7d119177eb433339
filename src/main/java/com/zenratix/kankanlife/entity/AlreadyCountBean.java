/*
 * Data holder for a response with a code, a des message and a result of three counters:
 * certRealNameCount, maxcount and alreadyCount. It has plain accessors only, and every counter is
 * 0 until set.
 */
package com.zenratix.kankanlife.entity;

public class AlreadyCountBean {

    private int code;
    private String des;
    private resultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public resultBean getResult() {
        return result;
    }

    public void setResult(resultBean result) {
        this.result = result;
    }

    /**
     * The lowercase name is part of the type and is used as written by getResult and setResult.
     */
    public static class resultBean {
        private int certRealNameCount;

        private int maxcount;

        public int getCertRealNameCount() {
            return certRealNameCount;
        }

        public void setCertRealNameCount(int certRealNameCount) {
            this.certRealNameCount = certRealNameCount;
        }

        public int getMaxcount() {
            return maxcount;
        }

        public void setMaxcount(int maxcount) {
            this.maxcount = maxcount;
        }

        /**
         * Declared after the accessors, but an ordinary instance field like the other two.
         */
        private int alreadyCount;

        public int getAlreadyCount() {
            return alreadyCount;
        }

        public void setAlreadyCount(int alreadyCount) {
            this.alreadyCount = alreadyCount;
        }
    }
}
