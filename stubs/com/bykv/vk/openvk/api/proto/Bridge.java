// Stand-in for the CSJ ad SDK bridge interface that the in-tree bridge files implement and call.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> valueType);

    ValueSet values();
}
