package com.zenratix.kankanlife.utils;

import android.util.Log;

/**
 * 日志工具: android.util.Log 的简单封装
 */
public class LogUtils {

    private static final String TAG = "kankan";

    /**
     * Logs at info level. A null message is logged as "null", since Log refuses null.
     */
    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
