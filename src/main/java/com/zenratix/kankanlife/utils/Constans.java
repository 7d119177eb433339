/*
 * Holds process-wide static values that any class can read or overwrite: server addresses, keys,
 * the login token, the current user and the verified social-security record.
 */
package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.entity.User;

public class Constans {
    public static float scrollHight;
    public static int front;
    public static String URL = "";
    public final static String xmlyService = "http://h5.appvendor.example/20200228/";
    public static String WXsecret = "";
    public static String MUSICTYPE;
    public static String from_App = "";
    public static String APP_ID = "";
    public static String MD5_key = "";
    /**
     * Copied from KKConfig once, when Constans is first loaded.
     */
    public static String AES_key = com.zenratix.kankanlife.KKConfig.AES_key;
    public static String AES1_key = "";
    public static String Token_key = "";
    /**
     * TOKEN, user and MUSICTYPE have no initializer, so they are null until assigned.
     */
    public static String TOKEN;
    public static User user;
    public static String LIU = "http://h5.appvendor.example/";
    public static Socail_civil_Bean recorduser = null;//用户认证后的信息

    /**
     * 开放社保接口地址
     */
    public static String SOCIAL = "https://socialsecurity.appvendor.example:8066/socialsecurity/";
}
