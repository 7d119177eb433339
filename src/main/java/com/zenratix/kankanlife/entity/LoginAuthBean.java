package com.zenratix.kankanlife.entity;

/**
 * 登录鉴权返回包裹类
 */

public class LoginAuthBean {

    /**
     * appId : 渠道号 例:有问必答：RA01AP01，智能钱包：RA01AP02
     * timestamp : 13位时间戳
     * phone : 电话号
     * sign : 签名
     */

    private String appId;
    /**
     * Kept as a String; per the note above it holds a 13-digit millisecond timestamp.
     */
    private String timestamp;
    private String phone;
    private String sign;

    public LoginAuthBean(String appId, String timestamp, String phone, String sign) {
        this.appId = appId;
        this.timestamp = timestamp;
        this.phone = phone;
        this.sign = sign;
    }
}
