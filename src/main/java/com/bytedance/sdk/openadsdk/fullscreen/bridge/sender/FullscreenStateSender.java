/*
 * Sends full-screen state to a Bridge as event 122101, with the orientation at position 0 and the
 * StateData at position 1.
 */
package com.bytedance.sdk.openadsdk.fullscreen.bridge.sender;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.common.bridge.client.host.model.StateData;

/**
 * 全屏数据共享，全屏状态事件发送器
 **/
public class FullscreenStateSender {

    private final Bridge bridge;

    /**
     * A null bridge falls back to bt.bt_3.
     */
    public FullscreenStateSender(Bridge edit) {
        if (edit == null) {
            edit = bt.bt_3;
        }
        this.bridge = edit;
    }

    public void sendState(int orientation, StateData stateData) {
        bt builder = com.bykv.i.i.i.i.bt.i(2);
        builder.i(0, orientation);
        builder.i(1, stateData);
        bridge.call(122101, builder.bt(), Void.class);
    }

}
