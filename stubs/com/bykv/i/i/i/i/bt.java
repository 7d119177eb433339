// Stand-in for the CSJ ad SDK value-set builder used by the in-tree bridge files.
package com.bykv.i.i.i.i;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/**
 * Builder that wraps key-value pairs into a ValueSet; the shared bridge answers every call with
 * null, and g always returns null.
 */
public class bt {
    public static final ValueSet i = new ValueSet(new SparseArray<>());
    public static final Function<SparseArray<Object>, Object> g = data -> null;
    public static final Bridge bt_3 = new Bridge() {
        @Override
        public <T> T call(int type, ValueSet args, Class<T> valueType) {
            return null;
        }

        @Override
        public ValueSet values() {
            return i;
        }
    };

    private final SparseArray<Object> values;

    private bt(SparseArray<Object> values) {
        this.values = values;
    }

    public static bt i() {
        return new bt(new SparseArray<>());
    }

    public static bt i(int size) {
        return new bt(new SparseArray<>(size));
    }

    public static bt i(SparseArray<Object> data) {
        return new bt(data != null ? data : new SparseArray<>());
    }

    public bt i(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet bt() {
        return new ValueSet(values);
    }
}
