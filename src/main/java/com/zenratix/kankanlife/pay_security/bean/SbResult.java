/*
 * Common reply with a code, a msg and an untyped data; callers here treat code 200 with non-null
 * data as success.
 */
package com.zenratix.kankanlife.pay_security.bean;

public class SbResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SbResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
