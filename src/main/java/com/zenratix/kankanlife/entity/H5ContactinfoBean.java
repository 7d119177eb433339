/*
 * Pairs a contact name with a phone number string, both fixed at construction and exposed through
 * no accessors.
 */
package com.zenratix.kankanlife.entity;

/**
 * 获取手机通信录包裹类
 */

public class H5ContactinfoBean {

    /**
     * name : 昵称
     * number : 电话号码
     */

    private String name;
    private String number;

    public H5ContactinfoBean(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
