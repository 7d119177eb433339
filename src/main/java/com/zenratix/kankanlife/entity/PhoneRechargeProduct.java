/*
 * Holds a recharge product's int id and two double prices, a listed price and a real price. Both
 * are exposed read-only, and the class is Serializable.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class PhoneRechargeProduct implements Serializable {
    private int id;
    private double productPrice;
    private double productRealPrice;

    public int getId() {
        return id;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getProductRealPrice() {
        return productRealPrice;
    }
}
