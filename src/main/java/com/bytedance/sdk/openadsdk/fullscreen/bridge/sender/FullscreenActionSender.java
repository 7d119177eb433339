/*
 * Turns full-screen ad actions into calls on a Bridge. Each method builds an argument set and
 * invokes bridge.call with its own event id from 121101 to 121108, asking for Void. Show, click,
 * skip, close, complete and pause carry no arguments. Error and event carry values at fixed
 * positions.
 */
package com.bytedance.sdk.openadsdk.fullscreen.bridge.sender;

import android.os.Bundle;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * 全屏数据共享，全屏事件发送器
 **/
public class FullscreenActionSender {

    private final Bridge bridge;

    /**
     * A null bridge is replaced with bt.bt_3 before it is stored.
     */
    public FullscreenActionSender(Bridge edit) {
        if (edit == null) {
            edit = bt.bt_3;
        }
        this.bridge = edit;
    }

    public void sendShow() {
        bt builder = com.bykv.i.i.i.i.bt.i(0);
        bridge.call(121101, builder.bt(), Void.class);
    }

    public void sendClick() {
        bt builder = com.bykv.i.i.i.i.bt.i(0);
        bridge.call(121102, builder.bt(), Void.class);
    }

    public void sendSkip() {
        bt builder = com.bykv.i.i.i.i.bt.i(0);
        bridge.call(121103, builder.bt(), Void.class);
    }

    public void sendClose() {
        bt builder = com.bykv.i.i.i.i.bt.i(0);
        bridge.call(121104, builder.bt(), Void.class);
    }

    public void sendComplete() {
        bt builder = com.bykv.i.i.i.i.bt.i(0);
        bridge.call(121105, builder.bt(), Void.class);
    }

    public void sendError(boolean isBasic, int what, String errorMsg, int packageType, String packageErrorMsg) {
        // Five slots are filled in order: 0 isBasic, 1 what, 2 errorMsg, 3 packageType, 4
        // packageErrorMsg. A reader of id 121106 must use these positions.
        bt builder = com.bykv.i.i.i.i.bt.i(5);
        builder.i(0, isBasic);
        builder.i(1, what);
        builder.i(2, errorMsg);
        builder.i(3, packageType);
        builder.i(4, packageErrorMsg);
        bridge.call(121106, builder.bt(), Void.class);
    }

    public void sendEvent(boolean isBasic, int eventType, Bundle eventBundle) {
        // Three slots: 0 isBasic, 1 eventType, 2 the Bundle. Changing the order breaks readers of
        // id 121107.
        bt builder = com.bykv.i.i.i.i.bt.i(3);
        builder.i(0, isBasic);
        builder.i(1, eventType);
        builder.i(2, eventBundle);
        bridge.call(121107, builder.bt(), Void.class);
    }

    public void sendPause() {
        bt builder = com.bykv.i.i.i.i.bt.i(0);
        bridge.call(121108, builder.bt(), Void.class);
    }
}
