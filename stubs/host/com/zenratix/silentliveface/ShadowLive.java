// Stands in, under the Robolectric host, for the face engine's native library "engine" behind
// Live: the liveness of a face is the texture of its box in the frame's Y plane (a flat patch
// scores 0, a face with eyes and mouth well above the callers' minimum).
package com.zenratix.silentliveface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Live.class, isInAndroidSdk = false)
public class ShadowLive {
    @Implementation
    protected float nativeDetectYuv(byte[] yuv_data, int width, int height, int rotate_degree,
                                    int left, int top, int right, int bottom) {
        return Math.min(1f, ShadowFaceDetector.stats(yuv_data, width, left, top, right, bottom)[1] / 64f);
    }
}
