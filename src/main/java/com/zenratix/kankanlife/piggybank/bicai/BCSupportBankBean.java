/*
 * Holds an integer code and a data object with supportBankList; each entry carries only a bank
 * name string, with no id or logo.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.util.List;

public class BCSupportBankBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SupportBankListBean> supportBankList;

        public List<SupportBankListBean> getSupportBankList() {
            return supportBankList;
        }

        public static class SupportBankListBean {
            private String bankName;

            public String getBankName() {
                return bankName;
            }
        }
    }
}
