/*
 * Formats the current date in the default time zone as an eight-digit year-month-day string with
 * no separators.
 */
package com.zenratix.kankanlife.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String getDate(){
        Date date=new Date();
        DateFormat format1 = new SimpleDateFormat("yyyyMMdd");
        String string = format1.format(date);
        return string;
    }

}
