/*
 * Read-only holder for a status code and a decimal result.
 */
package com.zenratix.kankanlife.video;

public class Video2MoneyBean {
    private int code;
    private double result;

    public int getCode() {
        return code;
    }

    public double getResult() {
        return result;
    }
}
