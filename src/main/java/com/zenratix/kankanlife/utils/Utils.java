/*
 * Camera and image helpers plus small view and resource lookups. getCloselyPreSize and
 * getPreviewDegree choose a preview size and rotation for the legacy Camera API. saveByte2Jpg
 * takes captured JPEG bytes through decoding, optional rotation, compression by OtherTools and a
 * write to a new file path, then returns that path. The remaining methods toggle view visibility
 * and resolve layout or view ids by name at runtime.
 */
package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Utils {
    /**
     * 获取合适的预览尺寸
     *
     * @param needSwap 宽高是否反转（横竖屏）
     * @param width    参考宽
     * @param height   参考高
     * @param sizes    系统的支持尺寸
     * @return 最合适的尺寸
     */
    public static Camera.Size getCloselyPreSize(boolean needSwap, int width, int height, List<Camera.Size> sizes) {

        int reqTmpWidth;
        int reqTmpHeight;
        // needSwap exchanges the reference sides, so a portrait 1080x1920 view is matched against
        // camera sizes as 1920x1080.
        if (needSwap) {
            reqTmpWidth = height;
            reqTmpHeight = width;
        } else {
            reqTmpWidth = width;
            reqTmpHeight = height;
        }
        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (Camera.Size size : sizes) {
            if ((size.width == reqTmpWidth) && (size.height == reqTmpHeight)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) reqTmpWidth) / reqTmpHeight;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : sizes) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        // Returns null when sizes is empty.
        return retSize;
    }

    // 根据当前的屏幕方向获得预览图应该旋转的角度
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Stays 0 if the rotation value matches none of the four cases.
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                // The four cases equal (450 minus the display rotation in degrees) mod 360: 0
                // gives 90, 90 gives 0, 180 gives 270, and 270 gives 180.
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        return degree;
    }

    //保存图片
    public static String saveByte2Jpg(byte[] bt, int cur_sdk) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
        // A cur_sdk of 1 rotates the picture by 270 degrees; any other value uses 0.
        Bitmap photo = adjustPhotoRotation(cur_sdk == 1 ? 270 : 0 , bitmap);
        photo = OtherTools.compressFiveImage(photo);
        //将bitmap转成File对象
        String photoPath = saveBitmap2File(photo);
        return photoPath;
    }

    //设置View为可见
    public static void setViewVisible(View... views) {
        for (View v : views) {
            // Null entries are skipped, so callers can pass views that may be absent from the
            // current layout.
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    //设置View为不可见
    public static void setViewGone(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.GONE);
        }
    }
    //旋转图片
    private static Bitmap adjustPhotoRotation(int orientationDegree, Bitmap bitmap) {
        float targetX, targetY;
        Matrix matrix = new Matrix();
        targetX = bitmap.getWidth() / 2.0F;
        targetY = bitmap.getHeight() / 2.0F;
        // The rotation pivots on the centre, and createBitmap sizes the output to the rotated
        // bounds, so 270 degrees swaps width and height.
        matrix.setRotate(orientationDegree, targetX, targetY);

        Bitmap output;
        try {
            output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }catch (OutOfMemoryError e){
            Log.d("TAG=",e.getMessage());
            return null;
        }
        return output;
    }

    //bitmap保存为文件
    private static String saveBitmap2File(Bitmap bitmap) {
        String jpegName = OtherTools.getNewFilePath();
        File f = new File(jpegName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(f);
            // JPEG at quality 85. null is returned if the write did not succeed.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            // Flush and close run before the success check so the stream is released either way,
            // and a failed compress then deletes the partial file.
            fos.flush();
            fos.close();
            if (!ok) {
                f.delete();
                return null;
            }
        } catch (IOException e) {
            // On an I/O error the file is removed and null is returned instead of a path.
            e.printStackTrace();
            f.delete();
            return null;
        }
        return jpegName;
    }

    /**
     * 根据name获取布局id
     */
    public static int getLayoutId(Context context, String name) {
        // getIdentifier returns 0 when the app package has no layout with that name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * 根据name获取id
     */
    public static int getId(Context context, String name) {
        // Returns 0 when no view id with that name exists in the app package.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
