/*
 * Serializable holder for a provider query response: an int state, a text description and one
 * nested ResultBean with the provider's personal, identity, image, service-area and audit fields.
 * Every accessor only stores or returns a field, with no parsing, trimming or checks, so values
 * stay exactly as the caller or deserializer set them. Unlike the activity bean, it has no
 * toString override.
 */
package com.zenratix.kankanlife.piggybank.service_provides.bean;

import java.io.Serializable;

public class NewProviderQueryBean  implements Serializable {

    /**
     * An int that defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int state;
    private String describe;
    /**
     * Null until setResult is called, so callers must check it before reading any nested field.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds only String and int fields, so serializing it needs no other types to be Serializable.
     */
    public static class ResultBean implements Serializable {

        /**
         * Kept as raw text and never parsed as a date here.
         */
        private String idcardPeriod;
        /**
         * Defaults to 0 when never set.
         */
        private int agencyLevel;
        private String registrationAddress;
        private String serviceAreaCity;
        /**
         * id and uid are separate ints that both default to 0, and nothing in this class links
         * them.
         */
        private int id;
        private int uid;
        private String imageFront;
        private String auditReason;
        private String phone;
        private String serviceAreaProvince;
        private String serviceAreaVillage;
        private String idcard;
        private String residentialAddress;
        private String name;
        /**
         * A String rather than a number, so any test on it has to compare text.
         */
        private String auditStatus;
        private String inviteCodeSelf;
        private String serviceAreaCounty;
        private String imageBack;
        private String wechatNo;
        private String serviceAreaTown;

        /**
         * Separate from phone, and no code here copies or compares the two.
         */
        private String userPhone;
        private String imagePerson;
        private String birthday;
        /**
         * No accessor carries this field's name: getAuditTime and setAuditTime read and write it.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        /**
         * Setters here store the given value as is, including null.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns createTime.
         */
        public String getAuditTime() {
            return createTime;
        }

        /**
         * Stores the given text into createTime.
         */
        public void setAuditTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getImagePerson() {
            return imagePerson;
        }

        public void setImagePerson(String imagePerson) {
            this.imagePerson = imagePerson;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getIdcardPeriod() {
            return idcardPeriod;
        }

        public void setIdcardPeriod(String idcardPeriod) {
            this.idcardPeriod = idcardPeriod;
        }

        public int getAgencyLevel() {
            return agencyLevel;
        }

        public void setAgencyLevel(int agencyLevel) {
            this.agencyLevel = agencyLevel;
        }

        public String getRegistrationAddress() {
            return registrationAddress;
        }

        public void setRegistrationAddress(String registrationAddress) {
            this.registrationAddress = registrationAddress;
        }

        public String getServiceAreaCity() {
            return serviceAreaCity;
        }

        public void setServiceAreaCity(String serviceAreaCity) {
            this.serviceAreaCity = serviceAreaCity;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getImageFront() {
            return imageFront;
        }

        public void setImageFront(String imageFront) {
            this.imageFront = imageFront;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getServiceAreaProvince() {
            return serviceAreaProvince;
        }

        public void setServiceAreaProvince(String serviceAreaProvince) {
            this.serviceAreaProvince = serviceAreaProvince;
        }

        public String getServiceAreaVillage() {
            return serviceAreaVillage;
        }

        public void setServiceAreaVillage(String serviceAreaVillage) {
            this.serviceAreaVillage = serviceAreaVillage;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getResidentialAddress() {
            return residentialAddress;
        }

        public void setResidentialAddress(String residentialAddress) {
            this.residentialAddress = residentialAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getInviteCodeSelf() {
            return inviteCodeSelf;
        }

        public void setInviteCodeSelf(String inviteCodeSelf) {
            this.inviteCodeSelf = inviteCodeSelf;
        }

        public String getServiceAreaCounty() {
            return serviceAreaCounty;
        }

        public void setServiceAreaCounty(String serviceAreaCounty) {
            this.serviceAreaCounty = serviceAreaCounty;
        }

        public String getImageBack() {
            return imageBack;
        }

        public void setImageBack(String imageBack) {
            this.imageBack = imageBack;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public void setWechatNo(String wechatNo) {
            this.wechatNo = wechatNo;
        }

        public String getServiceAreaTown() {
            return serviceAreaTown;
        }

        public void setServiceAreaTown(String serviceAreaTown) {
            this.serviceAreaTown = serviceAreaTown;
        }
    }
}
