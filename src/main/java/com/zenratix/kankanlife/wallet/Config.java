/*
 * Static values shared across the wallet screens: account phone, names, tokens and tn strings that
 * one request returns and a later one sends back, such as randonTn, which getRandom sets.
 */
package com.zenratix.kankanlife.wallet;

public class Config {
    public static String contractNo="181120017000030162";//签约号
    /**
     * accountTelephone 手机号
     * name 姓名
     * cardNum 身份证号
     */
    static String accountTelephone;
    static String name;
    static String cardNum = "110101190001011234";
    static String phoneNum="";
    static String bankName="";
    static String randonTn;//获取随机数时后台返回的tn
    static String uploadImageTn;
    static String openAccountTn;
    public static String accessToken;
    public static WalletResponse sWalletResponse;
}
