/*
 * Receives feed-video events and forwards them to a TTFeedAd.VideoAdListener. Events arrive either
 * through the Bridge call method or through apply. The call method stores the event type under key
 * -99999987 and the requested class under -99999985. Both paths meet in dispatchEvent, which
 * switches on that id. Ids 161101 to 161107 match those sent by VideoEventSender. Ad-model events
 * convert position 0 through FeedAdConverter and wrap it in a FeedAdProxy before calling the
 * listener.
 */
package com.bytedance.sdk.openadsdk.video.bridge.callback;

import android.util.SparseArray;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.feed.client.ad.FeedAdConverter;
import com.bytedance.sdk.openadsdk.feed.client.ad.FeedAdProxy;

import java.util.function.Function;

/**
 * 广告视频数据共享，视频广告事件接收器
 **/
public class VideoAdBridge implements Bridge, Function<SparseArray<Object>, Object> {

    private final TTFeedAd.VideoAdListener videoAdListener;
    /**
     * Returned by values(). It is set to bt.i in the constructor and not reassigned here.
     */
    private ValueSet cachedValues;

    @Override
    public Object apply(SparseArray<Object> objectSparseArray) {
        return dispatchEvent(objectSparseArray);
    }

    public VideoAdBridge(TTFeedAd.VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
        this.cachedValues = bt.i;
    }

    @Override
    public ValueSet values() {
        return cachedValues;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // With no listener, every event is dropped and null is returned.
        if (videoAdListener == null) {
            return null;
        }
        // Missing args become an empty array, so the id and class can still be added.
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
        // Checked again because apply reaches here without passing through call.
        if (videoAdListener == null) {
            return null;
        }
        ValueSet valueSet = com.bykv.i.i.i.i.bt.i(data).bt();
        int methodId = valueSet.intValue(-99999987);
        switch (methodId) {
            case 161101: {
                // Position 0 holds the ad object sent by VideoEventSender. It is converted and
                // wrapped so the listener receives a FeedAdProxy.
                FeedAdProxy videoModel = new FeedAdProxy(FeedAdConverter.convert(valueSet.objectValue(0, Object.class)));
                videoAdListener.onVideoLoad(videoModel);
                break;
            }
            case 161102: {
                int code = valueSet.intValue(0);
                int extra = valueSet.intValue(1);
                videoAdListener.onVideoError(code, extra);
                break;
            }
            case 161103: {
                FeedAdProxy videoModel = new FeedAdProxy(FeedAdConverter.convert(valueSet.objectValue(0, Object.class)));
                videoAdListener.onVideoAdPaused(videoModel);
                break;
            }
            case 161104: {
                FeedAdProxy videoModel = new FeedAdProxy(FeedAdConverter.convert(valueSet.objectValue(0, Object.class)));
                videoAdListener.onVideoAdStartPlay(videoModel);
                break;
            }
            case 161105: {
                FeedAdProxy videoModel = new FeedAdProxy(FeedAdConverter.convert(valueSet.objectValue(0, Object.class)));
                videoAdListener.onVideoAdContinuePlay(videoModel);
                break;
            }
            case 161106: {
                // Position 0 is the current position and position 1 the duration, both read as
                // long to match sendProgressUpdate.
                long current = valueSet.longValue(0);
                long duration = valueSet.longValue(1);
                videoAdListener.onProgressUpdate(current, duration);
                break;
            }
            case 161107: {
                FeedAdProxy videoModel = new FeedAdProxy(FeedAdConverter.convert(valueSet.objectValue(0, Object.class)));
                videoAdListener.onVideoAdComplete(videoModel);
                break;
            }
        }
        // No case returns a value and unknown ids fall through the switch, so every path ends with
        // null.
        return null;
    }
}
