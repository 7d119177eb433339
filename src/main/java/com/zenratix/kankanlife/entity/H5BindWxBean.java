/*
 * Holds one int flag that is set only through the constructor and has no accessors.
 */
package com.zenratix.kankanlife.entity;

/**
 * 是否绑定微信包裹类
 */

public class H5BindWxBean {

    /**
     * isBind : 1
     */

    private int isBind;

    public H5BindWxBean(int isBind) {
        this.isBind = isBind;
    }
}
