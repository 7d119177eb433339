/*
 * Models a bind-validation reply: an int code, a description text and a result. The result holds a
 * screen name, an icon link, a money detail, a ticket number and a pay time, all as strings. Both
 * levels override toString, and the outer one embeds the nested result's text, so a whole reply
 * logs as one line.
 */
package com.zenratix.kankanlife.entity;

public class ValidateBindResult {
    private int code;
    private String des;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public ResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Concatenation turns a null des or result into the text "null" instead of throwing.
        return "ValidateBindResult{code=" + code + ", des=" + des + ", result=" + result + "}";
    }

    public static class ResultBean {
        private String screenName;
        private String iconUrl;
        private String moneyDetail;
        private String ticketNo;
        private String payTime;

        public String getScreenName() {
            return screenName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getMoneyDetail() {
            return moneyDetail;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        /**
         * The pay time is kept as the received text; nothing here parses it.
         */
        public String getPayTime() {
            return payTime;
        }

        @Override
        public String toString() {
            return "ResultBean{screenName=" + screenName + ", iconUrl=" + iconUrl + ", moneyDetail=" + moneyDetail + ", ticketNo=" + ticketNo + ", payTime=" + payTime + "}";
        }
    }
}
