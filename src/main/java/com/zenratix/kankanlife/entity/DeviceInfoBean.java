/*
 * Collects device details (maker, model, firmware fingerprint, SDK, Android and browser versions)
 * and, depending on the constructor used, either location data or network and handset identifiers.
 * All three constructors set the same first six values; the fields one constructor sets are left
 * null by the others. The class declares no getters or setters, so ordinary callers cannot change
 * a field after construction.
 */
package com.zenratix.kankanlife.entity;

public class DeviceInfoBean {
    private String brand; //手机厂商
    private String model; //手机型号
    private String fingerprint;// 唯一标识设备的固件Id
    private String sdkVersion;//SDK版本
    private String androidVersion;//Android版本号
    private String browserVersion;//浏览器版本
    /**
     * Stored exactly as the caller passes it; nothing here splits or checks the comma-separated
     * form.
     */
    private String mac;  //mac 地址，多个以逗号隔开
    private String imei;
    /**
     * Longitude and latitude are kept as strings, so no numeric parsing or range check happens
     * here.
     */
    private String longitude;
    private String latitude;
    private String addressDetails;

    /**
     *
     * @param brand 手机厂商
     * @param model 设备型号
     * @param fingerprint 唯一标识设备
     * @param sdkVersion sdk版本
     * @param androidVersion 安卓版本
     * @param browserVersion 浏览器版本
     * @param longitude 经度
     * @param latitude 纬度
     * @param addressDetails 地址解析
     */
    public DeviceInfoBean(String brand,
                          String model,
                          String fingerprint,
                          String sdkVersion,
                          String androidVersion,
                          String browserVersion,
                          String longitude,
                          String latitude,
                          String addressDetails) {
        // Location constructor: mac and imei are not assigned and stay null.
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.browserVersion = browserVersion;
        this.longitude = longitude;
        this.latitude = latitude;
        this.addressDetails = addressDetails;

    }

    /**
     * Identifier constructor: longitude, latitude and addressDetails are not assigned and stay
     * null.
     */
    public DeviceInfoBean(String brand, String model,String fingerprint,
                          String sdkVersion, String androidVersion,String browserVersion,
                          String mac, String imei) {
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.browserVersion = browserVersion;
        this.mac = mac;
        this.imei = imei;
    }

    /**
     * Minimal constructor: mac, imei and the three location fields all stay null.
     */
    public DeviceInfoBean(String brand, String model,String fingerprint,
                          String sdkVersion, String androidVersion,String browserVersion){
        this.brand = brand;
        this.model = model;
        this.fingerprint = fingerprint;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.browserVersion = browserVersion;

    }
}
