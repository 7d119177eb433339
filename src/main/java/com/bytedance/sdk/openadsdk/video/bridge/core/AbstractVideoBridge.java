/*
 * Receives video playback reports over the Bridge interface and routes each event id from 162101
 * to 162109 to an abstract method that a subclass implements. The ids and argument positions match
 * those written by BridgeCustomizeVideo. Only 162101 produces a result, the video URL. Every other
 * id, known or not, returns null.
 */
package com.bytedance.sdk.openadsdk.video.bridge.core;

import com.bykv.i.i.i.i.bt;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * 广告视频数据共享, 处理视频数据共享的抽象类
 **/
public abstract class AbstractVideoBridge implements Bridge {

    private ValueSet cachedValues;

    @Override
    public ValueSet values() {
        // Built on the first values() call, after which the stored instance is returned.
        if (cachedValues != null) {
            return cachedValues;
        }
        cachedValues = createValues();
        return cachedValues;
    }

    private ValueSet createValues() {
        return bt.i().bt();
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        switch (type) {
            case 162101: {
                // The URL is cast to T unchecked, so callers should ask for String.class.
                return (T) getVideoUrl();
            }
            case 162102: {
                reportVideoStart();
                break;
            }
            case 162103: {
                // Cases that read args expect it to be non-null and to hold the values at these
                // positions: longs for the playback position and ints for codes.
                reportVideoPause(args.longValue(0));
                break;
            }
            case 162104: {
                reportVideoContinue(args.longValue(0));
                break;
            }
            case 162105: {
                reportVideoFinish();
                break;
            }
            case 162106: {
                reportVideoBreak(args.longValue(0));
                break;
            }
            case 162107: {
                reportVideoAutoStart();
                break;
            }
            case 162108: {
                reportVideoStartError(args.intValue(0), args.intValue(1));
                break;
            }
            case 162109: {
                reportVideoError(args.longValue(0), args.intValue(1), args.intValue(2));
                break;
            }
        }
        return null;
    }

    public abstract void reportVideoStart();

    public abstract void reportVideoContinue(long curPosition);

    public abstract void reportVideoFinish();

    public abstract void reportVideoBreak(long curPosition);

    public abstract String getVideoUrl();

    public abstract void reportVideoStartError(int code, int extra);

    public abstract void reportVideoPause(long curPosition);

    public abstract void reportVideoError(long curPosition, int errorCode, int extraCode);

    public abstract void reportVideoAutoStart();
}
