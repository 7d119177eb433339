/*
 * Keeps a PEM certificate in the default MMKV store, refreshed at most once a week from a config
 * endpoint, and hands out the best one available. fetchAndUpdateCertIfNeeded runs an asynchronous
 * POST, optionally decrypts the JSON body's "result" field, and stores the certificate under a
 * string key and a bytes key with its certTime. getCurrentCertContent reads the bytes copy first,
 * then the string copy, then the embedded DEFAULT_CER_12306, and returns null if none passes the
 * marker check. The two methods share only the MMKV keys, so reads see whatever the last
 * successful fetch wrote.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class CertManager {

    private static final String CERT_URL = "https://config.example:444/navigate/get/configTo?configName=CertSignStr";
    /**
     * 7 days × 24 h × 60 min × 60 s × 1000 ms = 604,800,000 ms; the L suffix makes the product a
     * long.
     */
    private static final long ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;
    private static final String MMKV_KEY_CERT_BYTES = "cert_pem_bytes";
    private static final String MMKV_KEY_CERT_TIME = "cert_time";
    private static final String MMKV_KEY_LAST_FETCH = "last_fetch_time";
    private static final String MMKV_KEY_CERT_STRING = "cert_pem"; // 字符串版本
    /**
     * Embedded fallback, returned only when neither cached copy passes isCertValid.
     */
    private static final String DEFAULT_CER_12306 = "-----BEGIN CERTIFICATE-----\n" +
            "MIIGZTCCBU2gAwIBAgIRAKGDvHK8JsP6wPmruO5tpFMwDQYJKoZIhvcNAQELBQAw\n" +
            "PTELMAkGA1UEBhMCQ04xEDAOBgNVBAoTB3NzbFRydXMxHDAaBgNVBAMTE3NzbFRy\n" +
            "dXMgKFJTQSkgT1YgQ0EwHhcNMjUwNTE0MDAwMDAwWhcNMjYwNjE0MjM1OTU5WjBq\n" +
            "MQswCQYDVQQGEwJDTjESMBAGA1UECAwJ5LiK5rW35biCMS0wKwYDVQQKDCTkuIrm\n" +
            "tbfnnIvnnIvmmbrog73np5HmioDmnInpmZDlhazlj7gxGDAWBgNVBAMMDyoud2Vm\n" +
            "YWNlLmNvbS5jbjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANTafj52\n" +
            "Zx60ZbSltC0L06KXp6FxHz11OWcOJ6jiEhBHoi/zywWqf3+KcpELGuVN8cFdbBYA\n" +
            "IROpcI5I5rvDO0vTOW7atCJe8Nx24S1upPICtJ4I45rUGesIktjeGcleEHg8SROk\n" +
            "N4V6StWYmyUZR7Q1fAAmm4T/GX3pGppySVLWUfQMhdzTha165/414NjI1aBp04G+\n" +
            "RWD5hXfij8y9z/beZmaZvG8bfXANpUG7Xaw43rE5lRphtKsVMtAuJ+zfCxUXhZVZ\n" +
            "+lQAP9+b7jO42AKPbOSKIcCeyhPubudqbnxScPqruo5K8iJpPIYnqrbqB1/rxBps\n" +
            "YpnkMfDdgacoo7ECAwEAAaOCAzEwggMtMB8GA1UdIwQYMBaAFMZUXlpkmIbD+9QP\n" +
            "SIkrWyvzsSCvMB0GA1UdDgQWBBS/N7G9nkJMh/9BxRFY+TuzXxKOaDAOBgNVHQ8B\n" +
            "Af8EBAMCBaAwDAYDVR0TAQH/BAIwADAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYB\n" +
            "BQUHAwIwSQYDVR0gBEIwQDA0BgsrBgEEAbIxAQICVDAlMCMGCCsGAQUFBwIBFhdo\n" +
            "dHRwczovL3NlY3RpZ28uY29tL0NQUzAIBgZngQwBAgIwPwYDVR0fBDgwNjA0oDKg\n" +
            "MIYuaHR0cDovL2NybC5zZWN0aWdvY2hpbmEuY29tL3NzbFRydXNSU0FPVkNBLmNy\n" +
            "bDB0BggrBgEFBQcBAQRoMGYwOgYIKwYBBQUHMAKGLmh0dHA6Ly9jcnQuc2VjdGln\n" +
            "b2NoaW5hLmNvbS9zc2xUcnVzUlNBT1ZDQS5jcnQwKAYIKwYBBQUHMAGGHGh0dHA6\n" +
            "Ly9vY3NwLnNlY3RpZ29jaGluYS5jb20wKQYDVR0RBCIwIIIPKi53ZWZhY2UuY29t\n" +
            "LmNugg13ZWZhY2UuY29tLmNuMIIBfwYKKwYBBAHWeQIEAgSCAW8EggFrAWkAdgCW\n" +
            "l2S/VViXrfdDh2g3CEJ36fA61fak8zZuRqQ/D8qpxgAAAZbPdvxZAAAEAwBHMEUC\n" +
            "ID2QyFydd0KROQpnfpNSckMQLqE4JbENarjGybko5zEnAiEAgUHVvmRYG35c1F58\n" +
            "wNf0Js8mQraPz3636SRbxdKBboMAdwAZhtTHKKpv/roDb3gqTQGRqs4tcjEPrs5d\n" +
            "cEEtJUzH1AAAAZbPdvwWAAAEAwBIMEYCIQCC0VU8Tm4aleLt95UsqtnW3TwBo5wy\n" +
            "HUYeIxzT9+2Z7wIhAIkqJXMXqHp93J7L3DqxcBy3fTEdjUHdKn9b+IMInqMrAHYA\n" +
            "DleUvPOuqT4zGyyZB7P3kN+bwj1xMiXdIaklrGHFTiEAAAGWz3b79QAABAMARzBF\n" +
            "AiAFDkjJX6YQ9vgmRMMFhxmORgsrSBQ76ok99AhURjfI9AIhAKBev/bYu0q+byG4\n" +
            "Xacz0934sF/CACWurMnDJVQDDwLBMA0GCSqGSIb3DQEBCwUAA4IBAQCPp95u0vfS\n" +
            "KJkFmwoAvN6QrkJPSy5z3mbfVQiI75xJdXu/wVxvIllBzW86MpDDVP79uI2qC855\n" +
            "zpCpD3kAu5wARPZxEMSMYe5ZzXofXgWTRWFwqj8RQhprjIrJDsP2w0TNx2mN7KJj\n" +
            "Y1SOMNyKBICD+9hUFs0BjuC87C3bwBmZCmFIX+cAaMDVYHC0RKQQ4sM3+KDfA6Om\n" +
            "MiF8ILFzX7dtfTbfjjchdYm79xu6CUb/GO4U01+YXWeFzTxUKm6Dd5c57TL1xqkS\n" +
            "+M+DoLTUkT0PYAU/+2DbDTeoRra1eUS+nitJAFC6zHWx99G3PQg7jN80HY0oW+sW\n" +
            "l6I0h1gEgke0\n" +
            "-----END CERTIFICATE-----";

    /**
     * 拉取并更新本地证书，距离上次拉取不足一周时跳过
     */
    public static void fetchAndUpdateCertIfNeeded(Context context) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The default of 0 makes the first call on a fresh store always fetch, because now - 0 far
        // exceeds one week.
        long lastFetch = mmkv.decodeLong(MMKV_KEY_LAST_FETCH, 0);
        long now = System.currentTimeMillis();

        // 距离上次拉取未满一周，直接跳过
        if (now - lastFetch < ONE_WEEK_MILLIS) {
            LogUtils.info("CertUpdate: 证书无需拉取，距离上次拉取不足一周");
            return;
        }

        LogUtils.info("CertUpdate: 开始拉取证书");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new backend.BackendRedirect()).build();
        Request request = new Request.Builder()
                .url(CERT_URL)
                .post(RequestBody.create(null, new byte[0]))
                .build();

        // enqueue returns at once, so the caller cannot rely on the store being updated when this
        // method returns; the callbacks run on an OkHttp thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The last-fetch time is left unchanged here, so the next call retries instead of
                // waiting a week.
                LogUtils.info("CertUpdate: 证书拉取失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body().string();
                        LogUtils.info("CertUpdate: 证书接口返回内容：" + responseStr);

                        JSONObject obj;
                        boolean isJson = true;
                        try {
                            JSONObject respObj = new JSONObject(responseStr);
                            // With a null fallback, a body without "result" leaves encrypted null
                            // and the plain body is parsed as-is.
                            String encrypted = respObj.optString("result", null);
                            String decrypted = null;
                            if (encrypted != null) {
                                LogUtils.info("CertUpdate: 解密前密文：" + encrypted);
                                decrypted = AES.Decrypt(encrypted, "YOUR_AES_KEY_16B");
                                LogUtils.info("CertUpdate: 解密后内容：" + decrypted);
                                // Decrypted text replaces the body only if, after trimming, it
                                // starts with "{"; anything else ends processing.
                                if (decrypted != null && decrypted.trim().startsWith("{")) {
                                    responseStr = decrypted;
                                } else {
                                    LogUtils.info("CertUpdate: 解密内容无效，非json格式");
                                    isJson = false;
                                }
                            } else {
                                LogUtils.info("CertUpdate: 返回内容无result字段，无需解密");
                            }
                            if (!isJson) {
                                LogUtils.info("CertUpdate: 证书解密失败，中断后续解析");
                                return;
                            }
                        } catch (Exception ex) {
                            LogUtils.info("CertUpdate: AES解密异常: " + ex.getMessage());
                            return;
                        }

                        LogUtils.info("CertUpdate: 证书拉取成功，开始解析");
                        // Parses either the decrypted text or the original body; getLong and
                        // getString throw when a field is missing, which the outer catch logs.
                        obj = new JSONObject(responseStr);
                        long certTime = obj.getLong("certTime");
                        String certPem = obj.getString("certPem");
                        // NUL characters are stripped so the stored PEM contains only printable
                        // text.
                        if (certPem != null && certPem.contains("\0")) {
                            certPem = certPem.replace("\0", "");
                        }

                        long localCertTime = mmkv.decodeLong(MMKV_KEY_CERT_TIME, 0);
                        // Only a strictly newer certTime replaces the cache: local 100 and remote
                        // 100 keep the old certificate, remote 101 overwrites it.
                        if (localCertTime < certTime) {
                            // 保存为字符串和字节数组两份
                            mmkv.encode(MMKV_KEY_CERT_STRING, certPem);
                            mmkv.encode(MMKV_KEY_CERT_BYTES, certPem.getBytes(StandardCharsets.UTF_8));
                            // The time is written after both copies, so a newer certTime is never
                            // recorded without its certificate.
                            mmkv.encode(MMKV_KEY_CERT_TIME, certTime);
                            LogUtils.info("CertUpdate: 证书已更新并保存");
                        } else {
                            LogUtils.info("CertUpdate: 本地证书已是最新，无需更新");
                        }
                        // 只在成功拉取后，更新上次拉取时间
                        mmkv.encode(MMKV_KEY_LAST_FETCH, now);
                    } catch (Exception e) {
                        LogUtils.info("CertUpdate: 证书解析或保存异常: " + e.getMessage());
                    }
                } else {
                    // Non-2xx responses are logged by code and do not advance the last-fetch time.
                    LogUtils.info("CertUpdate: 证书接口响应失败，code: " + response.code());
                    response.close();
                }
            }
        });
    }

    /**
     * 获取当前证书（字符串，优先本地缓存/接口，失败用兜底）
     */
    public static String getCurrentCertContent(Context context) {
        LogUtils.info("CertUpdate: getCurrentCertContent 被调用");
        MMKV mmkv = MMKV.defaultMMKV();

        // 优先尝试本地证书（字节数组转字符串）
        byte[] bytes = mmkv.decodeBytes(MMKV_KEY_CERT_BYTES);
        // Bytes are decoded as UTF-8, matching how they were encoded when saved.
        String certPem = (bytes != null) ? new String(bytes, StandardCharsets.UTF_8) : null;
        // Logs at most the first 30 characters; Math.min keeps substring in range for shorter
        // values.
        LogUtils.info("CertUpdate: certBytes=" + (bytes == null ? "null" : "有值") + ", certPem=" + (certPem == null ? "null" : certPem.substring(0, Math.min(30, certPem.length()))));
        if (isCertValid(certPem)) {
            LogUtils.info("CertUpdate: 使用接口/本地缓存证书");
            return certPem;
        }

        // 再尝试本地字符串证书
        certPem = mmkv.decodeString(MMKV_KEY_CERT_STRING, null);
        LogUtils.info("CertUpdate: cert_pem字符串=" + (certPem == null ? "null" : certPem.substring(0, Math.min(30, certPem.length()))));
        if (isCertValid(certPem)) {
            LogUtils.info("CertUpdate: 使用本地字符串证书");
            return certPem;
        }

        // 最后兜底证书
        LogUtils.info("CertUpdate: 检查兜底证书有效性");
        // Checked like the cached values, although the embedded constant always contains both
        // markers.
        if (isCertValid(DEFAULT_CER_12306)) {
            LogUtils.info("CertUpdate: 使用兜底证书");
            return DEFAULT_CER_12306;
        }

        LogUtils.info("CertUpdate: 没有可用证书，将走无证书请求");
        // A null result tells callers that no certificate is available.
        return null;
    }

    /**
     * 判断证书内容是否有效
     */
    private static boolean isCertValid(String certPem) {
        // Only looks for the BEGIN and END marker text; the certificate is not parsed, so
        // malformed content between the markers still passes.
        return certPem != null && certPem.contains("BEGIN CERTIFICATE") && certPem.contains("END CERTIFICATE");
    }
}
