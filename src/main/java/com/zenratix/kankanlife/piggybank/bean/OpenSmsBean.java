/*
 * Carries a response's code and msg, both as strings, readable through getters only.
 */
package com.zenratix.kankanlife.piggybank.bean;

public class OpenSmsBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
