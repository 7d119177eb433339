package com.zenratix.kankanlife.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名
 */
public class ParamUtil {

    /**
     * SM3 digest of the parameters sorted by name, "a=1&b=2", followed by
     * "&timestamp=...&nonce=..." (the same values the request sends as headers).
     */
    public static String sign(Map<String, Object> map, long timestamp, long nonce) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("timestamp=").append(timestamp).append("&nonce=").append(nonce);
        return SM4.SM3encrypt(sb.toString());
    }
}
