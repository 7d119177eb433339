/*
 * Splits a Chinese address into province, city, district and the remaining detail by finding
 * administrative marker characters, then rebuilds only the first three parts.
 * convertDetailAddressToPCD runs processProvince, processCity and processCounty in that order,
 * each on what the previous step left. Each returns the index of the chosen marker's last
 * character, or a negative value when none applies. Example: 广东省广州市天河区体育西路 splits into 广东省, 广州市,
 * 天河区 and 体育西路, and covertFullPCD returns 广东省广州市天河区.
 */
package com.zenratix.kankanlife.utils;

import android.text.TextUtils;

import java.util.Arrays;

public class AddressUtils {

    /**
     * 返回完整的省市区
     */
    public static String covertFullPCD(String address){
        // The loop stops before the last slot, so the street detail is dropped, and null or empty
        // parts are skipped. A null address therefore yields an empty string.
        String[] pcd = convertDetailAddressToPCD(address);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < pcd.length-1; i++) {
            if (!TextUtils.isEmpty(pcd[i])) {
                buffer.append(pcd[i]);
            }
        }
        return buffer.toString();
    }

    /**
     * 拆分省市区
     */
    private static String[] convertDetailAddressToPCD(String all) {
        String[] result = new String[4];
        // Any exception, such as indexOf on a null address, is swallowed and leaves every slot
        // null.
        try {
            int i;
            String province = null, city = null, district = null;

            // 处理省
            i = processProvince(all);
            if (i > -1) {
                province = all.substring(0, i + 1);
                all = all.substring(i + 1);
            }

            // 处理市
            i = processCity(all);
            if (i > -1) {
                city = all.substring(0, i + 1);
                all = all.substring(i + 1);
            }

            // 处理区
            i = processCounty(all);
            if (i > -1) {
                district = all.substring(0, i + 1);
                all = all.substring(i + 1);
            }

            result[0] = province;
            result[1] = city;
            result[2] = district;
            result[3] = all; //详细地址
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 初步处理省
     */
    private static int processProvince(String all) {
        int a;
        int[] i = new int[3];
        int j = all.indexOf("省");
        if (j > -1) {
            i[0] = j;
        }

        j = all.indexOf("市");
        if (j > -1) {
            i[1] = j;
        }

        j = all.indexOf("区");
        if (j > -1) {
            i[2] = j;
        }
        // Markers that are not found stay 0 and the loop skips zeros, so the result is the
        // earliest marker after index 0. In 广东省广州市天河区 the indexes 2, 5 and 8 give 2. A marker
        // sitting at index 0 is skipped as well.
        Arrays.sort(i);

        for (a = 0; a < i.length; a++) {
            if (i[a] > 0) {
                return i[a];
            }
        }

        // With no positive index, the result is the last indexOf searched (区). That is -1, or 0
        // when 区 is the first character, which the caller then cuts off as a one-character part.
        return j;
    }

    /**
     * 初步处理市
     */
    private static int processCity(String all) {
        int a;
        int[] i = new int[7];
        int j = all.indexOf("县");
        if (j > -1) {
            i[0] = j;
        }

        j = all.indexOf("自治州");
        if (j > -1) {
            // Multi-character markers are shifted to their last character (+2 for three
            // characters, +1 for two), so substring(0, i + 1) keeps the whole marker.
            i[1] = j + 2;
        }

        j = all.indexOf("市辖区");
        if (j > -1) {
            i[2] = j + 2;
        }

        j = all.indexOf("市");
        if (j > -1) {
            i[3] = j;
        }

        j = all.indexOf("区");
        if (j > -1) {
            i[4] = j;
        }

        j = all.indexOf("地区");
        if (j > -1) {
            i[5] = j + 1;
        }

        j = all.indexOf("盟");
        if (j > -1) {
            i[6] = j;
        }

        Arrays.sort(i);

        for (a = 0; a < i.length; a++) {
            if (i[a] > 0) {
                return i[a];
            }
        }
        return j;
    }

    /**
     * 初步处理区
     */
    private static int processCounty(String all) {
        int a;
        int[] i = new int[6];
        int j = all.indexOf("县");
        if (j > -1) {
            i[0] = j;
        }

        j = all.indexOf("旗");
        if (j > -1) {
            i[1] = j;
        }

        j = all.indexOf("海域");
        if (j > -1) {
            i[2] = j + 1;
        }

        j = all.indexOf("市");
        if (j > -1) {
            i[3] = j;
        }

        j = all.indexOf("区");
        if (j > -1) {
            i[4] = j;
        }

        j = all.indexOf("岛");
        if (j > -1) {
            i[5] = j;
        }
        Arrays.sort(i);
        for (a = 0; a < i.length; a++) {
            if (i[a] > 0) {
                return i[a];
            }
        }
        return j;
    }


}
