/*
 * Holds the six string values of a prepared payment request: app id, partner id, prepay id, nonce,
 * timestamp and signature. They are exposed through getters only, so an instance carries exactly
 * what was filled in.
 */
package com.zenratix.kankanlife.entity;

public class WxOrder {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String orderTimestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * The timestamp is a String, not a number, so it is passed on exactly as received.
     */
    public String getOrderTimestamp() {
        return orderTimestamp;
    }

    public String getSign() {
        return sign;
    }
}
