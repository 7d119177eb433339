/*
 * Holds a reply made of an int state, a describe string and a list of ResultBean records, each a
 * flat set of get/set pairs. Most record fields are declared as Object, so a caller gets no type
 * from them and must check and cast before use. Only personName, bankName, bankNo, playTime and
 * identityNumber are String, and money is int. Fields start null, or 0 for the ints, until set.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class JinTieFaFangBean {


    /**
     * An int, so a reply that never set it reads as 0, the same as an explicit 0.
     */
    private int state;
    private String describe;
    /**
     * Null until setResult is called, so code that iterates it has to handle that.
     */
    private List<ResultBean> result;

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

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static, so a record can be created without an enclosing JinTieFaFangBean instance.
     */
    public static class ResultBean {

        /**
         * Object-typed like most fields below: what it holds depends entirely on whoever set it.
         */
        private Object id;
        private Object addressrelation;
        private Object indentityfacephoto;
        private Object userid;
        private String personName;
        private Object libId;
        private Object areaId;
        private Object nowaddress;
        private Object verifyTypes;
        private Object frommodel;
        private Object matchState;
        private Object birthday;
        private Object recordphoto;
        private Object createtime;
        private Object lal;
        private Object grade;
        private Object recordfeature;
        private Object comparisonvalue;
        private Object bak01;
        private Object verMonth;
        private Object bakInt;
        private Object age;
        private String bankName;
        private Object verYear;
        private String bankNo;
        private Object palyStatus;
        private Object cardId;
        private Object playTimeApp;
        private String playTime;
        private String identityNumber;
        /**
         * Primitive int: an unset amount reads as 0 and cannot be told apart from a real 0.
         */
        private int money;

        /**
         * One of the few String-typed fields here, so it needs no cast.
         */
        public String getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getLibId() {
            return libId;
        }

        public void setLibId(Object libId) {
            this.libId = libId;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getVerifyTypes() {
            return verifyTypes;
        }

        public void setVerifyTypes(Object verifyTypes) {
            this.verifyTypes = verifyTypes;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getRecordphoto() {
            return recordphoto;
        }

        public void setRecordphoto(Object recordphoto) {
            this.recordphoto = recordphoto;
        }

        public Object getRecordfeature() {
            return recordfeature;
        }

        public void setRecordfeature(Object recordfeature) {
            this.recordfeature = recordfeature;
        }

        public Object getComparisonvalue() {
            return comparisonvalue;
        }

        public void setComparisonvalue(Object comparisonvalue) {
            this.comparisonvalue = comparisonvalue;
        }

        /**
         * Object here, so code comparing it with a String code must convert it first; for example,
         * Integer 0 compared with "0" by equals gives false.
         */
        public Object getMatchState() {
            return matchState;
        }

        public void setMatchState(Object matchState) {
            this.matchState = matchState;
        }

        public Object getFrommodel() {
            return frommodel;
        }

        public void setFrommodel(Object frommodel) {
            this.frommodel = frommodel;
        }

        public Object getAddressrelation() {
            return addressrelation;
        }

        public void setAddressrelation(Object addressrelation) {
            this.addressrelation = addressrelation;
        }

        public Object getLal() {
            return lal;
        }

        public void setLal(Object lal) {
            this.lal = lal;
        }

        public Object getNowaddress() {
            return nowaddress;
        }

        public void setNowaddress(Object nowaddress) {
            this.nowaddress = nowaddress;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public Object getIndentityfacephoto() {
            return indentityfacephoto;
        }

        public void setIndentityfacephoto(Object indentityfacephoto) {
            this.indentityfacephoto = indentityfacephoto;
        }

        /**
         * Object-typed as well, so an emptiness check has to deal with null and non-String values.
         */
        public Object getBak01() {
            return bak01;
        }

        public void setBak01(Object bak01) {
            this.bak01 = bak01;
        }

        public Object getBakInt() {
            return bakInt;
        }

        public void setBakInt(Object bakInt) {
            this.bakInt = bakInt;
        }

        public Object getVerMonth() {
            return verMonth;
        }

        public void setVerMonth(Object verMonth) {
            this.verMonth = verMonth;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public Object getVerYear() {
            return verYear;
        }

        public void setVerYear(Object verYear) {
            this.verYear = verYear;
        }

        /**
         * Returned uncast as an Object; nothing in this class links it to playTime.
         */
        public Object getPalyStatus() {
            return palyStatus;
        }

        public void setPalyStatus(Object palyStatus) {
            this.palyStatus = palyStatus;
        }

        public Object getCardId() {
            return cardId;
        }

        public void setCardId(Object cardId) {
            this.cardId = cardId;
        }

        /**
         * Plain String getter that returns null if the field was never set.
         */
        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returned exactly as stored, with no masking in this class.
         */
        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public Object getPlayTimeApp() {
            return playTimeApp;
        }

        public void setPlayTimeApp(Object playTimeApp) {
            this.playTimeApp = playTimeApp;
        }

        /**
         * playTime is a String while playTimeApp is an Object; the two are independent, and
         * neither is derived from the other here.
         */
        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        /**
         * Returns the raw int; any unit or formatting is left to the caller.
         */
        public int getMoney() {
            return money;
        }

        /**
         * Accepts any int, negatives included, with no check.
         */
        public void setMoney(int money) {
            this.money = money;
        }

    }
}
