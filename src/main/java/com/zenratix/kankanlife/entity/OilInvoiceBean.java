/*
 * Holds a response-shaped record: a status code, a description string and a list of order entries,
 * each with fuel order, price, amount, location and invoice fields. Lombok's @Data generates
 * accessors, equals, hashCode and toString for both classes, and both implement Serializable,
 * which at runtime also needs every field value, including those typed Object, to be serializable.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilInvoiceBean implements Serializable {

    private int state;
    private String describe;
    /**
     * No default is assigned, so this list stays null until set.
     */
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        /**
         * Typed as Object, so fields like this accept any value and callers must cast before use.
         */
        private Object profitsIsPercent;
        private String orderType;
        private int gunNo;
        private int amountGun;
        private String orderId;
        private String payTime;
        private int cityCode;
        private String platformType;
        private int orderStatus;
        private Object remark;
        private double priceOfficial;
        private int couponId;
        private String gasId;
        private double priceVip;
        private int organizationId;
        private double amountBalance;
        private int amountDiscountVip;
        private int authenType;
        private Object activityCode;
        private int payType;
        private String orderTime;
        private String payTimeMonth;
        private String cityName;
        private Object amountRebate;
        private String countyName;
        private int invoiceFlag;
        private String payTimeDay;
        private int amountDiscountCoupon;
        private String gasName;
        private Object refundTime;
        private int provinceCode;
        private double litre;
        private String gasAddress;
        private int realPayChannel;
        private int userId;
        private double priceGun;
        private int companyId;
        private int countyCode;
        private Object profitsMode;
        private String paySn;
        private String provinceName;
        private double amountPay;
        private int invoiceStatus;
        private Object profitsRebate;
        private int oilNo;
        private double amountDiscountYfq;
        /**
         * Starts false on each new entry; for a boolean named this way Lombok generates
         * isChecked() and setChecked().
         */
        private boolean isChecked = false;
    }
}
