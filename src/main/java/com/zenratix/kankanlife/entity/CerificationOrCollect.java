/*
 * Data holder for a record with a creation time, a person's name, an identity number, a
 * suggestion, a match state, a style and a province. It has an empty constructor and plain getters
 * and setters only. The other string fields start as null and the int fields as 0.
 */
package com.zenratix.kankanlife.entity;

public class CerificationOrCollect {
    private String createTime;
    private String personName;
    private String identityNumber;
    private String suggest;
    private int match_state;
    private int style;
    /**
     * Starts as an empty string rather than null, so getCustomProvince returns non-null unless
     * null is set explicitly.
     */
    private String customProvince = "";

    public String getCustomProvince() {
        return customProvince;
    }

    public void setCustomProvince(String customProvince) {
        this.customProvince = customProvince;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public CerificationOrCollect() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
