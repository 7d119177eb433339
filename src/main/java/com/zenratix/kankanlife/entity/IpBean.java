/*
 * Models a location lookup reply with a state code, a description and a nested result holding
 * province, city, district and coordinates; Lombok @Data supplies accessors, equals, hashCode and
 * toString.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class IpBean implements Serializable {

    /**
     * state : 0
     * describe : success
     * result : {"province":"北京市","city":"北京市","district":"西城区","lng":116.358084,"lat":39.951201}
     */

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        /**
         * province : 北京市
         * city : 北京市
         * district : 西城区
         * lng : 116.358084
         * lat : 39.951201
         */

        private String province;
        private String city;
        private String district;
        /**
         * Boxed Double rather than double, so lng and lat stay null when absent instead of reading
         * 0.0.
         */
        private Double lng;
        private Double lat;
    }
}
