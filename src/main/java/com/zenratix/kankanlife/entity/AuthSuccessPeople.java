/*
 * Holds an id card number, a name, a time string and a channel number. The fields are public and
 * also have accessors, except channel, which has none. There are three constructors: an empty one,
 * one without channel and one with all four fields. channel stays 0 unless the four-argument
 * constructor is used.
 */
package com.zenratix.kankanlife.entity;

public class AuthSuccessPeople {
    public String idcard;
    public String idname;
    public String time;
    public int channel;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public AuthSuccessPeople(String idcard, String idname, String time) {
        this.idcard = idcard;
        this.idname = idname;
        this.time = time;
    }

    public AuthSuccessPeople() {
    }

    public AuthSuccessPeople(String idcard, String idname, String time, int channel) {
        this.idcard = idcard;
        this.idname = idname;
        this.time = time;
        this.channel = channel;
    }
}
