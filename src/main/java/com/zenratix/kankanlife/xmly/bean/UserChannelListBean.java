/*
 * Holds a reply made of an int state, a describe text and a list of strings. Fields are stored and
 * returned as given, and result stays null until setResult is called.
 */
package com.zenratix.kankanlife.xmly.bean;

import java.util.List;

public class UserChannelListBean {
    private int state;
    private String describe;
    private List<String> result;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<String> getResult() {
        return result;
    }
}
