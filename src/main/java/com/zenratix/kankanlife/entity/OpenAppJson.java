/*
 * Holds a needLogin flag, an openStyle number and a value string, set by the constructor but still
 * publicly writable.
 */
package com.zenratix.kankanlife.entity;

public class OpenAppJson {
    public boolean needLogin;
    public int openStyle;
    public String value;

    public OpenAppJson(boolean needLogin, int openStyle, String value) {
        this.needLogin = needLogin;
        this.openStyle = openStyle;
        this.value = value;
    }
}
