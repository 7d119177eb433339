package com.zenratix.kankanlife.civil.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Surface;

import com.zenratix.kankanlife.utils.OtherTools;

import java.util.List;

/**
 * 相机工具
 */
public class CameraUtils {

    public static Bitmap YaSuoIdCardBitmap(Bitmap bitmap) {
        return OtherTools.YaSuoIdCardBitmap(bitmap);
    }

    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> preSizeList) {
        return OtherTools.getCloselyPreSize(isPortrait, surfaceWidth, surfaceHeight, preSizeList);
    }

    /**
     * Degrees to pass to Camera.setDisplayOrientation so the preview stands upright in the
     * activity's current rotation (for a back camera mounted at 90 degrees).
     */
    public static int getPreviewDegree(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }
}
