/*
 * Sends feed-video playback events over a Bridge. Each event is a bridge.call with an id from
 * 161101 to 161107, which VideoAdBridge maps to a listener callback. Ad-state events put the
 * FeedAdInfo at position 0. Error and progress events put two numbers at positions 0 and 1.
 */
package com.bytedance.sdk.openadsdk.video.bridge.sender;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.feed.host.ad.FeedAdInfo;

/**
 * 广告视频数据共享，视频事件发送器
 **/
public class VideoEventSender {

    private final Bridge bridge;

    /**
     * A null bridge is replaced with bt.bt_3.
     */
    public VideoEventSender(Bridge edit) {
        if (edit == null) {
            edit = bt.bt_3;
        }
        this.bridge = edit;
    }

    public void sendVideoLoad(FeedAdInfo mAdInfo) {
        bt builder = com.bykv.i.i.i.i.bt.i(1);
        builder.i(0, mAdInfo);
        bridge.call(161101, builder.bt(), Void.class);
    }

    public void sendVideoError(int errorCode, int extraCode) {
        bt builder = com.bykv.i.i.i.i.bt.i(2);
        builder.i(0, errorCode);
        builder.i(1, extraCode);
        bridge.call(161102, builder.bt(), Void.class);
    }

    public void sendVideoStartPlay(FeedAdInfo mAdInfo) {
        bt builder = com.bykv.i.i.i.i.bt.i(1);
        builder.i(0, mAdInfo);
        // Start play uses 161104 and pause uses 161103, so the ids do not follow method order.
        // Keep them paired with VideoAdBridge's cases.
        bridge.call(161104, builder.bt(), Void.class);
    }

    public void sendVideoPaused(FeedAdInfo mAdInfo) {
        bt builder = com.bykv.i.i.i.i.bt.i(1);
        builder.i(0, mAdInfo);
        bridge.call(161103, builder.bt(), Void.class);
    }

    public void sendVideoContinuePlay(FeedAdInfo mAdInfo) {
        bt builder = com.bykv.i.i.i.i.bt.i(1);
        builder.i(0, mAdInfo);
        bridge.call(161105, builder.bt(), Void.class);
    }

    public void sendProgressUpdate(long currentPosition, long totalPosition) {
        bt builder = com.bykv.i.i.i.i.bt.i(2);
        // Both values are longs, so the receiver's longValue reads match.
        builder.i(0, currentPosition);
        builder.i(1, totalPosition);
        bridge.call(161106, builder.bt(), Void.class);
    }

    public void sendVideoComplete(FeedAdInfo mAdInfo) {
        bt builder = com.bykv.i.i.i.i.bt.i(1);
        builder.i(0, mAdInfo);
        bridge.call(161107, builder.bt(), Void.class);
    }
}
