/*
 * Receives reward countdown events and passes them to a TTFeedAd.VideoRewardListener, following
 * the same path as VideoAdBridge. The call method tags the arguments with the event type at
 * -99999987 and the class at -99999985. Then dispatchEvent, which apply also reaches, switches on
 * that id. Only id 163101, sent by VideoIndexSender, is handled.
 */
package com.bytedance.sdk.openadsdk.video.bridge.callback;

import android.util.SparseArray;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

/**
 * 广告视频数据共享，视频奖励事件接收器
 **/
public class VideoRewardBridge implements Bridge, Function<SparseArray<Object>, Object> {

    private final TTFeedAd.VideoRewardListener rewardListener;
    private ValueSet cachedValues;

    @Override
    public Object apply(SparseArray<Object> objectSparseArray) {
        return dispatchEvent(objectSparseArray);
    }

    public VideoRewardBridge(TTFeedAd.VideoRewardListener rewardListener) {
        this.rewardListener = rewardListener;
        this.cachedValues = bt.i;
    }

    @Override
    public ValueSet values() {
        return cachedValues;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // A null listener makes every call a no-op that returns null.
        if (rewardListener == null) {
            return null;
        }
        SparseArray<Object> objects = args != null ? args.sparseArray() : new SparseArray<>();
        objects.put(-99999987, type);
        objects.put(-99999985, valueType);
        Object o = dispatchEvent(objects);
        if (o != null) {
            return (T) o;
        }
        return null;
    }

    public Object dispatchEvent(SparseArray<Object> data) {
        if (rewardListener == null) {
            return null;
        }
        ValueSet valueSet = com.bykv.i.i.i.i.bt.i(data).bt();
        int methodId = valueSet.intValue(-99999987);
        switch (methodId) {
            case 163101: {
                // Position 0 is the value VideoIndexSender puts there as its index, passed on as
                // seconds.
                int countDownSecond = valueSet.intValue(0);
                rewardListener.onFeedRewardCountDown(countDownSecond);
                break;
            }
        }
        // Other ids are ignored, and the result is always null.
        return null;
    }
}
