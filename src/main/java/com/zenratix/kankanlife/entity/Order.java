/*
 * Holds one order's number, the amount actually paid and a free-text detail, with plain accessors.
 * The class is Serializable, so a whole order can be put into an Intent extra or a Bundle.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class Order implements Serializable {
    private String orderNo;
    /**
     * This is a double, so an amount such as 0.1 is held as a binary approximation rather than an
     * exact decimal.
     */
    private double realPayMoney;
    private String orderDetail;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }
}
