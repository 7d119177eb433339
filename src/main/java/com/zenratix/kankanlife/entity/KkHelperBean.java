/*
 * Carries a user id, phone, source app name, version number and module number, all private and
 * fixed at construction with no accessors.
 */
package com.zenratix.kankanlife.entity;

/**
 * 打开KK助手包裹类
 */

public class KkHelperBean {

    /**
     * userid : 用户id
     * telphone : 电话
     * fromapp : 来自哪里
     * version : 来自com.kankan版本号
     * frommodel : 来自哪个模块
     */

    private int userid;
    private String telphone;
    private String fromapp;
    private int version;
    private int frommodel;

    /**
     * userid, version and frommodel are all ints, so passing them in swapped order still compiles.
     */
    public KkHelperBean(int userid, String telphone, String fromapp, int version, int frommodel) {
        this.userid = userid;
        this.telphone = telphone;
        this.fromapp = fromapp;
        this.version = version;
        this.frommodel = frommodel;
    }
}
