/*
 * Holds a response code and a nested result whose only value is an int plusScore, read through
 * getters.
 */
package com.zenratix.kankanlife.entity;

public class AdVert {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int plusScore;

        public int getPlusScore() {
            return plusScore;
        }
    }
}
