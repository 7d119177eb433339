/*
 * Carries an int state, a describe text and a list of strings. setResult accepts only an
 * ArrayList, and getResult returns the stored reference rather than a copy.
 */
package com.zenratix.kankanlife.xmly.bean;

import java.util.ArrayList;

public class VFDataBean {
    private int state;
    private String describe;
    private ArrayList<String> result;


    public void setState(int state) {
        this.state = state;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResult(ArrayList<String> result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public ArrayList<String> getResult() {
        return result;
    }
}
