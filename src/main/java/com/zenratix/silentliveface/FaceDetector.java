/*
 * A Java front for a native face detector. The constructor allocates a native instance with the
 * given score threshold and keeps its handle. loadModel reads the model data through the
 * AssetManager, and the detect overloads pass a Bitmap, an image file path or a YUV frame to
 * native code and return the faces found. Every native method is synchronized on the instance, so
 * calls from several threads on one detector run one after another. destroy frees the native
 * instance.
 */
package com.zenratix.silentliveface;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

public class FaceDetector {
    private static final String TAG = "FaceDetector";
    /**
     * Handle of the native detector. getNativeHandler exposes it so that other native code, such
     * as the file-based liveness check, can reuse the same detector.
     */
    private long nativeHandler;

    public FaceDetector(float face_threshold) {
        nativeHandler = 0;
        Log.i("Engine", "allocate start");
        nativeHandler = allocate(face_threshold);
    }

    public long getNativeHandler() {
        return this.nativeHandler;
    }

    public void destroy() {
        // nativeHandler keeps its old value afterwards, so the owner should drop this object, as
        // EngineWrapper and ImageProcess do.
        deallocate();
    }

    public int loadModel(AssetManager amanager) {
        return nativeLoadModel(amanager);
    }

    public List<FaceBox> detect(Bitmap bitmap) {
        // Only ARGB_8888 and RGB_565 bitmaps reach native code. Any other config, including a null
        // one, throws here.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && bitmap.getConfig() != Bitmap.Config.RGB_565) {
            throw new IllegalArgumentException("Invalid bitmap config value");
        }
        return nativeDetectBitmap(bitmap);
    }

    public List<FaceBox> detect(String filename) {
        return nativeDetectImgFile(filename);
    }

    public List<FaceBox> detect(byte[] yuv_data, int width, int height, int rotate_degree) {
        return nativeDetectYuv(yuv_data, width, height, rotate_degree);
    }

    public float detectFaceAngle(byte[] yuv_data, int width, int height, int rotate_degree) {
        return nativeDetectFaceAngleYuv(yuv_data, width, height, rotate_degree);
    }

    public void FaceAlign(byte[] yuv_data, float[] points, float[] faceinfo, int width, int height, int rotate_degree) {
        nFaceAlign(yuv_data, points, faceinfo, width, height, rotate_degree);
    }

    /**
     * allocate returns the handle that the constructor stores in nativeHandler.
     */
    private synchronized native long allocate(float face_threshold);

    private synchronized native void deallocate();

    private synchronized native int nativeLoadModel(AssetManager amanager);

    private synchronized native List<FaceBox> nativeDetectBitmap(Bitmap bitmap);

    private synchronized native List<FaceBox> nativeDetectImgFile(String filename);

    private synchronized native List<FaceBox> nativeDetectYuv(byte[] yuv_data, int width, int height, int rotate_degree);

    private synchronized native float nativeDetectFaceAngleYuv(byte[] yuv_data, int width, int height, int rotate_degree);

    private synchronized native void nFaceAlign(byte[] yuv_data, float[] points, float[] faceinfo, int width, int height, int rotate_degree);
}
