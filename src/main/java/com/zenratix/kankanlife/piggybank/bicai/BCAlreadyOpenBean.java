/*
 * Models a response that lists banks under result. The state and describe fields report the
 * outcome, and each BanksBean holds one bank's ids, its name, balance text and two flags. There
 * are no setters or constructors, so the fields get their values only by reflection.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;
import java.util.List;

public class BCAlreadyOpenBean {
    private int state;
    private String describe;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BanksBean> banks;

        public List<BanksBean> getBanks() {
            return banks;
        }

        /**
         * Serializable, so a single bank entry can be put into an Intent or Bundle as an extra;
         * the outer bean and ResultBean are not Serializable.
         */
        public static class BanksBean implements Serializable {
            private String orgId;
            private String bankName;
            private String bankUserCode;
            private String balanceDesc;
            private boolean isOpenAccount;
            private boolean app;

            public String getOrgId() {
                return orgId;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankUserCode() {
                return bankUserCode;
            }

            public String getBalanceDesc() {
                return balanceDesc;
            }

            public boolean isIsOpenAccount() {
                return isOpenAccount;
            }

            public boolean isApp() {
                return app;
            }
        }
    }
}
