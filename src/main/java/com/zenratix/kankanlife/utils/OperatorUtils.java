/*
 * Reads the SIM through the application-wide context held in MyApplication, so no Activity is
 * needed; it classifies the carrier by the SIM's MCC+MNC string and tells whether a usable SIM is
 * present.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zenratix.kankanlife.app.MyApplication;

/**
 * SIM 卡与运营商
 */
public class OperatorUtils {

    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none, from the SIM's MCC+MNC.
     */
    public static int getCellularOperatorType() {
        TelephonyManager tm = (TelephonyManager) MyApplication.sMyApplication.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return 0;
        }
        // Exact string match: any code not listed, including an empty string, falls to default and
        // gives 0.
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
            case "46020":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static boolean hasSim() {
        TelephonyManager tm = (TelephonyManager) MyApplication.sMyApplication.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the ready state counts; an absent, locked or unknown SIM gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
