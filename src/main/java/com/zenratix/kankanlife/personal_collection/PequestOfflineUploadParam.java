/*
 * Mutable carrier for one record: a login id and a flag, a five-level address from province to
 * village, identity and contact details, education, employment state with employed, unemployed and
 * never-employed details, job preferences, and two free strings. Callers fill it through setters
 * and read it back through getters; the class does no checking or conversion, so whatever is set
 * is what is kept. It is Serializable, and every field type here (primitives, String, Integer) is
 * serializable too, so a whole instance can be written with Java serialization. Many fields share
 * names with the reply sections of CerFragmentBean, but several differ in type, as noted where
 * they occur.
 */
package com.zenratix.kankanlife.personal_collection;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and copies written before such a change then
 * fail to read back with InvalidClassException.
 */
public class PequestOfflineUploadParam implements Serializable {
    /**
     * Plain int fields start at 0 when never set, so a stored 0 cannot be told apart from an
     * explicit zero; only the Integer fields can stay null.
     */
    private int loginId;
    private int flag;
    /**
     * The address is kept as five separate strings from province down to village; each is null if
     * its setter is never called, and nothing keeps the levels consistent with one another.
     */
    private String province;
    private String city;
    private String county;
    private String town;
    private String village;
    private String name;
    /**
     * idcard and telphone are strings, so leading zeros survive as typed.
     */
    private String idcard;
    private String telphone;
    /**
     * birthday, like graduationTime, flexType, employeeChannel, unemployeeReason, pinkun_type and
     * hetong_type, is an Integer: it stays null until set, and unboxing its getter's result into
     * an int would throw NullPointerException.
     */
    private Integer birthday;
    private int gender;
    /**
     * nation is a String here though TuserBaseinfoBean.getNation() returns an int, so copying a
     * fetched record into this object needs an explicit conversion such as String.valueOf.
     */
    private String nation;
    private String householdRegister;
    private int isSocialSecurity;
    /**
     * education is likewise a String while TuserDetailBean keeps it as an int.
     */
    private String education;
    private Integer graduationTime;
    private String graduationSchool;
    private String major;
    private int politicalOutlook;
    private int registerResidence;
    private String grouptype;
    private String currentAddress;
    /**
     * employState is a plain int; the employed, unemployed and never-employed groups below all
     * exist at once, and setting one state clears none of the groups that do not match it.
     */
    private int employState;
    private int workMode;
    private String companyName;
    private String companyTel;
    private int laborCount;
    private Integer flexType;
    /**
     * employeeTimeParam holds the employment time as text, whereas
     * TemployeeEntityBean.getEmployeeTime() returns a long; the text's format is whatever the
     * caller of the setter chooses.
     */
    private String employeeTimeParam;
    private Integer employeeChannel;
    /**
     * income is a double, so amounts carry binary floating-point rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double income;
    private int isTrain;
    private String location;
    private String workType;
    private String industryField;
    private String rgstTime;
    /**
     * unemployeeTimeParam, like employeeTimeParam, is text while
     * TunEmployeeEntityBean.getUnemployeeTime() returns a long.
     */
    private String unemployeeTimeParam;
    private Integer unemployeeReason;
    private String orginalCompany;
    private int neverEmployedtype;
    private int isNewTown;
    /**
     * From eduWorkCommand onward the fields have no counterpart in CerFragmentBean, so copying
     * from that reply cannot fill them and they stay 0 or null unless set separately.
     */
    private int eduWorkCommand;
    private String workIntend;
    private int dreamWorkAddress;
    private String dreamAddress;
    private int dreamSalary;
    private int workStyle;
    private String workerType;
    private int eduGrade;
    private String createCompanyIntend;
    private Integer pinkun_type;
    private Integer hetong_type;
    /**
     * str1 and str2 are two free string slots with no fixed meaning in this class; they default to
     * null.
     */
    private String str1;
    private String str2;

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    /**
     * flag has a setter and no getter, so its value leaves the object only through serialization
     * or reflective reading.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public Integer getBirthday() {
        return birthday;
    }

    public void setBirthday(Integer birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getHouseholdRegister() {
        return householdRegister;
    }

    public void setHouseholdRegister(String householdRegister) {
        this.householdRegister = householdRegister;
    }

    public int getIsSocialSecurity() {
        return isSocialSecurity;
    }

    public void setIsSocialSecurity(int isSocialSecurity) {
        this.isSocialSecurity = isSocialSecurity;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Integer getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(Integer graduationTime) {
        this.graduationTime = graduationTime;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getPoliticalOutlook() {
        return politicalOutlook;
    }

    public void setPoliticalOutlook(int politicalOutlook) {
        this.politicalOutlook = politicalOutlook;
    }

    public int getRegisterResidence() {
        return registerResidence;
    }

    public void setRegisterResidence(int registerResidence) {
        this.registerResidence = registerResidence;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public int getEmployState() {
        return employState;
    }

    public void setEmployState(int employState) {
        this.employState = employState;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public int getLaborCount() {
        return laborCount;
    }

    /**
     * No bound is checked; a negative count is stored as given.
     */
    public void setLaborCount(int laborCount) {
        this.laborCount = laborCount;
    }

    public Integer getFlexType() {
        return flexType;
    }

    public void setFlexType(Integer flexType) {
        this.flexType = flexType;
    }

    public String getEmployeeTimeParam() {
        return employeeTimeParam;
    }

    public void setEmployeeTimeParam(String employeeTimeParam) {
        this.employeeTimeParam = employeeTimeParam;
    }

    public Integer getEmployeeChannel() {
        return employeeChannel;
    }

    public void setEmployeeChannel(Integer employeeChannel) {
        this.employeeChannel = employeeChannel;
    }

    public double getIncome() {
        return income;
    }

    /**
     * Any double is accepted, including negative values, NaN or infinity; no range is enforced.
     */
    public void setIncome(double income) {
        this.income = income;
    }

    public int getIsTrain() {
        return isTrain;
    }

    public void setIsTrain(int isTrain) {
        this.isTrain = isTrain;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getIndustryField() {
        return industryField;
    }

    public void setIndustryField(String industryField) {
        this.industryField = industryField;
    }

    /**
     * Spelled with a lower-case r after get and set, so callers must use getrgstTime and
     * setrgstTime; rgstTime is a String here as in TemployeeEntityBean, so it copies across
     * unchanged.
     */
    public String getrgstTime() {
        return rgstTime;
    }

    public void setrgstTime(String rgstTime) {
        this.rgstTime = rgstTime;
    }

    public String getUnemployeeTimeParam() {
        return unemployeeTimeParam;
    }

    public void setUnemployeeTimeParam(String unemployeeTimeParam) {
        this.unemployeeTimeParam = unemployeeTimeParam;
    }

    public Integer getUnemployeeReason() {
        return unemployeeReason;
    }

    public void setUnemployeeReason(Integer unemployeeReason) {
        this.unemployeeReason = unemployeeReason;
    }

    public String getOrginalCompany() {
        return orginalCompany;
    }

    public void setOrginalCompany(String orginalCompany) {
        this.orginalCompany = orginalCompany;
    }

    public int getNeverEmployedtype() {
        return neverEmployedtype;
    }

    public void setNeverEmployedtype(int neverEmployedtype) {
        this.neverEmployedtype = neverEmployedtype;
    }

    public int getIsNewTown() {
        return isNewTown;
    }

    public void setIsNewTown(int isNewTown) {
        this.isNewTown = isNewTown;
    }

    public int getEduWorkCommand() {
        return eduWorkCommand;
    }

    public void setEduWorkCommand(int eduWorkCommand) {
        this.eduWorkCommand = eduWorkCommand;
    }

    public String getWorkIntend() {
        return workIntend;
    }

    public void setWorkIntend(String workIntend) {
        this.workIntend = workIntend;
    }

    public int getDreamWorkAddress() {
        return dreamWorkAddress;
    }

    public void setDreamWorkAddress(int dreamWorkAddress) {
        this.dreamWorkAddress = dreamWorkAddress;
    }

    public String getDreamAddress() {
        return dreamAddress;
    }

    public void setDreamAddress(String dreamAddress) {
        this.dreamAddress = dreamAddress;
    }

    public int getDreamSalary() {
        return dreamSalary;
    }

    public void setDreamSalary(int dreamSalary) {
        this.dreamSalary = dreamSalary;
    }

    public int getWorkStyle() {
        return workStyle;
    }

    public void setWorkStyle(int workStyle) {
        this.workStyle = workStyle;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public int getEduGrade() {
        return eduGrade;
    }

    public void setEduGrade(int eduGrade) {
        this.eduGrade = eduGrade;
    }

    public String getCreateCompanyIntend() {
        return createCompanyIntend;
    }

    public void setCreateCompanyIntend(String createCompanyIntend) {
        this.createCompanyIntend = createCompanyIntend;
    }

    public Integer getPinkun_type() {
        return pinkun_type;
    }

    public void setPinkun_type(Integer pinkun_type) {
        this.pinkun_type = pinkun_type;
    }

    public Integer getHetong_type() {
        return hetong_type;
    }

    public void setHetong_type(Integer hetong_type) {
        this.hetong_type = hetong_type;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    /**
     * Like every setter here, it stores the reference as given, without trimming or checking for
     * null or empty text.
     */
    public void setStr2(String str2) {
        this.str2 = str2;
    }
}
