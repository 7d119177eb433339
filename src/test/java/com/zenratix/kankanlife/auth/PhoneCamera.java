package com.zenratix.kankanlife.auth;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera of a phone: it offers the preview sizes a phone offers (Robolectric's camera offers two, fewer than
 * the liveness screens' size choice leaves room for).
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        parameters.set("preview-size-values", "1280x720,960x720,640x480,320x240");
        return parameters;
    }

    /** A camera frame (NV21) of a face in good light: bright, two dark eyes, the mouth open or shut, on a dark ground. */
    public static byte[] face(int w, int h, boolean mouthOpen) {
        byte[] frame = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(frame, 0, w * h, (byte) 30);
        java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
        int left = w / 3, right = left + w / 3, top = h / 4, bottom = h * 3 / 4, unit = (right - left) / 8;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                boolean eye = y >= top + 2 * unit && y < top + 3 * unit
                        && (x >= left + 2 * unit && x < left + 3 * unit || x >= right - 3 * unit && x < right - 2 * unit);
                boolean mouth = mouthOpen && y >= bottom - 3 * unit && y < bottom - 3 * unit + unit * 6 / 5
                        && x >= left + 3 * unit && x < right - 3 * unit;
                frame[y * w + x] = (byte) (eye || mouth ? 20 : 200);
            }
        }
        return frame;
    }
}
