/*
 * Processes a camera frame plus face data, reporting the saved image path through
 * LiveTestActivityPath.
 */
package com.zenratix.kankanlife.inter_face;

import android.hardware.Camera;

public interface LiveTestActivityModel {
    void dealFaceInfo(byte[] croppedImageData, float[] faceInfo, int oriSide, Camera.Size size, LiveTestActivityPath getImagePath);
}
