// Stand-in for the MobSDK SecVerify one-tap sign-in: no carrier here, so it fails and the app falls back to SMS.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {
    private static Class<? extends LoginAdapter> adapterClass;

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException("can't verify: no carrier"));
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> clazz) {
        adapterClass = clazz;
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException("can't verify: no carrier"));
    }

    public static void finishOAuthPage() {
    }
}
