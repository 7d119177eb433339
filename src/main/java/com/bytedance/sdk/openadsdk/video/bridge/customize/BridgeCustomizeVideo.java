/*
 * Implements TTFeedAd.CustomizeVideo by packing each call into a SparseArray and passing it to a
 * Function handler. Every array carries the event id under -99999987, an expected result class
 * under -99999985, and arguments at positions 0 to 2. Ids 162101 to 162109 are the ones
 * AbstractVideoBridge switches on, and the bridge classes here accept such arrays through apply.
 * Only getVideoUrl uses the handler's return value.
 */
package com.bytedance.sdk.openadsdk.video.bridge.customize;

import android.util.SparseArray;

import com.bykv.i.i.i.i.bt;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

/**
 * 自定义视频 -- 事件发送
 **/
public class BridgeCustomizeVideo implements TTFeedAd.CustomizeVideo {

    private final Function<SparseArray<Object>, Object> eventHandler;

    public BridgeCustomizeVideo(Function<SparseArray<Object>, Object> eventHandler) {
        // A null handler is swapped for bt.g before it is stored.
        this.eventHandler = eventHandler != null ? eventHandler : bt.g;
    }

    @Override
    public String getVideoUrl() {
        SparseArray<Object> data = new SparseArray<>();
        data.put(-99999987, 162101);
        data.put(-99999985, String.class);
        // The handler's result is cast to String. Any other type throws ClassCastException, and
        // null passes through.
        return (String) eventHandler.apply(data);
    }

    @Override
    public void reportVideoStart() {
        // Capacity matches the number of entries put: the id and class, plus one per argument.
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162102);
        data.put(-99999985, void.class);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoPause(long progress) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162103);
        data.put(-99999985, Void.class);
        // The long is boxed to Long, which the receiver reads with longValue(0).
        data.put(0 ,progress);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoContinue(long progress) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162104);
        data.put(-99999985, Void.class);
        data.put(0 ,progress);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoFinish() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162105);
        data.put(-99999985, Void.class);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoBreak(long progress) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162106);
        data.put(-99999985, Void.class);
        data.put(0 ,progress);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoAutoStart() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162107);
        data.put(-99999985, Void.class);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoStartError(int arg1, int arg2) {
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(-99999987, 162108);
        data.put(-99999985, Void.class);
        data.put(0 ,arg1);
        data.put(1 ,arg2);
        eventHandler.apply(data);
    }

    @Override
    public void reportVideoError(long progress, int arg1, int arg2) {
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(-99999987, 162109);
        data.put(-99999985, Void.class);
        // Positions follow AbstractVideoBridge: 0 is the playback position, 1 the error code and 2
        // the extra code.
        data.put(0 ,progress);
        data.put(1 ,arg1);
        data.put(2 ,arg2);
        eventHandler.apply(data);
    }
}
