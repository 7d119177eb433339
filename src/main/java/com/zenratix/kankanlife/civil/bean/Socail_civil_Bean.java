/*
 * Carries one person's details and one record's details between screens as a single Serializable
 * object. It holds ID number, name, addresses, city and province, civil_libid, a query type code,
 * two phone numbers, an upload photo string, a model score and record fields such as address,
 * photo, description, code, open path and id. All fields are private with plain get/set pairs.
 * Nothing is validated, and every field starts null until set.
 */
package com.zenratix.kankanlife.civil.bean;

import java.io.Serializable;

/**
 * 该bean用于界面间数据传递
 */
public class Socail_civil_Bean implements Serializable {
    /**
     * Every field type here (String, Long, Float, Integer) is itself Serializable, which keeps the
     * object serializable; a new field must be too, or writing the object fails with
     * NotSerializableException. No serialVersionUID is declared, so one is computed from the class
     * shape and changes when fields change.
     */
    private String tel;

    /**
     * 身份证号码
     */
    private String civil_idnum;
    /**
     * 姓名
     */
    private String civil_name;
    /**
     * 户籍地址
     */
    private String civil_address;
    /**
     * 所在地cityName
     */
    private String civil_cityname;
    /**
     * 所在地provinceName
     */
    private String civil_provincename;
    /**
     * 库标识(与后台一致)
     */
    private Long civil_libid;
    /**
     * 查询时所传参数(标识查询的是哪一项信息)
     */
    private String civil_typecode;
    /**
     * 核验单位变更电话
     */
    private String civil_change_tel;

    //对应后台需要上传的照片
    private String smallBitmap;

    //模型出来的分值
    private Float defaultScroe;

    /***** 核验单位 ****/
    /**
     * addressrelation  核验单位
     */
    private String civil_addressrelation;

    /**
     * recordAddress 地址
     */
    private String civil_recordAddress;
    /**
     * recordDefultPhoto  照片
     */
    private String civil_recordDefultPhoto;
    /**
     * recordDsec  描述
     */
    private String civil_recordDsec;
    /**
     * recordCode  编号
     */
    private Integer civil_recordCode;
    /**
     * recordOpenpath  打开路径
     */
    private String civil_recordOpenpath;
    /**
     * recordid  记录id
     */
    private Long civil_recordid;
    /**
     * 认证类型
     */
    private String civilType;

    /**
     * Returns a boxed Float that is null until set; unboxing it to float in a caller then throws
     * NullPointerException.
     */
    public Float getDefaultScroe() {
        return defaultScroe;
    }

    public void setDefaultScroe(Float defaultScroe) {
        this.defaultScroe = defaultScroe;
    }

    /**
     * The photo travels as a String, so its full length goes into whatever is serialized.
     */
    public String getSmallBitmap() {
        return smallBitmap;
    }

    public void setSmallBitmap(String smallBitmap) {
        this.smallBitmap = smallBitmap;
    }


    /**
     * civilType is separate from civil_typecode; each has its own setter, and neither updates the
     * other.
     */
    public String getCivilType() {
        return civilType;
    }

    public void setCivilType(String civilType) {
        this.civilType = civilType;
    }


    /**
     * tel and civil_change_tel are separate fields; setting one leaves the other unchanged.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }


    /**
     * 身份证号码
     *
     * @return
     */
    public String getCivil_idnum() {
        return civil_idnum;
    }

    /**
     * 身份证号码
     *
     * @param civil_idnum
     */
    public void setCivil_idnum(String civil_idnum) {
        this.civil_idnum = civil_idnum;
    }

    /**
     * 姓名
     *
     * @return
     */
    public String getCivil_name() {
        return civil_name;
    }

    /**
     * 姓名
     *
     * @param civil_name
     */
    public void setCivil_name(String civil_name) {
        this.civil_name = civil_name;
    }

    /**
     * 户籍地址
     *
     * @return
     */
    public String getCivil_address() {
        return civil_address;
    }

    /**
     * 户籍地址
     *
     * @param civil_address
     */
    public void setCivil_address(String civil_address) {
        this.civil_address = civil_address;
    }

    /**
     * 所在地cityName
     *
     * @return
     */
    public String getCivil_cityname() {
        return civil_cityname;
    }

    /**
     * 所在地cityName
     *
     * @param civil_cityname
     */
    public void setCivil_cityname(String civil_cityname) {
        this.civil_cityname = civil_cityname;
    }

    /**
     * 所在地provinceName
     *
     * @return
     */
    public String getCivil_provincename() {
        return civil_provincename;
    }

    /**
     * 所在地provinceName
     *
     * @param civil_provincename
     */
    public void setCivil_provincename(String civil_provincename) {
        this.civil_provincename = civil_provincename;
    }

    /**
     * 库标识(与后台一致)
     *
     * @return
     */
    public Long getCivil_libid() {
        // Long, not long: null until set, and unboxing null throws NullPointerException.
        return civil_libid;
    }

    /**
     * 库标识(与后台一致)
     *
     * @param civil_libid
     */
    public void setCivil_libid(Long civil_libid) {
        this.civil_libid = civil_libid;
    }

    /**
     * 查询时所传参数(标识查询的是哪一项信息)
     *
     * @return
     */
    public String getCivil_typecode() {
        // Returned as given; this class does not check it against any list of codes.
        return civil_typecode;
    }

    /**
     * 查询时所传参数(标识查询的是哪一项信息)
     *
     * @param civil_typecode
     */
    public void setCivil_typecode(String civil_typecode) {
        this.civil_typecode = civil_typecode;
    }

    /**
     * 核验单位变更电话
     * @return
     */
    public String getCivil_change_tel() {
        return civil_change_tel;
    }

    /**
     * 核验单位变更电话
     * @param civil_change_tel
     */
    public void setCivil_change_tel(String civil_change_tel) {
        this.civil_change_tel = civil_change_tel;
    }


    /***** 核验单位 ****/

    public String getCivil_addressrelation() {
        return civil_addressrelation;
    }

    public void setCivil_addressrelation(String civil_addressrelation) {
        this.civil_addressrelation = civil_addressrelation;
    }

    /**
     * 地址
     * @return
     */
    public String getCivil_recordAddress() {
        return civil_recordAddress;
    }

    /**
     * 地址
     * @param civil_recordAddress
     */
    public void setCivil_recordAddress(String civil_recordAddress) {
        // civil_recordAddress is separate from civil_address, and neither setter touches the
        // other.
        this.civil_recordAddress = civil_recordAddress;
    }

    /**
     * recordDefultPhoto  照片
     * @return
     */
    public String getCivil_recordDefultPhoto() {
        return civil_recordDefultPhoto;
    }

    /**
     * recordDefultPhoto  照片
     * @param civil_recordDefultPhoto
     */
    public void setCivil_recordDefultPhoto(String civil_recordDefultPhoto) {
        this.civil_recordDefultPhoto = civil_recordDefultPhoto;
    }

    /**
     * recordDsec  描述
     * @return
     */
    public String getCivil_recordDsec() {
        return civil_recordDsec;
    }

    /**
     * recordDsec  描述
     * @param civil_recordDsec
     */
    public void setCivil_recordDsec(String civil_recordDsec) {
        this.civil_recordDsec = civil_recordDsec;
    }

    /**
     * recordCode  编号
     * @return
     */
    public Integer getCivil_recordCode() {
        // Integer, so an unset code is null rather than 0; compare with equals, not ==, because ==
        // on Integer compares references outside the small cached range.
        return civil_recordCode;
    }

    /**
     * recordCode  编号
     * @param civil_recordCode
     */
    public void setCivil_recordCode(Integer civil_recordCode) {
        this.civil_recordCode = civil_recordCode;
    }

    /**
     * recordOpenpath  打开路径
     * @return
     */
    public String getCivil_recordOpenpath() {
        return civil_recordOpenpath;
    }

    /**
     * recordOpenpath  打开路径
     * @param civil_recordOpenpath
     */
    public void setCivil_recordOpenpath(String civil_recordOpenpath) {
        // Stored as plain text, with no check that the path exists.
        this.civil_recordOpenpath = civil_recordOpenpath;
    }

    /**
     * recordid  记录id
     * @return
     */
    public Long getCivil_recordid() {
        // A Long id that is null until set; like the Integer above, compare values with equals.
        return civil_recordid;
    }

    /**
     * recordid  记录id
     * @param civil_recordid
     */
    public void setCivil_recordid(Long civil_recordid) {
        this.civil_recordid = civil_recordid;
    }

}
