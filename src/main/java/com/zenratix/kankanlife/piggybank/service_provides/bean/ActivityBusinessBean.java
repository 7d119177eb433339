/*
 * Serializable holder for an activity response: a numeric code, a description and one nested
 * ResultBean with the activity details. Values are only stored and read through plain getters and
 * setters, with no checks or conversion. toString prints every field and calls the nested bean's
 * own toString, so printing the outer bean shows the whole tree.
 */
package com.zenratix.kankanlife.piggybank.service_provides.bean;

import java.io.Serializable;

/**
 * Java serialization of this bean also writes the nested result, which works because ResultBean is
 * Serializable too.
 */
public class ActivityBusinessBean implements Serializable{

    private int code;
    private String des;
    /**
     * Stays null until setResult is called, and toString then prints "result=null".
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ActivityBusinessBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Flat set of activity fields, every one of them an int, a double or a String.
     */
    public static class ResultBean implements Serializable{

        private int activeType;
      /**
       * Kept as a binary double, so toString prints the Double.toString form, e.g. 12.5 prints as
       * "12.5" and 12 prints as "12.0".
       */
      private double activeMoney;
      private String activeDes;
      private String activeTime;
      private int eggNum;
        private int oilnum;
       private String activeImagePath;
        private String activeTypeDes;
        /**
         * No accessor carries this field's name: getTimeShow and setTimeShow are the only way to
         * read or write it.
         */
        private int startInitCount;
        private String activeUrl;



        /**
         * String fields are wrapped in single quotes and numbers are printed bare, e.g.
         * activeDes='abc', eggNum=3.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "activeType=" + activeType +
                    ", activeMoney=" + activeMoney +
                    ", activeDes='" + activeDes + '\'' +
                    ", activeTime='" + activeTime + '\'' +
                    ", eggNum=" + eggNum +
                    ", oilnum=" + oilnum +
                    ", activeImagePath='" + activeImagePath + '\'' +
                    ", activeTypeDes='" + activeTypeDes + '\'' +
                    ", startInitCount=" + startInitCount +
                    ", activeUrl='" + activeUrl + '\'' +
                    '}';
        }

        public String getActiveUrl() {
            return activeUrl;
        }

        public void setActiveUrl(String activeUrl) {
            this.activeUrl = activeUrl;
        }

        /**
         * Returns startInitCount, which is 0 if setTimeShow was never called.
         */
        public int getTimeShow() {
            return startInitCount;
        }

        /**
         * Writes the given value into startInitCount.
         */
        public void setTimeShow(int startInitCount) {
            this.startInitCount = startInitCount;
        }

        public String getActiveTypeDes() {
            return activeTypeDes;
        }

        public void setActiveTypeDes(String activeTypeDes) {
            this.activeTypeDes = activeTypeDes;
        }

        public String getActiveImagePath() {
            return activeImagePath;
        }

        public void setActiveImagePath(String activeImagePath) {
            this.activeImagePath = activeImagePath;
        }

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public double getActiveMoney() {
            return activeMoney;
        }

        public void setActiveMoney(double activeMoney) {
            this.activeMoney = activeMoney;
        }

        public String getActiveDes() {
            return activeDes;
        }

        public void setActiveDes(String activeDes) {
            this.activeDes = activeDes;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public int getEggNum() {
            return eggNum;
        }

        public void setEggNum(int eggNum) {
            this.eggNum = eggNum;
        }

        public int getOilnum() {
            return oilnum;
        }

        public void setOilnum(int oilnum) {
            this.oilnum = oilnum;
        }
    }


}
