/*
 * Holds a response whose nested DataBean describes one product in twenty-four fields mixing
 * strings, ints and doubles. As in the auth, list and check-open beans, code, message and data are
 * accessor names over the fields state, describe and result. Both the outer bean and DataBean
 * implement Serializable, so an instance can be written with Java serialization. Values pass in
 * through setters and out through getters with no computation or validation.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;

public class BCBankListDetailBean implements Serializable {

    private int state;
    private String describe;
    private DataBean result;

    /**
     * Reads the state field under the accessor name code; 0 before any set.
     */
    public int getCode() {
        return state;
    }

    public void setCode(int code) {
        this.state = code;
    }

    public String getMessage() {
        return describe;
    }

    public void setMessage(String message) {
        this.describe = message;
    }

    public DataBean getData() {
        return result;
    }

    public void setData(DataBean data) {
        this.result = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Rule values come in pairs, rateRule with rateRuleText and dealRule with dealRuleText,
         * each stored independently, so setting one never updates its partner.
         */
        private String rateRule;
        private String rateRuleText;
        private String dealRule;
        private String dealRuleText;
        /**
         * Held as a double: arithmetic can leave binary rounding tails, for example 0.1 + 0.2
         * gives 0.30000000000000004, so display text needs explicit formatting; 0.0 when unset.
         */
        private double interestRate;
        private String periodLabel;
        private String orgName;
        /**
         * productSubtype and productType are ints here, whereas BCBankListBean's PrdListBean keeps
         * productType as a String; each defaults to 0 when unset.
         */
        private int productSubtype;
        private int productType;
        private String productSubtypeLabel;
        /**
         * productId is an int, matching prdId in the list bean's entries, while orgId below is a
         * String here but an int in the list bean.
         */
        private int productId;
        private String deadlineLabel;
        /**
         * minPurchaseAmount and increaseAmount are doubles that read 0.0 until set, and each sits
         * beside a separate String label field that is not derived from it, so changing the number
         * leaves the label as it was.
         */
        private double minPurchaseAmount;
        private double increaseAmount;
        private String synopsis;
        private String orgId;
        private String productName;
        private String interestRateAlias;
        private String increaseAmountLabel;
        private String withdrawalTimeLabel;
        /**
         * enable is kept as text, not a boolean, so callers compare strings and must handle null
         * when it was never set.
         */
        private String enable;
        private String typeLabel;
        private String orgServicePhone;
        private String minPurchaseAmountLabel;

        public String getRateRule() {
            return rateRule;
        }

        public void setRateRule(String rateRule) {
            this.rateRule = rateRule;
        }

        public String getRateRuleText() {
            return rateRuleText;
        }

        public void setRateRuleText(String rateRuleText) {
            this.rateRuleText = rateRuleText;
        }

        public String getDealRule() {
            return dealRule;
        }

        public void setDealRule(String dealRule) {
            this.dealRule = dealRule;
        }

        public String getDealRuleText() {
            return dealRuleText;
        }

        public void setDealRuleText(String dealRuleText) {
            this.dealRuleText = dealRuleText;
        }

        public double getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(double interestRate) {
            this.interestRate = interestRate;
        }

        public String getPeriodLabel() {
            return periodLabel;
        }

        public void setPeriodLabel(String periodLabel) {
            this.periodLabel = periodLabel;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getProductSubtypeLabel() {
            return productSubtypeLabel;
        }

        public void setProductSubtypeLabel(String productSubtypeLabel) {
            this.productSubtypeLabel = productSubtypeLabel;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getDeadlineLabel() {
            return deadlineLabel;
        }

        public void setDeadlineLabel(String deadlineLabel) {
            this.deadlineLabel = deadlineLabel;
        }

        /**
         * Returns the stored double directly; 0.0 means either unset or set to zero, which this
         * bean cannot distinguish.
         */
        public double getMinPurchaseAmount() {
            return minPurchaseAmount;
        }

        public void setMinPurchaseAmount(double minPurchaseAmount) {
            this.minPurchaseAmount = minPurchaseAmount;
        }

        public double getIncreaseAmount() {
            return increaseAmount;
        }

        public void setIncreaseAmount(double increaseAmount) {
            this.increaseAmount = increaseAmount;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getInterestRateAlias() {
            return interestRateAlias;
        }

        public void setInterestRateAlias(String interestRateAlias) {
            this.interestRateAlias = interestRateAlias;
        }

        public String getIncreaseAmountLabel() {
            return increaseAmountLabel;
        }

        public void setIncreaseAmountLabel(String increaseAmountLabel) {
            this.increaseAmountLabel = increaseAmountLabel;
        }

        public String getWithdrawalTimeLabel() {
            return withdrawalTimeLabel;
        }

        public void setWithdrawalTimeLabel(String withdrawalTimeLabel) {
            this.withdrawalTimeLabel = withdrawalTimeLabel;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getOrgServicePhone() {
            return orgServicePhone;
        }

        public void setOrgServicePhone(String orgServicePhone) {
            this.orgServicePhone = orgServicePhone;
        }

        /**
         * Returns 0 for an unset value since the field is a primitive int.
         */
        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getProductSubtype() {
            return productSubtype;
        }

        public void setProductSubtype(int productSubtype) {
            this.productSubtype = productSubtype;
        }

        public String getMinPurchaseAmountLabel() {
            return minPurchaseAmountLabel;
        }

        public void setMinPurchaseAmountLabel(String minPurchaseAmountLabel) {
            this.minPurchaseAmountLabel = minPurchaseAmountLabel;
        }
    }
}
