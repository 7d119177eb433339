// Stands in, under the Robolectric host, for the face engine's native library "engine" behind
// FaceDetector: a face is the box around the frame's bright pixels when the frame has contrast
// enough for the detector's threshold; a uniform frame has none. Works on the Y plane of NV21 frames,
// and on the luma of bitmaps and image files.
package com.zenratix.silentliveface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@Implements(value = FaceDetector.class, isInAndroidSdk = false)
public class ShadowFaceDetector {
    private float threshold;

    /** The handle carries the threshold, so that Live finds in a file the faces this detector finds. */
    @Implementation
    protected long allocate(float face_threshold) {
        threshold = face_threshold;
        return Float.floatToIntBits(face_threshold);
    }

    @Implementation
    protected List<FaceBox> nativeDetectYuv(byte[] yuv_data, int width, int height, int rotate_degree) {
        return faces(yuv_data, width, height, threshold);
    }

    @Implementation
    protected List<FaceBox> nativeDetectBitmap(Bitmap bitmap) {
        return faces(luma(bitmap), bitmap.getWidth(), bitmap.getHeight(), threshold);
    }

    /** Null when the file holds no image. */
    @Implementation
    protected List<FaceBox> nativeDetectImgFile(String filename) {
        Bitmap image = BitmapFactory.decodeFile(filename);
        return image == null ? null : nativeDetectBitmap(image);
    }

    static List<FaceBox> faces(byte[] yuv_data, int width, int height, float threshold) {
        List<FaceBox> faces = new ArrayList<>();
        float[] stats = stats(yuv_data, width, 0, 0, width - 1, height - 1);
        // The spread of the luma is the confidence that something stands out of the frame.
        float confidence = Math.min(1f, stats[1] / 50f);
        if (confidence < threshold) {
            return faces;
        }
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (luma(yuv_data, width, x, y) > stats[0]) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        FaceBox face = new FaceBox();
        ReflectionHelpers.setField(face, "left", (float) left);
        ReflectionHelpers.setField(face, "top", (float) top);
        ReflectionHelpers.setField(face, "right", (float) right);
        ReflectionHelpers.setField(face, "bottom", (float) bottom);
        ReflectionHelpers.setField(face, "confidence", confidence);
        faces.add(face);
        return faces;
    }

    /**
     * Writes what the callers read of the face in faceinfo's box: [20] the brow (a quarter of the
     * face's width), [21] the mouth's opening (the longest dark run down the centre of the face's
     * lower half), [50] the turn of the face (how far the mean luma of its two halves differ, 0-1).
     */
    @Implementation
    protected void nFaceAlign(byte[] yuv_data, float[] points, float[] faceinfo, int width, int height, int rotate_degree) {
        int left = (int) faceinfo[0], top = (int) faceinfo[1], right = (int) faceinfo[2], bottom = (int) faceinfo[3];
        int centre = (left + right) / 2;
        float dark = stats(yuv_data, width, left, top, right, bottom)[0] / 2;
        int run = 0, mouth = 0;
        for (int y = (top + bottom) / 2; y <= bottom; y++) {
            run = luma(yuv_data, width, centre, y) < dark ? run + 1 : 0;
            mouth = Math.max(mouth, run);
        }
        faceinfo[20] = (right - left) / 4f;
        faceinfo[21] = mouth;
        faceinfo[50] = Math.abs(stats(yuv_data, width, left, top, centre, bottom)[0]
                - stats(yuv_data, width, centre, top, right, bottom)[0]) / 255f;
    }

    /** The bitmap's luma as the Y plane of a frame of its size. */
    static byte[] luma(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] luma = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            luma[i] = (byte) ((299 * (c >> 16 & 0xff) + 587 * (c >> 8 & 0xff) + 114 * (c & 0xff)) / 1000);
        }
        return luma;
    }

    static int luma(byte[] yuv, int width, int x, int y) {
        return yuv[y * width + x] & 0xff;
    }

    /** Mean and standard deviation of the luma in the box (edges included). */
    static float[] stats(byte[] yuv, int width, int left, int top, int right, int bottom) {
        double sum = 0, squares = 0;
        int n = 0;
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                int l = luma(yuv, width, x, y);
                sum += l;
                squares += l * l;
                n++;
            }
        }
        double mean = n == 0 ? 0 : sum / n;
        return new float[]{(float) mean, (float) Math.sqrt(Math.max(0, n == 0 ? 0 : squares / n - mean * mean))};
    }
}
