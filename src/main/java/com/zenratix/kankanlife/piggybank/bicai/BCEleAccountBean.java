/*
 * Holds a response whose ResultBean describes one account by its balance, limit amounts, names and
 * ids, a list of hotline strings and a list of CardListBean entries, each of which may carry a
 * BankCardQuotaDescDtoBean of limit values. Unlike the other response beans, its outer accessors
 * match the field names state, describe and result rather than using code, message and data. Every
 * class in the nesting implements Serializable, so a full instance can go through Java
 * serialization as long as the lists held are serializable. All data moves through plain getters
 * and setters; nothing is computed or validated.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;
import java.util.List;

public class BCEleAccountBean implements Serializable {
    /**
     * Primitive int, so getState returns 0 until setState is called.
     */
    private int state;
    private String describe;

    /**
     * Named getState rather than getCode, so code written against the other response beans'
     * getCode, getMessage and getData cannot be pointed at this class unchanged.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Declared after the state accessors, which does not change behaviour; null until setResult is
     * called, so callers of getResult must check before reading nested values.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Nested type also implementing Serializable, so it is written along with the outer bean.
     */
    public static class ResultBean implements Serializable{

        /**
         * Balance and every amount limit are Strings, so comparing one against a number needs
         * parsing by the caller; compared as text, "100" sorts before "20".
         */
        private String balance;
        private String chargeMinLimitAmt;
        /**
         * bindMutiCardsFlag keeps the spelling used by its getter and setter, so a binding by
         * field or property name uses that exact text.
         */
        private String bindMutiCardsFlag;
        private String orgBgUrl;
        private String realName;
        private String withdrawMinLimitAmt;
        private String bankElecAccountNum;
        private String orgId;
        /**
         * ResultBean and each CardListBean have separate bankCardPhone fields; setting one does
         * not update the other.
         */
        private String bankCardPhone;
        private String orgName;
        private String orgLogo;
        private String balanceDesc;
        private String withdrawMaxLimitAmt;
        private String userCardId;
        /**
         * Both lists are stored as given and returned as the same reference, so edits through a
         * getter's list change the bean's state; each is null until set.
         */
        private List<String> custServiceHotLine;
        private List<CardListBean> cardList;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        /**
         * Returns the account number text exactly as set; no masking or formatting is applied
         * here.
         */
        public String getBankElecAccountNum() {
            return bankElecAccountNum;
        }

        public void setBankElecAccountNum(String bankElecAccountNum) {
            this.bankElecAccountNum = bankElecAccountNum;
        }

        public String getWithdrawMaxLimitAmt() {
            return withdrawMaxLimitAmt;
        }

        public void setWithdrawMaxLimitAmt(String withdrawMaxLimitAmt) {
            this.withdrawMaxLimitAmt = withdrawMaxLimitAmt;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getBindMutiCardsFlag() {
            return bindMutiCardsFlag;
        }

        public void setBindMutiCardsFlag(String bindMutiCardsFlag) {
            this.bindMutiCardsFlag = bindMutiCardsFlag;
        }

        public String getBankCardPhone() {
            return bankCardPhone;
        }

        public void setBankCardPhone(String bankCardPhone) {
            this.bankCardPhone = bankCardPhone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getBalanceDesc() {
            return balanceDesc;
        }

        public void setBalanceDesc(String balanceDesc) {
            this.balanceDesc = balanceDesc;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getChargeMinLimitAmt() {
            return chargeMinLimitAmt;
        }

        public void setChargeMinLimitAmt(String chargeMinLimitAmt) {
            this.chargeMinLimitAmt = chargeMinLimitAmt;
        }

        public String getOrgBgUrl() {
            return orgBgUrl;
        }

        public void setOrgBgUrl(String orgBgUrl) {
            this.orgBgUrl = orgBgUrl;
        }

        public String getWithdrawMinLimitAmt() {
            return withdrawMinLimitAmt;
        }

        public void setWithdrawMinLimitAmt(String withdrawMinLimitAmt) {
            this.withdrawMinLimitAmt = withdrawMinLimitAmt;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public void setUserCardId(String userCardId) {
            this.userCardId = userCardId;
        }

        /**
         * Returns the stored hotline list as is; it may be null or empty, and its entries keep the
         * order in which the list holds them.
         */
        public List<String> getCustServiceHotLine() {
            return custServiceHotLine;
        }

        public void setCustServiceHotLine(List<String> custServiceHotLine) {
            this.custServiceHotLine = custServiceHotLine;
        }

        /**
         * Returns the stored list itself; iterate only after a null check, since cardList is null
         * until setCardList runs.
         */
        public List<CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListBean> cardList) {
            this.cardList = cardList;
        }

        /**
         * One entry of cardList; flag fields such as supportFlag, defaultCardFlag and
         * elecAccountFlag are Strings, so callers compare text and must handle null.
         */
        public static class CardListBean implements Serializable{

            private String bankLogoUrl;
            private String bankBgUrl;
            private String bankName;
            private String bankSubName;
            private String openBankDesc;
            private String supportFlag;
            private String bankCardName;
            private String bankCardPhone;
            /**
             * bankCardNum and lastFourCardNo are independent fields; lastFourCardNo is not derived
             * from bankCardNum, so setting one leaves the other as it was.
             */
            private String bankCardNum;
            private String bankNo;
            private String defaultCardFlag;
            private String elecAccountFlag;
            private String lastFourCardNo;
            /**
             * Nested quota object, null unless setBankCardQuotaDescDto was called; a caller
             * reading its values must check for null first.
             */
            private BankCardQuotaDescDtoBean bankCardQuotaDescDto;

            public String getBankLogoUrl() {
                return bankLogoUrl;
            }

            public void setBankLogoUrl(String bankLogoUrl) {
                this.bankLogoUrl = bankLogoUrl;
            }

            public String getDefaultCardFlag() {
                return defaultCardFlag;
            }

            public void setDefaultCardFlag(String defaultCardFlag) {
                this.defaultCardFlag = defaultCardFlag;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getOpenBankDesc() {
                return openBankDesc;
            }

            public void setOpenBankDesc(String openBankDesc) {
                this.openBankDesc = openBankDesc;
            }

            public String getBankCardPhone() {
                return bankCardPhone;
            }

            public void setBankCardPhone(String bankCardPhone) {
                this.bankCardPhone = bankCardPhone;
            }

            public String getBankSubName() {
                return bankSubName;
            }

            public void setBankSubName(String bankSubName) {
                this.bankSubName = bankSubName;
            }

            public String getBankBgUrl() {
                return bankBgUrl;
            }

            public void setBankBgUrl(String bankBgUrl) {
                this.bankBgUrl = bankBgUrl;
            }

            public String getBankCardNum() {
                return bankCardNum;
            }

            public void setBankCardNum(String bankCardNum) {
                this.bankCardNum = bankCardNum;
            }

            public String getBankNo() {
                return bankNo;
            }

            public void setBankNo(String bankNo) {
                this.bankNo = bankNo;
            }

            public String getSupportFlag() {
                return supportFlag;
            }

            public void setSupportFlag(String supportFlag) {
                this.supportFlag = supportFlag;
            }

            /**
             * Returns whatever text was set; nothing here checks that it holds four characters.
             */
            public String getLastFourCardNo() {
                return lastFourCardNo;
            }

            public void setLastFourCardNo(String lastFourCardNo) {
                this.lastFourCardNo = lastFourCardNo;
            }

            public String getBankCardName() {
                return bankCardName;
            }

            public void setBankCardName(String bankCardName) {
                this.bankCardName = bankCardName;
            }

            /**
             * Returns the stored reference, not a copy, so changes to the returned object show up
             * in this card.
             */
            public BankCardQuotaDescDtoBean getBankCardQuotaDescDto() {
                return bankCardQuotaDescDto;
            }

            public void setBankCardQuotaDescDto(BankCardQuotaDescDtoBean bankCardQuotaDescDto) {
                this.bankCardQuotaDescDto = bankCardQuotaDescDto;
            }

            public String getElecAccountFlag() {
                return elecAccountFlag;
            }

            public void setElecAccountFlag(String elecAccountFlag) {
                this.elecAccountFlag = elecAccountFlag;
            }

            /**
             * Limit values come in pairs of a raw value and a Desc text, such as dayDedct with
             * dayDedctDesc; the pair members are set separately and nothing keeps them in step,
             * and dayQuotaDesc and singleQuotaDesc have no matching raw field.
             */
            public static class BankCardQuotaDescDtoBean implements Serializable{
                /**
                 * All eight values are Strings, raw ones included, so a numeric limit check has to
                 * parse them; a null raw value means it was never set.
                 */
                private String monthDedct;
                private String singleDedctDesc;
                private String monthDedctDesc;
                private String singleDedct;
                private String dayQuotaDesc;
                private String dayDedctDesc;
                private String singleQuotaDesc;
                private String dayDedct;

                public String getDayDedctDesc() {
                    return dayDedctDesc;
                }

                public void setDayDedctDesc(String dayDedctDesc) {
                    this.dayDedctDesc = dayDedctDesc;
                }

                public String getSingleQuotaDesc() {
                    return singleQuotaDesc;
                }

                public void setSingleQuotaDesc(String singleQuotaDesc) {
                    this.singleQuotaDesc = singleQuotaDesc;
                }

                public String getDayDedct() {
                    return dayDedct;
                }

                public void setDayDedct(String dayDedct) {
                    this.dayDedct = dayDedct;
                }

                public String getMonthDedctDesc() {
                    return monthDedctDesc;
                }

                public void setMonthDedctDesc(String monthDedctDesc) {
                    this.monthDedctDesc = monthDedctDesc;
                }

                public String getSingleDedctDesc() {
                    return singleDedctDesc;
                }

                public void setSingleDedctDesc(String singleDedctDesc) {
                    this.singleDedctDesc = singleDedctDesc;
                }

                public String getSingleDedct() {
                    return singleDedct;
                }

                public void setSingleDedct(String singleDedct) {
                    this.singleDedct = singleDedct;
                }

                public String getDayQuotaDesc() {
                    return dayQuotaDesc;
                }

                public void setDayQuotaDesc(String dayQuotaDesc) {
                    this.dayQuotaDesc = dayQuotaDesc;
                }

                public String getMonthDedct() {
                    return monthDedct;
                }

                public void setMonthDedct(String monthDedct) {
                    this.monthDedct = monthDedct;
                }
            }
        }
    }

}
