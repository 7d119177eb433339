/*
 * Reads and writes small values in app-private SharedPreferences files. The boolean helpers use
 * the "welcomePage" file, putString writes to "shebaoka", and putAccount writes to "account"
 * through the application context held in KKConfig. getString and remove take the file name from
 * the caller, so a value is only found again if the reader names the same file as the writer.
 * Every write uses commit, which writes synchronously. getAccountList turns a JSON array string
 * into a list of strings.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenratix.kankanlife.KKConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPreferencesUtil {
    private static final String spFileName = "welcomePage";
    public static final String FIRST_OPEN = "first_open";

    public static Boolean getBoolean(Context con, String key, Boolean defValue) {
        SharedPreferences sp = con.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // defValue is unboxed to a primitive here, so passing null throws a NullPointerException.
        // An absent key returns defValue.
        Boolean b = sp.getBoolean(key, defValue);

        return b;
    }

    public static void putBoolean(Context con, String key, Boolean value) {
        SharedPreferences sp = con.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        // commit blocks the calling thread until the file is written.
        edit.commit();
    }
    
    public static void putString(Context con,String key,String value) {
    	SharedPreferences sp = con.getSharedPreferences("shebaoka", Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void putAccount(String key,String value) {
        // Uses the application-wide context stored in KKConfig, so this helper works without a
        // caller-supplied Context. That field must be set before the first call.
        Context ctx = KKConfig.MyApplication;
        SharedPreferences sp = ctx.getSharedPreferences("account", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(String fileName,Context con,String key) {
    	SharedPreferences sp = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    	// Returns null when the key is absent from that file.
    	String str = sp.getString(key, null);
    	return str;
    }
    public static void remove(String fileName,Context con,String key) {
    	SharedPreferences sp = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    	sp.edit().remove(key).commit();
    }
    public static ArrayList<String> getAccountList(String account) {
        ArrayList<String> accounts=new ArrayList<>();
        try {
            // For input ["a","b"] the loop adds "a" then "b". If the constructor throws on
            // malformed input, the exception is caught and an empty list is returned.
            JSONArray jsonArray=new JSONArray(account);
            for (int i=0; i<jsonArray.length(); i++){
                accounts.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accounts;
    }
}
