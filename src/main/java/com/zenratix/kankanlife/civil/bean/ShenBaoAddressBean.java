/*
 * Parses a reply giving one address as province, city and countryid/countryname, each as a numeric
 * id with a name, under a state code.
 */
package com.zenratix.kankanlife.civil.bean;

public class ShenBaoAddressBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The ids are primitive longs, so one missing from the JSON reads as 0, and a null result
         * object must be checked before any of them is read.
         */
        private long provinceid;
        private String provincename;
        private long cityid;
        private String cityname;
        private long countryid;
        private String countryname;

        public long getProvinceid() {
            return provinceid;
        }

        public String getProvincename() {
            return provincename;
        }

        public long getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public long getCountryid() {
            return countryid;
        }

        public String getCountryname() {
            return countryname;
        }
    }
}
