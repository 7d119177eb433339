/*
 * Shows a short toast with the application context from any thread: directly on the main thread,
 * otherwise by posting to the main looper.
 */
package com.zenratix.kankanlife.civil.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenratix.kankanlife.app.MyApplication;

/**
 * 短提示, 可在任意线程调用
 */
public class ToastUtil {

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.sMyApplication, msg, Toast.LENGTH_SHORT).show();
        } else {
            // A thread without a Looper has myLooper() null, so it also takes this branch.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.sMyApplication, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
