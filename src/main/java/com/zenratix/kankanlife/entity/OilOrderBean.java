/*
 * Models an oil order reply: an integer state, a describe text and a list of ResultBean entries.
 * Lombok generates getters, setters, equals, hashCode and toString for both classes at compile
 * time. Both classes implement Serializable, so a reply can be serialized along with its entries.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class OilOrderBean implements Serializable {

    private int state;
    private String describe;
    /**
     * May be null when never set. Equality and hashing compare the list element by element through
     * ResultBean's generated equals.
     */
    private List<ResultBean> result;


    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class ResultBean implements Serializable {

        private String gunNo;
        /**
         * Amounts, prices and litres are kept as Strings, so any arithmetic must parse them first.
         */
        private String amountGun;
        private String orderId;
        private String payTime;
        private String city;
        private String county;
        private String priceOfficial;
        private String amountDiscounts;
        /**
         * Fields typed Object accept any value, so readers must check the type and cast.
         */
        private Object couponId;
        private Object thirdMark;
        private Object qrCode4PetroChina;
        private String gasId;
        private Object outerOrderId;
        private String orderStatusName;
        private String orderTime;
        private String payType;
        private String province;
        private String priceUnit;
        private String orderSource;
        private String gasName;
        private Object refundTime;
        private String litre;
        private Object discountsDetailList;
        private String amountServiceCharge;
        private String priceGun;
        private String phone;
        private String couponMoney;
        private String paySn;
        private String amountPay;
        private Object couponCode;
        private String oilNo;
        private String gasAddress;
        private String gasLogoSmall;

    }
}
