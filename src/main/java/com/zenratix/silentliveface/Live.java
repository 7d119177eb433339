package com.zenratix.silentliveface;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * Java handle to the native liveness model (library "engine", loaded by EngineWrapper). Each
 * detect scores one face, found before by FaceDetector, from 0 (not live) to 1.
 */
public class Live {
    private long nativeHandler;

    public Live() {
        nativeHandler = allocate();
    }

    public int loadModel(AssetManager amanager) {
        // Returns 0 on success; EngineWrapper treats any other value as failure.
        return nativeLoadModel(amanager);
    }

    public void destroy() {
        deallocate();
    }

    public float detect(Bitmap bitmap, FaceBox faceBox) {
        // Same bitmap configs as FaceDetector.detect(Bitmap).
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && bitmap.getConfig() != Bitmap.Config.RGB_565) {
            throw new IllegalArgumentException("Invalid bitmap config value");
        }
        return nativeDetectBitmap(bitmap, (int) faceBox.getLeft(), (int) faceBox.getTop(),
                (int) faceBox.getRight(), (int) faceBox.getBottom());
    }

    /**
     * Scores the first face in an image file, found with the FaceDetector whose native handle is
     * given.
     */
    public float detect(String filename, long faceDetectorHandler) {
        return nativeDetectImgFile(filename, faceDetectorHandler);
    }

    public float detect(byte[] yuv_data, int width, int height, int rotate_degree, FaceBox faceBox) {
        return nativeDetectYuv(yuv_data, width, height, rotate_degree, (int) faceBox.getLeft(), (int) faceBox.getTop(),
                (int) faceBox.getRight(), (int) faceBox.getBottom());
    }

    /**
     * Every native method is synchronized on this instance, as in FaceDetector.
     */
    private synchronized native long allocate();

    private synchronized native void deallocate();

    private synchronized native int nativeLoadModel(AssetManager amanager);

    private synchronized native float nativeDetectBitmap(Bitmap bitmap, int left, int top, int right, int bottom);

    private synchronized native float nativeDetectImgFile(String filename, long faceDetectorHandler);

    private synchronized native float nativeDetectYuv(byte[] yuv_data, int width, int height, int rotate_degree,
                                                      int left, int top, int right, int bottom);
}
