/*
 * Holds a single integer result code, exposed only through getCode.
 */
package com.zenratix.kankanlife.custom;

public class AppResult {
    private int code;

    public int getCode() {
        return code;
    }
}
