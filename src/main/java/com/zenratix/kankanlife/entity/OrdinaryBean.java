/*
 * Generic reply holding an integer state, a describe text and an untyped result, with plain
 * accessors; toString prints all three, quoting describe.
 */
package com.zenratix.kankanlife.entity;

public class OrdinaryBean {

    private int state;
    private String describe;
    private Object result;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The accessors use the name descript, so JavaBeans-based tools see a descript property, not
     * describe.
     */
    public void setDescript(String describe) {
        this.describe = describe;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescript() {
        return describe;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "OrdinaryBean{" +
                "state=" + state +
                ", describe='" + describe + '\'' +
                ", result=" + result +
                '}';
    }
}
