/*
 * Plain data holder for a status integer, a description string and an untyped result, with a
 * toString for readable output.
 */
package com.zenratix.kankanlife.mine;

public class TestHe {
    private int state;
    private String describe;
    private Object result;


    public void setState(int state) {
        this.state = state;
    }

    /**
     * The accessor pair is named Descript but reads and writes the describe field.
     */
    public void setDescript(String descript) {
        this.describe = descript;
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
        // Null fields print as the text null.
        return "TestHe{" +
                "state=" + state +
                ", describe='" + describe + '\'' +
                ", result=" + result +
                '}';
    }
}
