// Stand-in for the CSJ ad SDK value set: numbered slots read back by type.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/**
 * A missing slot, or one holding another type, reads as 0 or null; sparseArray() returns a clone.
 */
public class ValueSet {
    private final SparseArray<Object> values;

    public ValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public int intValue(int key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long longValue(int key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public SparseArray<Object> sparseArray() {
        return values.clone();
    }
}
