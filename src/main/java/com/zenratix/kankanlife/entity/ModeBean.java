/*
 * Holds a state code and a nested result whose only value is an adType string.
 */
package com.zenratix.kankanlife.entity;

public class ModeBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String adType;

        public String getAdType() {
            return adType;
        }
    }
}
