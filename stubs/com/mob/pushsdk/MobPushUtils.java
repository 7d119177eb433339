// Stand-in for the MobPush SDK intent helper: reads the push array the host put in the "msg" extra.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

public class MobPushUtils {
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        String msg = intent != null ? intent.getStringExtra("msg") : null;
        if (msg == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(msg);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
