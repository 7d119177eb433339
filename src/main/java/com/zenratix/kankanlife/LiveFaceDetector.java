/*
 * Class initialization loads the LiveFaceC native library, so the first use of any member fails if
 * it is absent.
 */
package com.zenratix.kankanlife;

import android.content.res.AssetManager;

public class LiveFaceDetector {
    static {
        System.loadLibrary("LiveFaceC");
    }

    public static boolean isV0;

    /**
     * Only this method is synchronized, so calls to it are serialized on the class lock.
     */
    public static synchronized native void nFaceAlign(byte[] bitmap, float[] left, float[] top, int width, int height, int cameraId);

    public static native int NDKinit(AssetManager assetManager, String ModelPath, int gpu);

    public static native void NDKclear();

    public static native String about();

}
