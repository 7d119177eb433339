/*
 * Holds a response with a numeric state, a description and an untyped result, using plain setters
 * and getters, so a reader must cast the result before use.
 */
package com.zenratix.kankanlife.mine;

public class test {

    private int state;
    private String descript;
    private Object result;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescript() {
        return descript;
    }

    public Object getResult() {
        return result;
    }
}
