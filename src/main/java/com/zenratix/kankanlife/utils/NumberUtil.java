package com.zenratix.kankanlife.utils;

import java.math.BigDecimal;

/**
 * 数字工具
 */
public class NumberUtil {

    /**
     * Exact decimal product, e.g. 0.29 * 100 = 29.0 (not 28.999...).
     */
    public static double mulDouble(double v1, int v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * Keeps the digits only and drops a leading 86 country code: "+86 138-0013-8000" gives
     * "13800138000".
     */
    public static String dealPhoneNumber(String s) {
        if (s == null) {
            return "";
        }
        String digits = s.replaceAll("[^0-9]", "");
        if (digits.length() > 11 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }
}
