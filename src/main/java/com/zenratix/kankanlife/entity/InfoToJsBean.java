/*
 * Bundles user id, phone, version code, system, head and state into one object whose toString
 * renders them in a fixed readable form; the fields are protected so subclasses can read them
 * directly.
 */
package com.zenratix.kankanlife.entity;

/**
 * 用于提供给JS需要统一返回的推送的一步信息类
 *
 */
public class InfoToJsBean {

    protected int userId;
    protected String phone;
    protected int versionCode;
    protected String system;
    protected String head;
    protected int state;


    /**
     * The argument order starts with state, unlike the field and toString order, so check
     * positions when adding a parameter.
     */
    public InfoToJsBean(int state, int userId, String phone, int versionCode, String system, String head) {
        this.state = state;
        this.userId = userId;
        this.phone = phone;
        this.versionCode = versionCode;
        this.system = system;
        this.head = head;
    }

    @Override
    public String toString() {
        return "InfoToJsBean{" +
                "userId=" + userId +
                ", phone='" + phone + '\'' +
                ", versionCode=" + versionCode +
                ", system='" + system + '\'' +
                ", head='" + head + '\'' +
                ", state=" + state +
                '}';
    }
}
