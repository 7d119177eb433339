/*
 * Checks a resident ID number and returns "0", or a Chinese message for the first rule it breaks.
 * The input is normalised and widened to 17 body digits. The checks then run in a fixed order:
 * length, digits, birth date, date range, region code, check code. So the message always names the
 * earliest failure.
 */
package com.zenratix.kankanlife.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 居民身份证号码校验(GB 11643): 长度、地区码、出生日期、校验码
 */
public class VerifyID {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区代码
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * Returns "0" for a valid number, else the reason it is invalid. A 15-digit number is checked
     * after widening it to 18 digits (century 19, computed check code). A lower-case x counts as X.
     */
    public static String IDCardValidate(String idStr) throws ParseException {
        if (idStr == null) {
            return "身份证号码不能为空";
        }
        // Spaces anywhere are removed and letters upper-cased, so a trailing x compares equal to
        // the 'X' in CHECK_CODES.
        String id = idStr.trim().replace(" ", "").toUpperCase();
        String ai;
        if (id.length() == 18) {
            ai = id.substring(0, 17);
        } else if (id.length() == 15) {
            // A 15-digit number AAAAAAYYMMDDSSS becomes AAAAAA19YYMMDDSSS, which puts the birth
            // year at indexes 6 to 9 as in an 18-digit number.
            ai = id.substring(0, 6) + "19" + id.substring(6, 15);
        } else {
            return "身份证号码长度应该为15位或18位";
        }
        // Only the 17 body digits are tested here; the 18th character fails later unless it equals
        // the computed check code, which is always a digit or X.
        if (!ai.matches("\\d{17}")) {
            return "身份证号码15位应都为数字,18位除最后一位外都应为数字";
        }

        String year = ai.substring(6, 10);
        String month = ai.substring(10, 12);
        String day = ai.substring(12, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Strict parsing rejects dates such as month 13 or February 30 instead of rolling them
        // into the next month.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(year + "-" + month + "-" + day);
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // The 150-year bound compares calendar years only, not full dates.
        if (birth.after(now) || now.get(Calendar.YEAR) - birth.get(Calendar.YEAR) > 150) {
            return "身份证出生日期不在有效范围";
        }

        if (!PROVINCES.contains("," + ai.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (ai.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 lies from 0 to 10 and indexes the 11 codes; a remainder of 2 gives 'X'. A
        // 15-digit number carries no check code, so the comparison runs only for 18 digits.
        char check = CHECK_CODES[sum % 11];
        if (id.length() == 18 && id.charAt(17) != check) {
            return "身份证无效,不是合法的身份证号码";
        }
        return "0";
    }
}
