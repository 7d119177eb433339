// Stand-in for MMKV (native in the real one): values kept in a static in-memory map.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    /**
     * Values live only in this static map and are lost when the process ends, unlike MMKV, which
     * keeps them in files.
     */
    private static final Map<String, Object> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, long value) {
        synchronized (values) {
            values.put(key, value);
        }
        return true;
    }

    public boolean encode(String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
        return true;
    }

    public boolean encode(String key, byte[] value) {
        synchronized (values) {
            values.put(key, value);
        }
        return true;
    }

    public long decodeLong(String key, long defaultValue) {
        synchronized (values) {
            Object value = values.get(key);
            return value instanceof Long ? (Long) value : defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        synchronized (values) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }
    }

    public byte[] decodeBytes(String key) {
        synchronized (values) {
            Object value = values.get(key);
            return value instanceof byte[] ? (byte[]) value : null;
        }
    }
}
