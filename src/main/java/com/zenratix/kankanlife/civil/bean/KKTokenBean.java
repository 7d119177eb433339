/*
 * Parses a reply whose result is one plain string, next to a state code and a description.
 */
package com.zenratix.kankanlife.civil.bean;

public class KKTokenBean {
    private int state;
    private String describe;
    private String result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public String getResult() {
        return result;
    }
}
