/*
 * Holds a push type code and a URL as public mutable fields, so callers can read or change them
 * directly after construction.
 */
package com.zenratix.kankanlife.entity;

/**
 * MobPush传过来的包裹类
 */
public class MobPushBean {

    public MobPushBean(String push_type, String url) {
        this.push_type = push_type;
        this.url = url;
    }

    /**
     * push_type : 0 表示用原生WEBVIEW打开,2表示用秀+打开,9表示用视频打开，3表示用九头鸟打开
     * url : xxxxxxxx?userno=usernoxxxx&mobile=xxxxxxxxxxx&timestamp=xxxxxxxxxx&sign=xxxxx
     */

    public String push_type;
    public String url;
}
