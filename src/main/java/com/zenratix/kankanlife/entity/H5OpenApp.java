/*
 * Carries a push type and a URL as package-private fields, set once through the constructor with
 * no checks or accessors.
 */
package com.zenratix.kankanlife.entity;

public class H5OpenApp {

    /**
     * push_type : 0
     * url : xxxxxxxx?userno=usernoxxxx&mobile=xxxxxxxxxxx&timestamp=xxxxxxxxxx&sign=xxxxx
     */

    String push_type;
    String url;

    public H5OpenApp(String push_type, String url) {
        this.push_type = push_type;
        this.url = url;
    }
}
