/*
 * Sends one integer to a Bridge as event 163101, which VideoRewardBridge hands to
 * onFeedRewardCountDown as seconds. A null bridge falls back to bt.bt_3.
 */
package com.bytedance.sdk.openadsdk.video.bridge.sender;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * 广告视频数据共享，视频奖励倒计时发送器
 **/
public class VideoIndexSender {

    private final Bridge bridge;

    public VideoIndexSender(Bridge edit) {
        if (edit == null) {
            edit = bt.bt_3;
        }
        this.bridge = edit;
    }

    public void reportIndex(int index) {
        bt builder = com.bykv.i.i.i.i.bt.i(1);
        builder.i(0, index);
        bridge.call(163101, builder.bt(), Void.class);
    }

}
