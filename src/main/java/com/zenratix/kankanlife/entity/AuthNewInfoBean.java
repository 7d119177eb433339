/*
 * Wraps a response state code, a describe message and a nested ResultDTO of address and
 * verification fields. Only ResultDTO implements Serializable, so the result object can be put
 * into a Bundle alone but the outer wrapper cannot.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class AuthNewInfoBean {
    private int state;
    private String describe;
    private ResultDTO result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // ResultDTO does not override toString, so result prints as its class name and hash.
        return "AuthNewInfoBean{state=" + state + ", describe=" + describe + ", result=" + result + "}";
    }

    public static class ResultDTO implements Serializable {
        private String province;
        private String city;
        private String county;
        private String insuredAddress;
        private String telephone;
        private String verifyType;
        private int verifyInterfaceType;
        /**
         * Boxed, so it is null when absent, unlike verifyInterfaceType which defaults to 0;
         * unboxing it unchecked throws.
         */
        private Integer sbVerifyType;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getInsuredAddress() {
            return insuredAddress;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public int getVerifyInterfaceType() {
            return verifyInterfaceType;
        }

        public Integer getSbVerifyType() {
            return sbVerifyType;
        }
    }
}
