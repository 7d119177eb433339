/*
 * A read-only reply holder: a numeric state, a description and a result string, with getters and
 * no setters.
 */
package com.zenratix.kankanlife.allowance.bean;

public class AdvanceAgeModelBean {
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
