/*
 * Generic response wrapper: an int code, a result of type T and a bak string; toString prints
 * result through T's own toString.
 */
package com.zenratix.kankanlife.entity;

public class ClassInfo<T> {
    private int code;
    private T result;
    private String bak;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    public String getBak() {
        return bak;
    }

    @Override
    public String toString() {
        return "ClassInfo{code=" + code + ", result=" + result + ", bak=" + bak + "}";
    }
}
