/*
 * Maps a prize-record reply: a code and description plus a list of ResultBean records. Each record
 * describes one won gift with its ticket, gift details, delivery contact, payment and order data.
 * All fields are stored exactly as given through matching getters and setters; nothing is
 * computed, checked or kept consistent across fields. Both classes are Serializable, so the whole
 * reply with its records serializes together, provided the List given to setResult is a
 * serializable implementation.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

public class ScorePrizeBean implements Serializable {
    /**
     * code : 0
     * des : 成功
     * result : [{"ticketNo":"01500035","recordId":4,"giftName":"50日元","giftId":"2","expressTelphone":"未填","reviceStr":"未填","lotterStatus":"307","expressOrderNO":"","createTime":"2018-05-07 18:36:35","remark":""}]
     */

    private int code;
    /**
     * Text that comes with code; null until set.
     */
    private String des;
    /**
     * Null until set. The getter returns the same list that setResult received, so editing it
     * edits this bean.
     */
    private List<ResultBean> result;

    @Override
    public String toString() {
        // The result part comes from the list's own toString, which prints each record through
        // ResultBean.toString.
        return "ScorePrizeBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * This class must stay Serializable, because serializing the outer bean with a non-empty
     * result list also serializes every record.
     */
    public static class ResultBean implements Serializable {
        /**
         * ticketNo : 01500035
         * recordId : 4
         * giftName : 50日元
         * giftId : 2
         * expressTelphone : 未填
         * reviceStr : 未填
         * lotterStatus : 307
         * expressOrderNO :
         * createTime : 2018-05-07 18:36:35
         * remark :
         */

        private String ticketNo;//券号
        /**
         * Defaults to 0 when the value is absent.
         */
        private int recordId;//记录id
        private String giftName;//奖品名称
        /**
         * Held as text even though the sample value looks numeric, so compare it with equals
         * rather than as a number.
         */
        private String giftId;//奖品id
        /**
         * Separate from expressTelephone further down; the names differ by one letter, and each
         * has its own getter, setter and toString entry.
         */
        private String expressTelphone;//中奖的电话号码
        private String reviceStr;//中奖的地址
        /**
         * Stored as text exactly as received; this class does not interpret its values.
         */
        private String lotterStatus;//中奖结果
        /**
         * Kept as a String; no date parsing happens here, and the same holds for the other time
         * fields below.
         */
        private String createTime;//创建时间
        private String userorderno;//订单号
        private String validityData;//兑换时间
        private String payScreenName;
        private String payIcoUrl;//礼品图标
        /**
         * An int that defaults to 0 when absent, so a missing count and a count of zero look the
         * same.
         */
        private int giftNum;//礼品数量
        private String payOrderNo;//支付id
        private String payTime;//支付时间
        private String orderRequestTime;//发起支付请求时间
        /**
         * A money amount held as a String, so any arithmetic needs the caller to parse it first.
         */
        private String randomMoney;//礼金
        private String expressName;//快递名
        private String expressTelephone;//收货人电话
        /**
         * Spelled Adress, and its accessors are getExpressAdress and setExpressAdress.
         */
        private String expressAdress;//收货人地址
        /**
         * The sample reply carries an empty string here, which is stored as is and is distinct
         * from null.
         */
        private String expressOrderNO;//快递单号
        private String remark;//备注

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressTelephone() {
            return expressTelephone;
        }

        public void setExpressTelephone(String expressTelephone) {
            this.expressTelephone = expressTelephone;
        }

        public String getExpressAdress() {
            return expressAdress;
        }

        public void setExpressAdress(String expressAdress) {
            this.expressAdress = expressAdress;
        }

        public String getExpressOrderNO() {
            return expressOrderNO;
        }

        public void setExpressOrderNO(String expressOrderNO) {
            this.expressOrderNO = expressOrderNO;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRandomMoney() {
            return randomMoney;
        }

        public void setRandomMoney(String randomMoney) {
            this.randomMoney = randomMoney;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getOrderRequestTime() {
            return orderRequestTime;
        }

        public void setOrderRequestTime(String orderRequestTime) {
            this.orderRequestTime = orderRequestTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getExpressTelphone() {
            return expressTelphone;
        }

        public void setExpressTelphone(String expressTelphone) {
            this.expressTelphone = expressTelphone;
        }

        public String getReviceStr() {
            return reviceStr;
        }

        public void setReviceStr(String reviceStr) {
            this.reviceStr = reviceStr;
        }

        public String getLotterStatus() {
            return lotterStatus;
        }

        public void setLotterStatus(String lotterStatus) {
            this.lotterStatus = lotterStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserorderno() {
            return userorderno;
        }

        public void setUserorderno(String userorderno) {
            this.userorderno = userorderno;
        }

        public String getValidityData() {
            return validityData;
        }

        public void setValidityData(String validityData) {
            this.validityData = validityData;
        }

        public String getPayScreenName() {
            return payScreenName;
        }

        public void setPayScreenName(String payScreenName) {
            this.payScreenName = payScreenName;
        }

        public String getPayIcoUrl() {
            return payIcoUrl;
        }

        public void setPayIcoUrl(String payIcoUrl) {
            this.payIcoUrl = payIcoUrl;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        @Override
        public String toString() {
            // Lists all 22 fields in declaration order. Text fields are wrapped in single quotes,
            // so a null field prints as 'null' and looks the same as the literal text null.
            return "ResultBean{" +
                    "ticketNo='" + ticketNo + '\'' +
                    ", recordId=" + recordId +
                    ", giftName='" + giftName + '\'' +
                    ", giftId='" + giftId + '\'' +
                    ", expressTelphone='" + expressTelphone + '\'' +
                    ", reviceStr='" + reviceStr + '\'' +
                    ", lotterStatus='" + lotterStatus + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", userorderno='" + userorderno + '\'' +
                    ", validityData='" + validityData + '\'' +
                    ", payScreenName='" + payScreenName + '\'' +
                    ", payIcoUrl='" + payIcoUrl + '\'' +
                    ", giftNum=" + giftNum +
                    ", payOrderNo='" + payOrderNo + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", orderRequestTime='" + orderRequestTime + '\'' +
                    ", randomMoney='" + randomMoney + '\'' +
                    ", expressName='" + expressName + '\'' +
                    ", expressTelephone='" + expressTelephone + '\'' +
                    ", expressAdress='" + expressAdress + '\'' +
                    ", expressOrderNO='" + expressOrderNO + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }
}
