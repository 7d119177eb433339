// Stand-in for the MobSDK SecVerify one-tap sign-in. Where the device has a ready SIM that knows its own number (the
// carrier's answer), pre-verify succeeds and verify gives the carrier's tokens for that number, as when the user taps
// the sign-in page's button: the opToken a fresh nonce, the token the number and that nonce ("number:opToken", Base64),
// which the backend reads. The page the adapter class draws isn't shown. Without a SIM or number both fail ("no
// carrier") and the app falls back to SMS.
package com.mob.secverify;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.LoginAdapter;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SecVerify {
    private static Class<? extends LoginAdapter> adapterClass;

    private static TelephonyManager readySim() {
        Context context = MobSDK.getContext();
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY ? tm : null;
    }

    /** The SIM's own number as the carrier gives it (11 digits, without +86), or null. */
    private static String number() {
        TelephonyManager tm = readySim();
        String number = tm == null ? null : tm.getLine1Number();
        number = number == null ? "" : number.replaceAll("\\D", "").replaceFirst("^86(?=\\d{11}$)", "");
        return number.isEmpty() ? null : number;
    }

    public static void preVerify(PreVerifyCallback callback) {
        if (number() == null) {
            callback.onFailure(new VerifyException("can't verify: no carrier"));
        } else {
            callback.onComplete(null);
        }
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> clazz) {
        adapterClass = clazz;
    }

    public static void verify(VerifyCallback callback) {
        String number = number();
        if (number == null) {
            callback.onFailure(new VerifyException("can't verify: no carrier"));
            return;
        }
        String opToken = UUID.randomUUID().toString().replace("-", "");
        String token = Base64.encodeToString((number + ":" + opToken).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        callback.onComplete(new VerifyResult(opToken, token, readySim().getSimOperator()));
    }

    public static void finishOAuthPage() {
    }
}
