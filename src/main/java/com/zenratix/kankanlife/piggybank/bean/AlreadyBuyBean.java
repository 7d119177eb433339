/*
 * Holds a reply made of a state code and a list of ResultBean records. Only getters exist, so the
 * private fields are filled by reflection, as a JSON mapper does.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.io.Serializable;
import java.util.List;

public class AlreadyBuyBean {
    private int state;
    /**
     * Null when the reply has no result; nothing here substitutes an empty list.
     */
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable, unlike the outer class, so a single record can go into an Intent extra or a
     * Bundle.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String idcard;
        private String tel;
        private String bank;
        private String accountNo;
        private String product;
        /**
         * An int, so a missing value reads as 0; it is separate from the string accountNo.
         */
        private int account;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getTel() {
            return tel;
        }

        public String getBank() {
            return bank;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getProduct() {
            return product;
        }

        public int getAccount() {
            return account;
        }
    }
}
