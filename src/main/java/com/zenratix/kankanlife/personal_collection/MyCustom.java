/*
 * Holds shared, non-final static strings: a time label, an ID-card value and two server URLs, all
 * of which any class can reassign.
 */
package com.zenratix.kankanlife.personal_collection;

public class MyCustom {

    public static String time = "2017年8月28日";
    public static String idCard = "000000000000000000";

    public static String EmployeeURL = "http://api.example:8075/employmentserver/kankan/insertEmployee";
    public static String UnEmployeeURL = "http://api.example:8075/employmentserver/";
}
