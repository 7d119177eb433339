/*
 * Holds a response code and a list of ResultBean entries. ResultBean declares no fields, so each
 * entry holds no data.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class AuthResult {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AuthResult{code=" + code + ", result=" + result + "}";
    }

    public static class ResultBean {
    }
}
