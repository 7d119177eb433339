/*
 * Builds a TLS SSLContext whose trust managers come from a BKS keystore read from a raw app
 * resource, so connections made with it accept the certificates held in that keystore. Each
 * getSslSocket call rebuilds the context from scratch and stores it in the instance field before
 * returning it.
 */
package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * 证书加密相关
 */

public class SslContextFactory {
    private static final String CLIENT_TRUST_PASSWORD = "com/zenratix"; // 密码
    private static final String CLIENT_TRUST_MANAGER = "X509"; // 信任管理算法
    private static final String CLIENT_AGREEMENT = "TLS"; // 安全层协议
    private static final String CLIENT_TRUST_KEYSTORE = "BKS"; // Bouncy Castle
    // 对证书进行管理
    SSLContext sslContext = null;

    public SSLContext getSslSocket() {
        try {
            sslContext = SSLContext.getInstance(CLIENT_AGREEMENT);
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(CLIENT_TRUST_MANAGER);
            KeyStore tks = KeyStore.getInstance(CLIENT_TRUST_KEYSTORE);
            InputStream in = MyApplication.res.openRawResource(R.raw.open_mouth);
            try {
                // The keystore is unlocked with the fixed password constant; a wrong password or a
                // non-BKS file makes load throw, which surfaces as the IllegalStateException
                // below.
                tks.load(in, CLIENT_TRUST_PASSWORD.toCharArray());
            } finally {
                // Closed in finally so the resource stream is released even when load throws.
                in.close();
            }
            tmf.init(tks);
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the provider use its default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (Exception e) {
            // Every checked or runtime failure is wrapped, so the method either returns an
            // initialised context or throws.
            throw new IllegalStateException("Unable to build TLS context from bundled keystore", e);
        }
        return sslContext;
    }
}
