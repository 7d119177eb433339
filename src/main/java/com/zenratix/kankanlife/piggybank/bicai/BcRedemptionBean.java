/*
 * Wraps a state code and a result carrying profitDesc, a descriptive string rather than a numeric
 * amount.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BcRedemptionBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String profitDesc;

        public String getProfitDesc() {
            return profitDesc;
        }
    }
}
