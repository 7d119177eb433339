/*
 * Parses a reply listing choices under a state code and description. Each entry pairs an int code
 * with a string value, and a code missing from the JSON reads as 0.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class CollectionTypeBean {
    private int state;
    private String describe;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int code;
        private String value;

        public int getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
