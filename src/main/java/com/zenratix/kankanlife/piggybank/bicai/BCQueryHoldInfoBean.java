/*
 * Models a holdings response. The result gives a total amount as a string, and retList has one
 * RetListBean per holding, with the organization, product id and name, a request serial, and buy
 * and expiry dates. Dates and amounts are kept as strings, so any parsing or arithmetic is left to
 * the reader.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;
import java.util.List;

public class BCQueryHoldInfoBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String totalHoldAmount;
        private List<RetListBean> retList;

        public String getTotalHoldAmount() {
            return totalHoldAmount;
        }

        public List<RetListBean> getRetList() {
            return retList;
        }

        /**
         * Serializable, so one holding can be passed as an Intent extra; dynamicList is typed
         * Object, so it must be checked and cast before use.
         */
        public static class RetListBean implements Serializable {
            private String orgName;
            private String prdIndexId;
            private String prdName;
            private String reqSerial;
            private String buyDate;
            private String expireDate;
            private Object dynamicList;

            public String getOrgName() {
                return orgName;
            }

            public String getPrdIndexId() {
                return prdIndexId;
            }

            public String getPrdName() {
                return prdName;
            }

            public String getReqSerial() {
                return reqSerial;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public Object getDynamicList() {
                return dynamicList;
            }
        }
    }
}
