/*
 * Holds a response whose nested DataBean carries a list of PrdListBean entries, each a flat record
 * of one product's eighteen fields. The outer bean, DataBean and PrdListBean all implement
 * Serializable, so a whole instance can go through Java serialization provided the list
 * implementation held is serializable too. Data moves only through setters and getters; nothing is
 * computed, validated or sorted.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;
import java.util.List;

public class BCBankListBean implements Serializable {

    /**
     * Primitive int, so it reads 0 before any set; its accessors use the names code, message and
     * data for state, describe and result.
     */
    private int state;
    private String describe;
    private DataBean result;

    public int getCode() {
        return state;
    }

    public void setCode(int state) {
        this.state = state;
    }

    public String getMessage() {
        return describe;
    }

    public void setMessage(String describe) {
        this.describe = describe;
    }

    public DataBean getData() {
        return result;
    }

    public void setData(DataBean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable {
        /**
         * setPrdList keeps the caller's list, not a copy, and getPrdList hands back that same
         * list, so changes through either side are shared; null until set.
         */
        private List<PrdListBean> prdList;

        public List<PrdListBean> getPrdList() {
            return prdList;
        }

        public void setPrdList(List<PrdListBean> prdList) {
            this.prdList = prdList;
        }

        public static class PrdListBean implements Serializable {

            /**
             * productType is a String here but an int in BCBankListDetailBean's DataBean, while
             * orgId is an int here but a String there, so values moving between the two need
             * conversion.
             */
            private String productType;
            private String productTypeDesc;
            private int orgId;
            private int prdId;
            private String prdName;
            private String logoUrl;
            private String orgName;
            private String periodName;
            /**
             * minAmount and quotaAmount are strings, so any arithmetic needs the caller to parse
             * them first; this class does no parsing or checking.
             */
            private String minAmount;
            private String quotaAmount;
            /**
             * The field name holdingLimiat is matched exactly by its getter and setter, so a
             * binding by either field or property name uses this spelling.
             */
            private String holdingLimiat;
            private String minAmountDesc;
            private String rate;
            private String rateName;
            private String tagName;
            private String tagType;
            /**
             * enable is a string, not a boolean, so a caller tests it by text comparison and must
             * handle null.
             */
            private String enable;
            private String depositTypeId;

            public String getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(String minAmount) {
                this.minAmount = minAmount;
            }

            /**
             * Returns 0 when unset, since prdId is a primitive int; an unset id cannot be told
             * apart from a set value of 0.
             */
            public int getPrdId() {
                return prdId;
            }

            public void setPrdId(int prdId) {
                this.prdId = prdId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getHoldingLimiat() {
                return holdingLimiat;
            }

            public void setHoldingLimiat(String holdingLimiat) {
                this.holdingLimiat = holdingLimiat;
            }

            public String getRateName() {
                return rateName;
            }

            public void setRateName(String rateName) {
                this.rateName = rateName;
            }

            public String getQuotaAmount() {
                return quotaAmount;
            }

            public void setQuotaAmount(String quotaAmount) {
                this.quotaAmount = quotaAmount;
            }

            public String getPrdName() {
                return prdName;
            }

            public void setPrdName(String prdName) {
                this.prdName = prdName;
            }

            public String getPeriodName() {
                return periodName;
            }

            public void setPeriodName(String periodName) {
                this.periodName = periodName;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public int getOrgId() {
                return orgId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getProductTypeDesc() {
                return productTypeDesc;
            }

            public void setProductTypeDesc(String productTypeDesc) {
                this.productTypeDesc = productTypeDesc;
            }

            public String getMinAmountDesc() {
                return minAmountDesc;
            }

            public void setMinAmountDesc(String minAmountDesc) {
                this.minAmountDesc = minAmountDesc;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public String getDepositTypeId() {
                return depositTypeId;
            }

            public void setDepositTypeId(String depositTypeId) {
                this.depositTypeId = depositTypeId;
            }

            public String getTagType() {
                return tagType;
            }

            public void setTagType(String tagType) {
                this.tagType = tagType;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }
        }
    }
}
