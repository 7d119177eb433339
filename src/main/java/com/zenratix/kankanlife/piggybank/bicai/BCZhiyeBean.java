/*
 * Holds a public duty code and name pair, set together by the constructor.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCZhiyeBean {
    public String dutyCode;
    public String dutyName;

    public BCZhiyeBean(String dutyCode, String dutyName) {
        this.dutyCode = dutyCode;
        this.dutyName = dutyName;
    }
}
