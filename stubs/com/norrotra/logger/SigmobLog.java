// Stand-in for the Sigmob SDK logger: writes to the Android log.
package com.norrotra.logger;

import android.util.Log;

public class SigmobLog {
    private static final String TAG = "SigmobLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
