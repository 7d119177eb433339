/*
 * Models a response whose data holds a request serial, a package sequence, an order status and
 * message, and a nested signData with a sign status and type. Each of the three levels overrides
 * toString to print all of its fields and embeds the next level's text. Printing the outer bean
 * therefore shows the whole tree on one line.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCRechargeConfirmBean {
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

    @Override
    public String toString() {
        // A null data prints as data=null rather than throwing, because string concatenation turns
        // a null reference into the text null.
        return "BCRechargeConfirmBean{code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    public static class DataBean {
        private String reqSerial;
        private String apiPackSeq;
        private String orderStatus;
        private String orderMsgContent;
        private signData data;

        public String getReqSerial() {
            return reqSerial;
        }

        public String getApiPackSeq() {
            return apiPackSeq;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderMsgContent() {
            return orderMsgContent;
        }

        public signData getData() {
            return data;
        }

        @Override
        public String toString() {
            // Example: reqSerial "A1", orderStatus "1" and a null nested data give
            // DataBean{reqSerial=A1, apiPackSeq=..., orderStatus=1, ..., data=null}.
            return "DataBean{reqSerial=" + reqSerial + ", apiPackSeq=" + apiPackSeq + ", orderStatus=" + orderStatus + ", orderMsgContent=" + orderMsgContent + ", data=" + data + "}";
        }

        public static class signData {
            private String signStatus;
            private String signType;

            public String getSignStatus() {
                return signStatus;
            }

            public String getSignType() {
                return signType;
            }

            @Override
            public String toString() {
                // With signStatus "1" and signType null, this prints signData{signStatus=1,
                // signType=null}.
                return "signData{signStatus=" + signStatus + ", signType=" + signType + "}";
            }
        }
    }
}
