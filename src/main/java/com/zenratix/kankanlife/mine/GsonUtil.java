/*
 * Static helpers that convert maps, lists and beans to and from JSON text, creating a new Gson
 * instance on each call, with no state shared between calls. They also include an org.json lookup
 * of one top-level field and a search of a list by idcard. The helpers differ in how they fail.
 * parseMapToJson, parseJsonToBean, parseJson2Bean and parseJsonToMap catch exceptions, print them
 * and return null. The list converters and getBeanToJson let Gson exceptions reach the caller.
 */
package com.zenratix.kankanlife.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenratix.kankanlife.entity.AuthSuccessPeople;
import com.zenratix.kankanlife.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：
 * 描述： 这是Gson的工具类
 */
public class GsonUtil {
    /**
     * 将Map转成json格式
     *
     * @param map
     * @return String
     */
    public static String parseMapToJson(Map<?, ?> map) {
        // jsonStr stays null when Gson throws, so the caller receives null for a failed
        // conversion.
        String jsonStr = null;
        try {
            Gson gson = new Gson();
            jsonStr = gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;

    }

    /**
     * 将json格式的字符串转成对象
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T parseJsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        Gson gson = new Gson();
        try {
            //传入json对象和对象类型,将json转成对象
            t = gson.fromJson(gsonString, cls);

        } catch (Exception e) {
            // Malformed JSON, or JSON that does not fit cls, ends here and the method returns
            // null. Gson also returns null for a null input string, so a null result alone does
            // not show whether parsing failed.
            e.printStackTrace();
            LogUtils.info(e.getMessage());
        }
        return t;
    }

    /**
     * 将json格式的字符串转成对象
     *
     * @param gsonString
     * @param type the bean's type, such as the getType() of a TypeToken for a generic bean
     * @return
     */
    public static <T> T parseJson2Bean(String gsonString, Type type) {
        // Taking a Type instead of a Class keeps generic targets intact. With new
        // TypeToken<List<Foo>>(){}.getType(), the elements come back as Foo rather than as Gson's
        // default maps.
        T t = null;
        Gson gson = new Gson();
        try {
            //传入json对象和对象类型,将json转成对象
            t = gson.fromJson(gsonString, type);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(e.getMessage());

        }
        return t;
    }

    /**
     * 将json格式的字符串转成Map
     *
     * @param gsonString
     * @return
     */
    public static HashMap<String, Object> parseJsonToMap(String gsonString) {
        HashMap<String, Object> t = null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps HashMap<String, Object> available at runtime.
        // Values still use Gson's defaults, so a JSON number 3 becomes the Double 3.0 and nested
        // objects become maps.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            //传入json对象和对象类型,将json转成对象
            t = gson.fromJson(gsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * 将List对象转成json格式
     *
     * @param list
     * @return String
     */
    public static String parseListToJson(List list) {
        String jsonStr = null;

        Gson gson = new Gson();
        // Unlike parseMapToJson, nothing is caught here, so a serialization failure reaches the
        // caller.
        jsonStr = gson.toJson(list);

        return jsonStr;
    }

    /**
     * 将json格式的字符串转成List
     *
     * @param gsonString
     * @return
     */
    public static List<?> parseJsonToList(String gsonString) {
        List<?> list = null;
        Gson gson = new Gson();
        // With a wildcard element type, the elements come out as Gson defaults, such as maps for
        // objects. Use the Type overload below to get beans.
        list = gson.fromJson(gsonString, new TypeToken<List<?>>() {
        }.getType());

        return list;
    }

    public static <T> List<T> parseJsonToList(String gsonString, Type type) {
        List<T> list = null;
        Gson gson = new Gson();
        // No exception handling here; malformed JSON throws out of this method.
        list = gson.fromJson(gsonString, type);

        return list;
    }

    /**
     * 从content中解析出来key_flag字段
     *
     * @param content  解析的数据文本
     * @param key_flag 要获取的key
     * @return
     */
    public static String getFieldValue(String content, String key_flag) {
        // Null or empty content returns null, while content without the key text returns an empty
        // string, so callers see two different "absent" results.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // This is a plain substring test, not a JSON check. If the key text appears only inside a
        // value, the parse below still runs; getString then throws for the missing top-level key,
        // and the method returns null.
        if (!content.contains(key_flag)) {
            return "";
        }

        String key_flagValue = null;
        JSONObject json;
        try {
            json = new JSONObject(content);
            // getString turns non-string values into text, so a value of 5 comes back as "5".
            key_flagValue = json.getString(key_flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return key_flagValue;
    }

    /**
     * 将对象转成json
     */
    public static String getBeanToJson(Object object) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(object);
    }

    /**
     * Matches on idcard only, and on a match writes time into the list entry; entries whose
     * idcard is null are skipped.
     */
    public static boolean checkContains(List<AuthSuccessPeople> list, AuthSuccessPeople authSuccessPeople, String time) {
        // A null or empty list returns false before authSuccessPeople is read at all.
        if (list == null || list.size() == 0) return false;
        for (int i = 0, j = list.size(); i < j; i++) {
            AuthSuccessPeople contain = list.get(i);
            // Entries with a null idcard are skipped, so equals is never called on null. If
            // authSuccessPeople.idcard is null, no entry matches.
            if (contain.idcard == null) continue;
            if (contain.idcard.equals(authSuccessPeople.idcard)) {
                // Only the first matching entry gets the new time, because the loop returns at
                // that point; later entries with the same idcard keep their old time.
                contain.time = time;
                return true;
            }
        }
        return false;
    }
}
