/*
 * Carries a response code and message, with data holding three string identifiers: reqSerial,
 * validateCodeSerialNum and preBankAccountNo.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCOpenCommitBean {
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
     * All three values are strings even where they may look numeric, so any leading zeros are kept
     * as received.
     */
    public static class DataBean {
        private String reqSerial;
        private String validateCodeSerialNum;
        private String preBankAccountNo;

        public String getReqSerial() {
            return reqSerial;
        }

        public String getValidateCodeSerialNum() {
            return validateCodeSerialNum;
        }

        public String getPreBankAccountNo() {
            return preBankAccountNo;
        }
    }
}
