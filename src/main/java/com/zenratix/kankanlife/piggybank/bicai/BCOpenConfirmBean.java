/*
 * Wraps a response code and message with a data object holding one string, bankElecAccountNum.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;

public class BCOpenConfirmBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only this data part is Serializable, so it alone, not the outer bean, can be sent as an
     * Intent extra.
     */
    public static class DataBean implements Serializable {
        private String bankElecAccountNum;

        public String getBankElecAccountNum() {
            return bankElecAccountNum;
        }
    }
}
