/*
 * Holds a response code and message, plus a data object whose needDetection value is typed as a
 * string rather than a boolean.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCLiveCheckBean {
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
        private String needDetection;

        public String getNeedDetection() {
            return needDetection;
        }
    }
}
