// Stands in, under the Robolectric host, for the face engine's native library "engine" behind
// Live: the liveness of a face is the texture of its box in the frame's Y plane (a flat patch
// scores 0, a face with eyes and mouth well above the callers' minimum); of a bitmap or an image
// file, the same on its luma.
package com.zenratix.silentliveface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Live.class, isInAndroidSdk = false)
public class ShadowLive {
    @Implementation
    protected float nativeDetectYuv(byte[] yuv_data, int width, int height, int rotate_degree,
                                    int left, int top, int right, int bottom) {
        return Math.min(1f, ShadowFaceDetector.stats(yuv_data, width, left, top, right, bottom)[1] / 64f);
    }

    @Implementation
    protected float nativeDetectBitmap(Bitmap bitmap, int left, int top, int right, int bottom) {
        return nativeDetectYuv(ShadowFaceDetector.luma(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, left, top, right, bottom);
    }

    /** The first face the detector of the handle finds in the file; 0 without one. */
    @Implementation
    protected float nativeDetectImgFile(String filename, long faceDetectorHandler) {
        Bitmap image = BitmapFactory.decodeFile(filename);
        if (image == null) {
            return 0;
        }
        byte[] luma = ShadowFaceDetector.luma(image);
        java.util.List<FaceBox> faces = ShadowFaceDetector.faces(luma, image.getWidth(), image.getHeight(),
                Float.intBitsToFloat((int) faceDetectorHandler));
        if (faces.isEmpty()) {
            return 0;
        }
        FaceBox face = faces.get(0);
        return nativeDetectYuv(luma, image.getWidth(), image.getHeight(), 0,
                (int) face.getLeft(), (int) face.getTop(), (int) face.getRight(), (int) face.getBottom());
    }
}
