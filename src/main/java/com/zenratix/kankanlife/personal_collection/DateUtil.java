package com.zenratix.kankanlife.personal_collection;

public class DateUtil { 

    /**
     * Return the number of days depends on month and year
     */
    public static int getNumberOfDays(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                // 31
                return 31;
            case 2:
                // 2023 is a common year and gives 28; 2024 gives 29.
                return isCommonYear(year) ? 28 : 29;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
        }
        // Any month outside 1 to 12 gives 100, so callers must check the range first.
        return 100;
    }

    // 判断是否为平年（非闰年时返回 true）
    private static boolean isCommonYear(int year) {
        // 1900 counts as common, while 2000 is divisible by 400 and counts as leap.
        if (year % 4 != 0 || (year % 100 == 0 && year % 400 != 0)) {
            return true;
        }
        return false;
    }
}
