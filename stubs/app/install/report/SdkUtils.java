// Stand-in for the install-report SDK helpers: builds the report JSON and posts it with OkHttp, ignoring failure.
package app.install.report;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SdkUtils {
    public static final Executor executor = Executors.newSingleThreadExecutor();
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new backend.BackendRedirect()).build();
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    public static String buildEventJson(String eventName, Context context) {
        try {
            return new JSONObject()
                    .put("eventName", eventName)
                    .put("packageName", context.getPackageName())
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static String buildEventJsonWithExtras(String eventName, HashMap<String, Object> extras, Context context) {
        try {
            return new JSONObject(buildEventJson(eventName, context))
                    .put("extras", extras != null ? new JSONObject(extras) : new JSONObject())
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static String buildLoginJson(int id, String nick, int gender) {
        try {
            return new JSONObject().put("id", id).put("nick", nick).put("gender", gender).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static String buildAdStatJson(String appId, int appVersion, long flushDate) {
        try {
            return new JSONObject().put("appId", appId).put("appVersion", appVersion).put("flushDate", flushDate).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static String buildAppEndJson(long endDate) {
        try {
            return new JSONObject().put("endDate", endDate).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static void postJsonAsync(final String url, final String json) {
        executor.execute(() -> {
            try {
                Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
                try (Response response = client.newCall(request).execute()) {
                    // the answer is not used
                }
            } catch (Exception e) {
                // a failed report is dropped
            }
        });
    }
}
