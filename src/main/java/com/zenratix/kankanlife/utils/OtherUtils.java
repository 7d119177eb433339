/*
 * Collects static helpers for the app's screens and requests: ID check-digit validation,
 * time-of-day greetings and date strings, step-based distance, calorie and duration estimates,
 * short forms of counts, splitting a list into groups, building a JSON request body, and mapping
 * province names to short codes. Each method stands alone, shares no state, and reads the clock
 * directly where it needs the current time, so the methods can be called in any order.
 */
package com.zenratix.kankanlife.utils;

import android.os.SystemClock;

import com.zenratix.kankanlife.mine.GsonUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OtherUtils {

    /**
     * 身份证校验算法
     *
     * @param ipid
     * @return
     */
    public static boolean isValidId(String ipid) {
        // Spaces are removed first, so the digits may be grouped by spaces; after that the string
        // must have at least 18 characters or the indexing below throws.
        ipid = ipid.replace(" ", "");
        char[] ids = ipid.toCharArray();
        // Each of the first 17 characters is turned into its digit value and multiplied by its
        // fixed positional weight, and the products are summed.
        int Verify = (ids[0] - '0') * 7 + (ids[1] - '0') * 9
                + (ids[2] - '0') * 10 + (ids[3] - '0') * 5
                + (ids[4] - '0') * 8 + (ids[5] - '0') * 4
                + (ids[6] - '0') * 2 + (ids[7] - '0') * 1
                + (ids[8] - '0') * 6 + (ids[9] - '0') * 3
                + (ids[10] - '0') * 7 + (ids[11] - '0') * 9
                + (ids[12] - '0') * 10 + (ids[13] - '0') * 5
                + (ids[14] - '0') * 8 + (ids[15] - '0') * 4
                + (ids[16] - '0') * 2;
        // The remainder 0..10 picks the expected check character, so every remainder maps to
        // exactly one case in getCheckCodeBySum.
        Verify = Verify % 11;
        String Ai = "";
        Ai = getCheckCodeBySum(Verify);
        // The 18th character is compared case-sensitively, so for remainder 2 only an uppercase X
        // matches.
        String last = ipid.substring(17, 18);
        if (last.equals(Ai)) {
            return true;
        }
        return false;
    }

    /**
     * Maps a remainder from 0 to 10 to its check character; any other value falls through every
     * case and returns null.
     */
    private static String getCheckCodeBySum(int sum) {
        String checkCode = null;
        switch (sum) {
            case 0:
                checkCode = "1";
                break;
            case 1:
                checkCode = "0";
                break;
            case 2:
                checkCode = "X";
                break;
            case 3:
                checkCode = "9";
                break;
            case 4:
                checkCode = "8";
                break;
            case 5:
                checkCode = "7";
                break;
            case 6:
                checkCode = "6";
                break;
            case 7:
                checkCode = "5";
                break;
            case 8:
                checkCode = "4";
                break;
            case 9:
                checkCode = "3";
                break;
            case 10:
                checkCode = "2";
                break;
        }
        return checkCode;
    }

    /**
     * 获取问候语
     *
     * @return
     */
    public static String getText() {
        Calendar c = Calendar.getInstance();
        // Turns the 12-hour clock into a 0..23 hour: HOUR is 0..11 and 12 is added in the PM half,
        // so 3 PM gives 15.
        int t = Integer.parseInt(c.get(c.AM_PM) == 0 ?
                String.valueOf(c.get(c.HOUR)) :
                String.valueOf(c.get(c.HOUR) + 12));
        // Hours 0-7 give the morning greeting, 8-11 the forenoon, 12-17 the afternoon and 18-23
        // the evening.
        if (t >= 0 && t <= 7) {
            return "早上好!";
        } else if (t > 7 && t < 12) {
            return "上午好!";
        } else if (t >= 12 && t < 18) {
            return "下午好!";
        } else {
            return "晚上好!";
        }
    }

    /**
     * 去除字符串里面的空格 与*符号
     *
     * @param s
     * @return
     */
    public static String clearOthers(String s) {
        return s.replace(" ", "").replace("*", "");
    }


    /**
     * 格式化时间 转换成分钟秒钟值
     *
     * @param time
     * @return
     */
    public static String formatDateTime(long time) {
        // Splits a millisecond duration into hours, leftover minutes and leftover seconds; for
        // example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, so the result is "1,2:05".
        // Minutes are not zero-padded, and the hours part is left out when it is 0.
        long hours = time / (1000 * 60 * 60);
        long minutes = (time / (1000 * 60)) - hours * 60;
        long second = (time - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        StringBuffer sb = new StringBuffer();
        if (second <= 9) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return (hours > 0 ? hours + "," : "") + minutes + ":" + sb;
    }

    /**
     * 获取今日日期
     *
     * @return
     */
    public static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * The string must hold a whole number of epoch milliseconds; any other text makes
     * Long.parseLong throw NumberFormatException.
     */
    public static String getDate(String time){
        long l = Long.parseLong(time);
        Date date = new Date(l);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
    
    public static String getTodayDateYear() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }

    /**
     * 具体到分秒
     *
     * @return
     */
    public static String getTodayDetailTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 判断并且获得今日的基准步数
     *
     * @param step
     * @return
     */
    public static long getEveryDayStep(int step) {
        // Counts the whole days since the device booted, because elapsedRealtime measures time
        // from boot.
        long haveStartStepSteps = (SystemClock.elapsedRealtime() / 1000 / 60 / 60 / 24);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String format = simpleDateFormat.format(date);
        // With the HH:mm pattern, only the hour part is followed by a colon, so these checks match
        // the hours 00 through 05, and those hours return 0.
        if (format.contains("00:") || format.contains("01:") || format.contains("02:") ||
                format.contains("03:") || format.contains("04:") || format.contains("05:"))
            return 0;
        // Uses integer division by the days since boot plus one; for example, 1000 steps two days
        // after boot gives 113 + 1000 / 3 = 446.
        return 113 + (step / (haveStartStepSteps + 1));
    }


    /***
     * 获取里程公式
     *
     * @param steps
     * @return
     */
    public static String getLi(int steps) {
        //步长*步数/1000  单位km
        double mTemp = 0.587 * (double) steps / 1000;
        // Uses toPlainString so the text has no exponent form before the fraction is cut.
        String s = BigDecimal.valueOf(mTemp).toPlainString();
        if (s.contains(".")) {
            String[] split = s.split("\\.");
            if (split.length == 2) {
                String substring = split[1];
                // A fraction of three or more digits is cut, not rounded, to two digits; for
                // example, 1234 steps gives 0.724358 km, which becomes "0.72". A one- or two-digit
                // fraction is kept as it is.
                if (substring.length() >= 3) {
                    substring = substring.substring(0, 2);
                }
                s = split[0] + "." + substring;
            }
        }
        return s;
    }

    /***
     * 根据步数 获取卡路里
     *
     * @param steps
     * @return
     */
    public static String getKaluli(int steps) {
        // Uses 34.7 per 1000 steps and drops the fraction without rounding; for example, 1000
        // steps gives 34.7000007… and the result is "34".
        String s = (double) (34.7f * (float) steps / 1000) + "";
        if (s.contains(".")) {
            String[] split = s.split("\\.");
            if (split.length == 2) {
                s = split[0];
            }
        }
        return s;
    }

    /**
     * 根据步数 获取时间
     *
     * @param steps
     * @return
     */
    public static String getTime(int steps) {
        // Treats 117 steps as one minute; integer division drops any partial minute.
        long t = (steps / 117);
        long xs = t / 60;
        // A minute remainder of 0 is shown as 1; for example, 100 steps gives t = 0 and the text
        // "0时1分", and 7020 steps gives "1时1分".
        long mi = t % 60 == 0 ? 1 : t % 60;
        return (xs + "时" + mi + "分");
    }

    /**
     * 获取得到简化后的数量
     *
     * @param s
     * @return
     */
    public static String getSimpleCount(String s) {
        // Strings longer than 8 characters become the leading digits plus one truncated decimal
        // digit, so "123456789" becomes "1.2亿".
        if (s != null && s.length() > 8) {
            return s.substring(0, s.length() - 8) + "." + s.substring(s.length() - 8, s.length() - 7) + "亿";
        }
        // Strings of 5 to 8 characters drop their last four digits without rounding, so "123456"
        // becomes "12万". Shorter strings and null are returned unchanged.
        if (s != null && s.length() > 4)
            return s.substring(0, s.length() - 4) + "万";
        return s;
    }

    /**
     * Returns the current hour in 24-hour form, 0..23, from the device's default time zone.
     */
    public static int getCurrentHour() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        return Integer.parseInt(simpleDateFormat.format(date));
    }

    /**
     * 将一个list按每组n个元素拆分成多个list,最后一组可能不足n个
     *
     * @param source
     * @return
     */
    public static List<CopyOnWriteArrayList<Object>> splitList(List<Object> source, int n) {
        // Null, an empty list or a group size below 1 returns null, not an empty list.
        if (source == null || source.size() == 0 || n < 1) {
            return null;
        }
        List<CopyOnWriteArrayList<Object>> result = new ArrayList<>();
        int size = source.size();
        //组数，向上取整
        int count = (size + n - 1) / n;
        int index = 0;
        while (index < count) {
            // Group index i covers [i*n, min((i+1)*n, size)); for example, size 7 and n 3 give
            // [0,3), [3,6) and [6,7).
            int start = index * n;
            index++;
            //截取一段数组，注意End不能大于原有数组大小
            int end = index * n;
            if (end > size) {
                end = size;
            }
            List<Object> value = source.subList(start, end);
            // Each subList view is copied into its own CopyOnWriteArrayList, so the groups do not
            // depend on the source list after this call.
            result.add(new CopyOnWriteArrayList(value));
        }
        return result;
    }

    /**
     * The map is serialized to JSON with GsonUtil and sent with a JSON media type in UTF-8.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> parmas) {
        String json = GsonUtil.parseMapToJson(parmas);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }

    /**
     * A null argument throws NullPointerException because a String switch calls hashCode on its
     * selector; names not listed, such as different spellings, return an empty string.
     */
    public static String ProvinceSimple(String provice) {
        String lName = "";
        switch (provice) {
            case "北京市":
                lName = "bj";
                break;
            case "天津市":
                lName = "tj";
                break;
            case "河北省":
                lName = "he";
                break;
            case "山西省":
                lName = "sx";
                break;
            case "内蒙古":
                lName = "nmg";
                break;
            case "辽宁省":
                lName = "ln";
                break;
            case "吉林省":
                lName = "jl";
                break;
            case "黑龙江省":
                lName = "hlj";
                break;
            case "上海市":
                lName = "sh";
                break;
            case "江苏省":
                lName = "js";
                break;
            case "浙江省":
                lName = "zj";
                break;
            case "安徽省":
                lName = "ah";
                break;
            case "福建省":
                lName = "fj";
                break;
            case "江西省":
                lName = "jx";
                break;
            case "山东省":
                lName = "sd";
                break;
            case "河南省":
                lName = "ha";
                break;
            case "湖北省":
                lName = "hb";
                break;
            case "湖南省":
                lName = "hn";
                break;
            case "广东省":
                lName = "gd";
                break;
            case "广西省":
                lName = "gx";
                break;
            case "海南省":
                lName = "hq";
                break;
            case "重庆市":
                lName = "cq";
                break;
            case "四川省":
                lName = "sc";
                break;
            case "贵州省":
                lName = "gz";
                break;
            case "云南省":
                lName = "yn";
                break;
            case "西藏":
                lName = "xz";
                break;
            case "陕西省":
                lName = "sn";
                break;
            case "甘肃省":
                lName = "gs";
                break;
            case "青海省":
                lName = "qh";
                break;
            case "宁夏":
                lName = "nx";
                break;
            case "新疆":
                lName = "xj";
                break;
            // These three regions have no short code and deliberately return the same empty string
            // as an unmatched name.
            case "台湾":
                lName = "";
                break;
            case "香港":
                lName = "";
                break;
            case "澳门":
                lName = "";
                break;
        }
        return lName;
    }
}
