package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;

/**
 * SharedPreferences 工具, 文件名 KKConfig.SHAREDPREFERENCES_NAME
 */
public class SPUtil {

    private static final String USER_INFO = "user_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(KKConfig.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its type: String, Integer, Boolean, Long or Float; anything else is
     * stored as its toString().
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value with the type of the default; the default comes back when the key is absent.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * The saved user as JSON; null clears it.
     */
    public static void setUserInfo(Context context, User user) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (user == null) {
            editor.remove(USER_INFO);
        } else {
            editor.putString(USER_INFO, GsonUtil.getBeanToJson(user));
        }
        editor.apply();
    }

    /**
     * The saved user, or null when none is saved.
     */
    public static User getUserInfo(Context context) {
        String json = sp(context).getString(USER_INFO, "");
        if (json == null || json.equals("")) {
            return null;
        }
        return GsonUtil.parseJsonToBean(json, User.class);
    }

    /**
     * Per-user value: the key is suffixed with the saved user's id (0 without a user).
     */
    public static void setUserParam(Context context, String key, Object object) {
        setParam(context, userKey(context, key), object);
    }

    public static Object getUserParam(Context context, String key, Object defaultObject) {
        return getParam(context, userKey(context, key), defaultObject);
    }

    /**
     * The value saved under valueKey if the date saved under timeKey is today, else "".
     */
    public static String getTodayNew(Context context, String timeKey, String valueKey) {
        String time = (String) getUserParam(context, timeKey, "");
        if (TimeUtil.getDate().equals(time)) {
            return (String) getUserParam(context, valueKey, "");
        }
        return "";
    }

    private static String userKey(Context context, String key) {
        User user = getUserInfo(context);
        return key + "_" + (user == null ? 0 : user.getId());
    }
}
