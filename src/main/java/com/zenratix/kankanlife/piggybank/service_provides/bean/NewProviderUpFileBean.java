/*
 * Read-only holder of a numeric state and two strings; with no setters, only reflective filling
 * gives them values.
 */
package com.zenratix.kankanlife.piggybank.service_provides.bean;

public class NewProviderUpFileBean {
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
