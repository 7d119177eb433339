/*
 * Two static, mutable strings: a license ID and a license file name.
 */
package com.zenratix.kankanlife.baidu;

public class Config {

    public static String licenseID = "your-license-id";
    public static String licenseFileName = "idl-license.face-android";
}
