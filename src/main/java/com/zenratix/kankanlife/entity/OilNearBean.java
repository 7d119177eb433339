/*
 * Serializable data holders for a nested response: a top-level status code and description wrap a
 * result, which carries a total count, a list of station entries and a list of notice strings.
 * Lombok @Data generates accessors, equals, hashCode and toString at each level, and there is no
 * logic beyond that.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilNearBean implements Serializable {

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {

        private int totalCount;
        /**
         * No default is assigned, so this list stays null until something sets it.
         */
        private List<GasInfoListBean> gasInfoList;
        private List<String> gasStationNotice;

        @Data
        public static class GasInfoListBean implements Serializable {

            private String gasLogoSmall;
            private double distance;
            private String gasName;
            private String sqDetailContent;
            private String businessHours;
            private String gasAddress;
            /**
             * Price values are kept as String, unlike the double coordinates, so callers must
             * parse them before doing arithmetic.
             */
            private String priceOfficial;
            private String gasId;
            private String priceGun;
            private String priceDiscount;
            private double gasAddressLatitude;
            private String cityName;
            /**
             * Typed as Object, so it accepts any value and callers must check its runtime type
             * before casting.
             */
            private Object markingLabelList;
            private String sqTag;
            private String price;
            private String gasLogoBig;
            private String provinceName;
            private double gasAddressLongitude;
            private int oilNo;
            private String countyName;
            private LabelMapBean labelMap;
            private List<Integer> gunList;

            @Data
            public static class LabelMapBean implements Serializable {
                /**
                 * Wildcard element types mean callers can read elements only as Object and cannot
                 * add typed elements.
                 */
                private List<?> serviceTagList;
                private List<?> activityTagList;
                private List<?> customTagList;
                private List<?> systemTagList;
            }
        }
    }
}
