/*
 * Holds the station-detail response as plain serializable data: a state code and description wrap
 * a list of stations, each with opening hours, service tags and fuel prices, and each price lists
 * its gun numbers. Lombok @Data generates the getters, setters, equals, hashCode and toString for
 * each level.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 油站详情实体类
 */
@Data
public class OilDetailBean implements Serializable {

    private int state;
    private String describe;
    /**
     * Each element describes one station; the list stays null until set.
     */
    private List<ResultBean> result;

    @NoArgsConstructor
    @Data
    public static class ResultBean implements Serializable {
        private String gasName;
        private String businessHours; // 营业时间
        private String gasId;
        private LabelMapBean labelMap;
        private List<OilPriceListBean> oilPriceList;

        @NoArgsConstructor
        @Data
        public static class LabelMapBean implements Serializable {
            private List<ServiceTagListBean> serviceTagList;
            /**
             * The wildcard element type means items can be read back only as Object.
             */
            private List<?> activityTagList;
            private List<?> customTagList;
            private List<?> systemTagList;

            @NoArgsConstructor
            @Data
            public static class ServiceTagListBean implements Serializable {
                private String tagImageName;
                private String tagIndexDescription;
                private int tagType;
                private String tagName;
                private String tagDescription;
            }
        }

        @NoArgsConstructor
        @Data
        public static class OilPriceListBean implements Serializable {
            private String priceYfq;
            /**
             * Typed as Object, so callers must cast it, and serializing the bean fails unless the
             * stored value is itself serializable.
             */
            private Object markingLabelList;
            private int oilType;
            private String oilName;
            /**
             * Prices are kept as strings, so any comparison or arithmetic needs parsing first.
             */
            private String priceOfficial;
            private int oilNo;
            private String priceGun;
            /**
             * Each entry wraps a single gun number in its own object.
             */
            private List<GunNosBean> gunNos;

            @NoArgsConstructor
            @Data
            public static class GunNosBean implements Serializable {
                private int gunNo;
            }
        }
    }
}
