/*
 * Pairs an address string with a grade string, both exposed only through getters.
 */
package com.zenratix.kankanlife.investigation;

public class ResultBean {
    private String address;
    private String grade;

    public String getAddress() {
        return address;
    }

    public String getGrade() {
        return grade;
    }
}
