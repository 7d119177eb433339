/*
 * Parses a list of records in which every field is a string: name, ID card, record and
 * verification types, time, address, match state and bak01. Nothing is converted here, so a caller
 * that needs a date or a number from recordTime or the others must parse it itself.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class RecordResultBean {
    private int state;
    private String describe;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Gson also accepts a JSON number or boolean for these String fields and stores its text.
         */
        private String name;
        private String idCard;
        private String recordType;
        private String verifyType;
        private String recordTime;
        private String recordAddress;
        private String matchState;
        private String bak01;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getRecordAddress() {
            return recordAddress;
        }

        public String getMatchState() {
            return matchState;
        }

        public String getBak01() {
            return bak01;
        }
    }
}
