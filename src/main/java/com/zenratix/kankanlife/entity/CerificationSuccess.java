/*
 * Mutable holder of four string fields: time, adress, shebaojv01 and shebaojv02. Each starts as
 * null until its setter is called.
 */
package com.zenratix.kankanlife.entity;

public class CerificationSuccess {
    private String time;
    private String adress;
    private String shebaojv01;
    private String shebaojv02;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getShebaojv01() {
        return shebaojv01;
    }

    public void setShebaojv01(String shebaojv01) {
        this.shebaojv01 = shebaojv01;
    }

    public void setShebaojv02(String shebaojv02) {
        this.shebaojv02 = shebaojv02;
    }
}
