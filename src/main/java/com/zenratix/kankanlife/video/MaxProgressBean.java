/*
 * Read-only holder for a status code and an integer result.
 */
package com.zenratix.kankanlife.video;

public class MaxProgressBean {
    private int code;
    private int result;

    public int getCode() {
        return code;
    }

    public int getResult() {
        return result;
    }
}
