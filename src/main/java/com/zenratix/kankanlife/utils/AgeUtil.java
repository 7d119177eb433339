/*
 * Computes whole years of age from a birth date, taken either from an ID card number through
 * Hutool's birth-date extraction or from a Date. ageInMonth subtracts the years and takes one off
 * when the current month is earlier than the birth month. ageInYear subtracts the years only.
 */
package com.zenratix.kankanlife.utils;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdcardUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 已知生日，计算年龄类
 *
 */
public class AgeUtil {

    /**
     * 使用身份证号计算年龄（按月份比较是否已过生日）
     */
    public static int ageInMonth(String cardId){
        return ageInMonth(DateUtil.parse(IdcardUtil.getBirthByIdCard(cardId), "yyyyMMdd"));
    }

    /**
     * 计算指定生日到今天的年龄，生日月份未到则减一岁
     *
     */
    public static int ageInMonth(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(StrUtil.format("Birthday is after date !"));
        }

        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        final int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int age = year - cal.get(Calendar.YEAR);

        int monthBirth = cal.get(Calendar.MONTH);
        // Days are not compared. For someone born in month index 5, a current month index of 5
        // thirty years later gives 30 even if the birthday is days away; month index 4 gives 29.
        if (month < monthBirth) {
            age--;
        }

        return age;
    }


    /**
     * 计算指定生日到今天的年龄，只比较年份
     *
     */
    public static int ageInYear(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(StrUtil.format("Birthday is after date !"));
        }

        final int year = cal.get(Calendar.YEAR);

        cal.setTime(birthDay);
        int age = year - cal.get(Calendar.YEAR);

        return age;
    }

}
