/*
 * Holds a response with a numeric state, a description and a single enterprise record. The record
 * stores registration, classification, region-code, address, contact and signature fields plus a
 * creation time. Its setters and getters only assign and return, so any field that is never set
 * reads as 0, 0L or null.
 */
package com.zenratix.kankanlife.mine;

public class enterprice_collect_result {

    private int state;
    private String descript;
    /**
     * A single object here, whereas Two_Menu_Bean carries a list of entries.
     */
    private ResultEntity result;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescript() {
        return descript;
    }

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Static, so a record can be created without an enclosing enterprice_collect_result instance.
     */
    public static class ResultEntity {

        private int id;
        private String enterpriseName;
        private String regCode;
        private String credit;
        private String enterpriseCode;
        /**
         * Kept as an int, so a missing value reads as 0 and cannot be told apart from an actual 0;
         * the same holds for the other int fields.
         */
        private int enterpriseType;
        private String regLegalPerson;
        private String regLegalPhone;
        /**
         * Five separate region code strings, from province down to village; nothing here checks
         * that they agree with each other.
         */
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String townCode;
        private String villageCode;
        /**
         * Registration address and postalAddress are independent strings; setting one does not
         * fill the other.
         */
        private String registeAddress;
        private int belongto;
        private int resourceService;
        private String economicType;
        /**
         * industry and runIndustry are two separate strings with no link kept between them.
         */
        private String industry;
        private int enterpriseSize;
        private String runIndustry;
        private String postalAddress;
        private String contacts;
        private String contactTelphone;
        private String faxNumber;
        private String unitURL;
        private String companyMail;
        private String unitSignature;
        private String collectorSignature;
        /**
         * Any int is accepted; the value is not limited to 0 or 1 here.
         */
        private int isLaborDispatch;
        /**
         * Kept as a long, so values above the int limit of 2,147,483,647 fit.
         */
        private long createTime;
        /**
         * Typed Object, so whatever is assigned is stored as given and a reader must cast it
         * before use.
         */
        private Object bak;

        /**
         * Setters accept any value, including null or empty strings, with no trimming or
         * validation.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setRegCode(String regCode) {
            this.regCode = regCode;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setEnterpriseCode(String enterpriseCode) {
            this.enterpriseCode = enterpriseCode;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setRegLegalPerson(String regLegalPerson) {
            this.regLegalPerson = regLegalPerson;
        }

        public void setRegLegalPhone(String regLegalPhone) {
            this.regLegalPhone = regLegalPhone;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public void setTownCode(String townCode) {
            this.townCode = townCode;
        }

        public void setVillageCode(String villageCode) {
            this.villageCode = villageCode;
        }

        public void setRegisteAddress(String registeAddress) {
            this.registeAddress = registeAddress;
        }

        public void setBelongto(int belongto) {
            this.belongto = belongto;
        }

        public void setResourceService(int resourceService) {
            this.resourceService = resourceService;
        }

        public void setEconomicType(String economicType) {
            this.economicType = economicType;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setEnterpriseSize(int enterpriseSize) {
            this.enterpriseSize = enterpriseSize;
        }

        public void setRunIndustry(String runIndustry) {
            this.runIndustry = runIndustry;
        }

        public void setPostalAddress(String postalAddress) {
            this.postalAddress = postalAddress;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContactTelphone(String contactTelphone) {
            this.contactTelphone = contactTelphone;
        }

        public void setFaxNumber(String faxNumber) {
            this.faxNumber = faxNumber;
        }

        public void setUnitURL(String unitURL) {
            this.unitURL = unitURL;
        }

        public void setCompanyMail(String companyMail) {
            this.companyMail = companyMail;
        }

        public void setUnitSignature(String unitSignature) {
            this.unitSignature = unitSignature;
        }

        public void setCollectorSignature(String collectorSignature) {
            this.collectorSignature = collectorSignature;
        }

        public void setIsLaborDispatch(int isLaborDispatch) {
            this.isLaborDispatch = isLaborDispatch;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setBak(Object bak) {
            this.bak = bak;
        }

        /**
         * Getters hand back the stored values directly, so for bak the caller gets the same object
         * that was set.
         */
        public int getId() {
            return id;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getRegCode() {
            return regCode;
        }

        public String getCredit() {
            return credit;
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public int getEnterpriseType() {
            return enterpriseType;
        }

        public String getRegLegalPerson() {
            return regLegalPerson;
        }

        public String getRegLegalPhone() {
            return regLegalPhone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getTownCode() {
            return townCode;
        }

        public String getVillageCode() {
            return villageCode;
        }

        public String getRegisteAddress() {
            return registeAddress;
        }

        public int getBelongto() {
            return belongto;
        }

        public int getResourceService() {
            return resourceService;
        }

        public String getEconomicType() {
            return economicType;
        }

        public String getIndustry() {
            return industry;
        }

        public int getEnterpriseSize() {
            return enterpriseSize;
        }

        public String getRunIndustry() {
            return runIndustry;
        }

        public String getPostalAddress() {
            return postalAddress;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactTelphone() {
            return contactTelphone;
        }

        public String getFaxNumber() {
            return faxNumber;
        }

        public String getUnitURL() {
            return unitURL;
        }

        public String getCompanyMail() {
            return companyMail;
        }

        public String getUnitSignature() {
            return unitSignature;
        }

        public String getCollectorSignature() {
            return collectorSignature;
        }

        public int getIsLaborDispatch() {
            return isLaborDispatch;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getBak() {
            return bak;
        }
    }
}
