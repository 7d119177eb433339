/*
 * Tells whether the device maker reported by Build.MANUFACTURER is vivo, ignoring case.
 */
package com.zenratix.kankanlife.utils;

import android.os.Build;

/**
 * 手机厂商判断
 */
public class RomUtil {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
