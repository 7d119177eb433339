package com.zenratix.kankanlife.utils;

import cn.hutool.core.date.ChineseDate;

import java.util.Calendar;

/**
 * 农历日期
 */
public class LunarCalendarUtil {

    /**
     * The lunar month and day of the date, e.g. "农历三月初七" (a leap month reads "闰四月").
     */
    public static String check(Calendar calendar) {
        ChineseDate date = new ChineseDate(calendar.getTime());
        return "农历" + date.getChineseMonthName() + date.getChineseDay();
    }
}
