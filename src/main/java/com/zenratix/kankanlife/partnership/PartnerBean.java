/*
 * Read-only holder of an int state and an untyped result; nothing here sets them, and toString
 * prints both.
 */
package com.zenratix.kankanlife.partnership;

public class PartnerBean {
    private int state;
    private Object result;

    public int getState() {
        return state;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "PartnerBean{state=" + state + ", result=" + result + "}";
    }
}
