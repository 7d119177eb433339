/*
 * Produces MD5 digests as lower-case hex text: stringToMD5 does the hashing and every other method
 * funnels into it, either directly (MD5, md5Sign) or after building a query-style string.
 * getMD5String joins the pairs in the caller's order, while getSignature sorts by name, skips
 * empty values, appends the key and upper-cases the result.
 */
package com.zenratix.kankanlife.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * MD5 摘要与签名
 */
public class Md5Util {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String stringToMD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255, so -1 prints as "ff" with no sign
                // extension; %02x keeps a leading zero, so the 16 digest bytes always give 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this is not expected to run; it rethrows
            // unchecked rather than returning a partial result.
            throw new IllegalStateException(e);
        }
    }

    public static String MD5(String s) {
        return stringToMD5(s);
    }

    public static String md5Sign(String s) {
        return stringToMD5(s);
    }

    /**
     * MD5 of "k1=v1&k2=v2..." with the pairs in the given order.
     */
    public static String getMD5String(String[] keys, String[] values) {
        StringBuilder sb = new StringBuilder();
        // values must be at least as long as keys or this throws; a null entry is appended as
        // "null".
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                sb.append("&");
            }
            sb.append(keys[i]).append("=").append(values[i]);
        }
        return stringToMD5(sb.toString());
    }

    /**
     * Upper-case MD5 of the non-empty parameters sorted by name, "a=1&b=2&key=KEY".
     */
    public static String getSignature(Map<String, String> params, String key) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy orders names by String comparison, e.g. {b=2, a=1, c=""} with key K
        // gives "a=1&b=2&key=K"; each kept pair ends with "&", so the key always closes the
        // string.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().equals("")) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.append("key=").append(key);
        return stringToMD5(sb.toString()).toUpperCase();
    }
}
