/*
 * Holds a reply's integer code and an untyped result, readable through getters only; toString
 * prints both.
 */
package com.zenratix.kankanlife.investigation;

public class GradeBean {
    private int code;
    private Object result;

    public int getCode() {
        return code;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "GradeBean{code=" + code + ", result=" + result + "}";
    }
}
