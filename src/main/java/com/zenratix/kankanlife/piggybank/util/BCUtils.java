/*
 * Helpers for a bank account flow, built mostly on static state. getNewsInfo gathers device and
 * screen data into a plain JSON body. getBody copies a cached map of common device fields from
 * getPublicMap, merges in the caller's parameters, adds a timestamp and a random number,
 * serializes the map with Gson and AES-encrypts it into an OkHttp body. isSupportBank reads the
 * static supportBankList, which must be assigned elsewhere first. Smaller helpers start
 * EleAccountActivity, format a past date, read saved values through SPUtil and show a confirm
 * dialog.
 */
package com.zenratix.kankanlife.piggybank.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.EleAccountActivity;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSupportBankBean;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.NetUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BCUtils {

    /**
     * Shared static list that stays null until assigned outside this class, and isSupportBank
     * returns false for every name while it is null.
     */
    public static List<BCSupportBankBean.DataBean.SupportBankListBean> supportBankList;

    /**
     * Builds a new map on every call, with no caching, and sends it as unencrypted JSON, unlike
     * getBody.
     */
    public static RequestBody getNewsInfo(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("os", "ANDROID");
        map.put("mac",  NetUtil.getMac(context));
        map.put("osv", android.os.Build.VERSION.RELEASE);
        map.put("osl", Build.VERSION.SDK_INT);
        map.put("networktype", 1);
        map.put("make", android.os.Build.MANUFACTURER);
        map.put("brand", android.os.Build.BRAND);
        map.put("model", android.os.Build.MODEL);
        map.put("devicetype", 1);
        // The same id is sent twice: as an MD5 hash under imei_md5 and unhashed under androidid.
        String androidId = OtherTools.getMarkId(MyApplication.sMyApplication);
        map.put("imei_md5", Md5Util.MD5(androidId));
        //远程IP地址
        map.put("remoteip", NetUtil.getLocalIpAddress(context));
        //anroid的androidid
        map.put("androidid",androidId);
        //广告个数
        map.put("adCount",1);
        //设备dpi,
        map.put("dpi",ScreenUtil.getDpi( context));
        //设备高度
        map.put("height",ScreenUtil.getScreenHeight(context));
        //设备宽度
        map.put("width",ScreenUtil.getScreenWidth(context));
        //横竖屏，如果为1，表示竖屏 如果为2，表示横屏
        map.put("orientation",1);
        //app包名
        map.put("appid","com.zenratix.kankanlife");
        map.put("appname", "看看社保");
        String data = GsonUtil.parseMapToJson(map);
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        return body;
    }

    /**
     * Cache of common fields kept for the life of the process, so an IP, MAC or GPS change after
     * the first fill is not picked up.
     */
    private static HashMap<String, Object> sHashMap;

    /**
     * Synchronized so that two threads cannot fill the cache at once. It returns the shared
     * instance itself, so callers must copy it before adding keys, as getBody does.
     */
    private static synchronized HashMap<String, Object> getPublicMap(Context context) {
        if (sHashMap == null) {
            sHashMap = new HashMap<>();
        }
        // A non-empty map means an earlier call already filled it.
        if (!(sHashMap.isEmpty())) {
            return sHashMap;
        }
        String androidId = OtherTools.getMarkId(MyApplication.sMyApplication);
        int versionCode = OtherTools.getVersionCode(context);
        String deviceName = android.os.Build.BRAND;
        String localIpAddress = NetUtil.getLocalIpAddress(context);
        String strMAC =NetUtil.getMac(context);
        if (localIpAddress == null) {
            localIpAddress = "203.0.113.10";
        }
        String latitude = "31.22";
        String longitude = "121.53";
        // When no GPS info is present, the default coordinates above are sent.
        if (GpsUtil.getGpsInfo() != null) {
            longitude = GpsUtil.getGpsInfo().getLongitude();
            latitude = GpsUtil.getGpsInfo().getLatitude();
        }
        sHashMap.put("clientMac", strMAC);
        sHashMap.put("deviceId", androidId);
        sHashMap.put("deviceName", deviceName);
        sHashMap.put("systemType", "android");
        // Sent as text, e.g. a version code of 42 becomes "42".
        sHashMap.put("version", versionCode + "");
        sHashMap.put("clientIp", localIpAddress);
        sHashMap.put("clientLng", longitude);
        sHashMap.put("clientLat", latitude);
        return sHashMap;
    }

    /**
     * 构建加密后的请求体(公共参数 + 具体参数)
     *
     * @param map 具体参数
     * @return requestbody对象
     */
    public static RequestBody getBody(Context context, HashMap<String, Object> map) {
        // Copied so that the per-request keys never land in the shared cache.
        HashMap<String, Object> publicMap = new HashMap<>(getPublicMap(context));
        if (map != null) {
            // putAll runs after the copy, so a caller key with the same name replaces the cached
            // value, e.g. a "version" entry in map wins.
            publicMap.putAll(map);
        }
        // These two keys are put last, so they override any caller values with the same names.
        // randomStr ranges from 0 to 99998.
        publicMap.put("timestamp", System.currentTimeMillis());
        publicMap.put("randomStr", new Random().nextInt(99999));
        Gson gson = new Gson();
        String body = gson.toJson(publicMap);
        try {
            body = AES.Encrypt_Exchange(body, "PLACEHOLDER_KEY_");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
    }

    /**
     * 判断银行卡 是否支持
     * @param bankName 银行卡名字
     * @return 是/否
     */
    public static boolean isSupportBank(String bankName) {
        // Both null checks return false rather than throwing.
        if (bankName == null) {
            return false;
        }
        if (supportBankList == null) {
            return false;
        }
        // Linear scan with exact, case-sensitive equals, which returns on the first match.
        for (int i = 0, size = supportBankList.size(); i < size; i++) {
            if (bankName.equals(supportBankList.get(i).getBankName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts EleAccountActivity with the bean under the "showback" extra and the open-account
     * action under "business".
     */
    public static void BcOpenAccount(Context context, BCInfoShowBackBean.ResultBean bean) {
        Intent intent = new Intent(context, EleAccountActivity.class);
        intent.putExtra("showback", bean);
        intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
        context.startActivity(intent);
    }
    /**
     * Formats the date that lies day days before now as yyyy-MM-dd in the default time zone. The
     * constant is 86,400,000, which fits in an int, and day is widened to long when multiplied,
     * e.g. day=7 subtracts 604,800,000 ms. A negative day gives a future date.
     */
    public static String getCurrentTime(int day) {
        long time = System.currentTimeMillis();
        final long ONE_DAY_MILLI = 24 * 60 * 60 * 1000;
        final Date endDate = new Date(time - day * ONE_DAY_MILLI);
        final String timeFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(endDate);
    }

    /**
     * Returns "" when nothing is saved, and the cast expects the stored value to be a String.
     */
    public static String getOrgId(Context context) {
        return (String) SPUtil.getParam(context, "bcOrgId", "");
    }

    public static String getBcBankName(Context context) {
        return (String) SPUtil.getParam(context, "bcBankName", "");
    }

    /**
     * Only the one-argument-free sure() forwards to onSure, and it checks for null first.
     * sure(int) and cancle do nothing.
     */
    public static void showDialog(Context context, String content, final setOnSure onSure) {
        Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(context, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                if (onSure != null) {
                    onSure.onSure();
                }
            }

            @Override
            public void sure(int activityStatus) {

            }

            @Override
            public void cancle() {

            }
        }, content, "确定");
        dialog.show();
    }

    public interface setOnSure {
        void onSure();
    }
}
