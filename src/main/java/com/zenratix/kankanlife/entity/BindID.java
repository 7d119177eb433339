/*
 * Holds a name and identityNumber pair, read through getters only.
 */
package com.zenratix.kankanlife.entity;

public class BindID {
    private String name;
    private String identityNumber;

    public String getName() {
        return name;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }
}
