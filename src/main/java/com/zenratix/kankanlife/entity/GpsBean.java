package com.zenratix.kankanlife.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok builds getters, setters, equals and a seven-argument constructor in field order, so
 * reordering fields changes that constructor.
 */
@Data
@AllArgsConstructor
public class GpsBean {
    private String longitude;// 经度
    private String latitude;// 纬度
    private String provice;// 省
    private String city;// 市
    private String subLocality;// 区
    private String featureName;// 街道、社区
    private String detail;// 所有信息
}
