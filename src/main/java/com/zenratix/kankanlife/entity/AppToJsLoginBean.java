/*
 * Holds login details: an id, two phone strings, a head image URL and a nickname. The constructor
 * sets all five fields at once, and the class declares no getters or setters.
 */
package com.zenratix.kankanlife.entity;

public class AppToJsLoginBean {
    private int id;
    private String tel;
    private String unTel;
    private String headUrl;
    private String nickName;

    public AppToJsLoginBean(int id, String tel,String unTel, String headUrl,String nickName) {
        this.id = id;
        this.tel = tel;
        this.unTel = unTel;
        this.headUrl = headUrl;
        this.nickName = nickName;
    }
}
