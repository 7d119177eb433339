/*
 * Bundles seven display strings: a bank card's name and last four digits, its logo, the
 * organization and its logo, the electronic account number and the holder's real name. It has a
 * constructor but no getters, so the fields are read only by reflection.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCToJsBean {
    private String bankName;
    private String lastFourCardNo;
    private String bankLogoUrl;
    private String orgName;
    private String orgLogo;
    private String bankElecAccountNum;
    private String realName;

    public BCToJsBean(String bankName, String lastFourCardNo, String bankLogoUrl, String orgName, String orgLogo, String bankElecAccountNum, String realName) {
        this.bankName = bankName;
        this.lastFourCardNo = lastFourCardNo;
        this.bankLogoUrl = bankLogoUrl;
        this.orgName = orgName;
        this.orgLogo = orgLogo;
        this.bankElecAccountNum = bankElecAccountNum;
        this.realName = realName;
    }
}
