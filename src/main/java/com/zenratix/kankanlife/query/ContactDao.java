/*
 * Pairs a name and an ID-card number, fixed by the constructor, with no getters.
 */
package com.zenratix.kankanlife.query;

/**
 * 联系人(姓名、身份证号, 均为加密后的值), 以 JSON 上报
 */
public class ContactDao {

    private String name;
    private String idcard;

    public ContactDao(String name, String idcard) {
        this.name = name;
        this.idcard = idcard;
    }
}
