/*
 * Holds only a state code and describe text, with no result payload.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class UpdateIdCardBean {
    private int state;
    private String describe;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }
}
