/*
 * Pairs a text with a Double that may be null, read and written through plain accessors. Unlike
 * the reply beans in this package, it has setters and no state code.
 */
package com.zenratix.kankanlife.civil.bean;

public class ScroeBean {
    private String str;
    private Double aDouble;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public Double getaDouble() {
        return aDouble;
    }

    public void setaDouble(Double aDouble) {
        this.aDouble = aDouble;
    }
}
