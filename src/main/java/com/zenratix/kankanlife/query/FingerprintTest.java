/*
 * Looks up the system fingerprint service and creates an AES/CBC/PKCS7 key in the Android KeyStore
 * that requires user authentication for each use. getFingerprintManager is static and stands
 * alone. GetOrSetKey fills both fields in order: store instance, generator, store load, then key
 * generation.
 */
package com.zenratix.kankanlife.query;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.zenratix.kankanlife.utils.LogUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public class FingerprintTest {
    /**
     * Assigned in GetOrSetKey and loaded with load(null) there before the key is generated.
     */
    private KeyStore mKeyStore;
    private KeyGenerator mKeyGenerator;

    /**
     * 获取指纹管理器
     */
    public static FingerprintManager getFingerprintManager(Context activity) {
        // Stays null if the lookup throws, so callers must null-check the result.
        FingerprintManager fingerprintManager = null;
        try {
            fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Throwable t) {
            // getSystemService() may throw when the FingerprintManager class is unavailable
            LogUtils.info(t.getMessage() + ":have not class FingerprintManager");
        }
        return fingerprintManager;
    }

    /**
     * 生成和获取密钥
     */
    public void GetOrSetKey() {
        try {
            // The Android KeyStore must be loaded before its entries can be used.
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        try {
            // Using the same provider makes the key live inside the Android KeyStore rather than
            // in app memory.
            mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            // Unlike the other steps, this failure is rethrown unchecked, so no key is made.
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        }

        try {
            // A null parameter means no stream or password, which the Android KeyStore accepts.
            mKeyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("test",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            int sdkInt = Build.VERSION.SDK_INT;
            // init must come before generateKey, which stores the key under the builder's alias
            // "test".
            mKeyGenerator.init(builder.build());
            mKeyGenerator.generateKey();
        } catch (CertificateException | NoSuchAlgorithmException
                | IOException | InvalidAlgorithmParameterException e) {
            // These failures are only printed, so the method returns normally without a key.
            e.printStackTrace();
        }
    }
}
