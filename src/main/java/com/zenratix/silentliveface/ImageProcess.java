/*
 * JPEG-encodes Bitmaps and YUV frames through native code, optionally scaled or cropped around a
 * face, into a caller's byte array or a file. It also runs image-quality assessment, which writes
 * into a face-info array. An optional per-instance FaceDetector, created by InitFaceDetector, lets
 * CompressImgFile2JpegWithCrop find a face in an image file and crop around it. The native
 * encoders return a JPEG length, with 0 taken as failure. The file-writing helpers turn that into
 * -1, turn a write error into -2, and otherwise return the byte count.
 */
package com.zenratix.silentliveface;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.util.List;

public class ImageProcess {
    private static final String TAG = "ImageProcess";
    private FaceDetector faceDetector = null;

    static {
        // Loads the same native library as EngineWrapper, so these helpers work even when used on
        // their own.
        System.loadLibrary("engine");
    }

    public static int CompressBmp2Jpeg(Bitmap bmp, byte[] jpg, int quality) {
        int ret = 0;
        ret = compressBmp2Jpeg(bmp, jpg, quality);
        return ret;
    }

    public static int CompressBmp2JpegBySize(Bitmap bmp, byte[] jpg, int quality, int dest_width, int dest_height) {
        int ret = 0;
        ret = compressBmp2JpegBySize(bmp, jpg, quality, dest_width, dest_height);
        return ret;
    }


    public void InitFaceDetector(AssetManager amanager) {
        // Creates the detector only once. Later calls do nothing until UninitFaceDetector or
        // destroy clears it.
        if (this.faceDetector == null && amanager != null) {
            this.faceDetector = new FaceDetector(0.7f);
            this.faceDetector.loadModel(amanager);
        }
    }

    public void UninitFaceDetector() {
        if (this.faceDetector != null) {
            this.faceDetector.destroy();
            this.faceDetector = null;
        }
    }

    public void destroy() {
        if (faceDetector != null)
            faceDetector.destroy();
        faceDetector = null;
    }

    public static int CompressBmp2JpegFile(Bitmap bmp, String jpeg_file, int quality, int width, int height) {
        int buf_sz;
        byte[] jpg_buff = null;
        // The buffer allows 4 bytes per pixel of the target size, for example 640x480 gives
        // 1,228,800 bytes. If either dimension is 0, the bitmap's own size is used, but the zero
        // dimensions are still passed on to the encoder unchanged.
        if (height != 0 && width != 0) {
            buf_sz = width * height * 4;
            jpg_buff = new byte[buf_sz];
        } else {
            buf_sz = bmp.getWidth() * bmp.getHeight() * 4;
            jpg_buff = new byte[buf_sz];
        }

        int jpg_size = CompressBmp2JpegBySize(bmp, jpg_buff, quality, width, height);
        if (jpg_size == 0) {
            Log.d(TAG, "jpg_size is 0!");
            // -1 means the encoder produced nothing, and -2 below means the file could not be
            // written.
            return -1;
        }
        // try-with-resources closes the stream on both the success path and the failure path.
        try (FileOutputStream writer = new FileOutputStream(jpeg_file)) {
            writer.write(jpg_buff, 0, jpg_size);
            writer.flush();
            writer.close();
            Log.d(TAG, "jpg file saved!");
            return jpg_size;

        } catch (Exception e) {
            Log.d(TAG, "jpg file save failed!");
            e.printStackTrace();
            return -2;
        }
    }

    public static int CompressYuv2Jpeg(byte[] yuv_img, byte[] jpg_img, int width, int height, int channel, int quality) {
        int ret = 0;
        ret = compressYuv2Jpeg(yuv_img, jpg_img, width, height, channel, quality);
        return ret;
    }

    public static int CompressYuv2JpegBySize(byte[] yuv_img, byte[] jpg_img, int width, int height, int channel, int quality, int dest_width, int dest_height) {
        //带图像缩放
        int ret = 0;
        ret = compressYuv2JpegBySize(yuv_img, jpg_img, width, height, channel, quality, dest_width, dest_height);
        return ret;
    }

    /**
     * 作为API
     * 高清大图
     * @param yuv_data   图像数据，yuv格式
     * @param faceinfo   人脸位置信息，用于裁剪
     * @param jpeg       jpg content
     * @param width      原始图像宽度
     * @param height     原始图像高度
     * @param dwidth     裁剪后的宽度
     * @param dheight    裁剪后的高度
     */
    public static int CompressYuv2JpegWithCrop(byte[] yuv_data, float[] faceinfo, byte[] jpeg, int channel, int width, int height, int quality, int dwidth, int dheight) {
        int ret = 0;
        ret = compressYuv2JpegWithCrop(yuv_data, faceinfo, jpeg, channel, width, height, quality, dwidth, dheight);
        return ret;
    }

    /**
     * 作为API
     * 高清图像存入到文件
     * @return jpg大小，压缩失败返回-1，写文件失败返回-2
     */
    public static int CompressYuv2JpegFile(byte[] yuv_img, String jpeg_file, int channel, int width, int height, int quality, int buff_width, int buff_height) {
        int buf_length;
        byte[] jpg_buff = null;
        // The buffer is sized the same way as in CompressBmp2JpegFile: 4 bytes per pixel of the
        // target size, or of the source size when either target dimension is 0.
        if (buff_height != 0 && buff_width != 0) {
            buf_length = buff_width * buff_height * 4;
            jpg_buff = new byte[buf_length];
        } else {
            buf_length = width * height * 4;
            jpg_buff = new byte[buf_length];
        }
        int jpg_size = CompressYuv2JpegBySize(yuv_img, jpg_buff, channel, width, height, quality, buff_width, buff_height);
        // Returns -1 with no log when encoding gives 0 bytes, and nothing is written to the file
        // in that case.
        if (jpg_size == 0) {
            return -1;
        }
        try (FileOutputStream writer = new FileOutputStream(jpeg_file)) {
            writer.write(jpg_buff, 0, jpg_size);
            writer.flush();
            writer.close();
            return jpg_size;

        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * 作为API
     * 高清图像裁剪后存入到文件
     */
    public static int CompressYuv2JpegFileWithCrop(byte[] yuv_data, String jpeg_file, float[] faceinfo, int channel, int width, int height, int quality, int buff_width, int buff_height) {
        Log.d(TAG, "CompressYuv2JpegFileWithCrop call start!");
        int buf_length;
        byte[] jpg_buff = null;
        // The buffer must hold the cropped JPEG. It is sized at 4 bytes per pixel of buff_width by
        // buff_height, or of the full frame when either is 0.
        if (buff_height != 0 && buff_width != 0) {
            buf_length = buff_width * buff_height * 4;
            jpg_buff = new byte[buf_length];
        } else {
            buf_length = width * height * 4;
            jpg_buff = new byte[buf_length];
        }
        Log.d(TAG, "CompressYuv2JpegFileWithCrop buff new finished!");
        int jpg_size = CompressYuv2JpegWithCrop(yuv_data, faceinfo, jpg_buff, channel, width, height, quality, buff_width, buff_height);
        Log.d(TAG, "compressYuv2JpegWithCrop call finished!");
        if (jpg_size == 0) {
            return -1;
        }
        try (FileOutputStream writer = new FileOutputStream(jpeg_file)) {
            writer.write(jpg_buff, 0, jpg_size);
            writer.flush();
            writer.close();
            return jpg_size;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * 作为API
     * 通过图像名进行crop
     * @param imgfilename 图像名
     * @param jpeg        jpg content
     * @param dwidth      裁剪后的宽度
     * @param dheight     裁剪后的高度
     */
    public int CompressImgFile2JpegWithCrop(String imgfilename, int quality, byte[] jpeg, int dwidth, int dheight) {
        // Eleven entries, in the same layout as the first entries EngineWrapper.FaceAlign writes:
        // box at 0 to 3, confidence at 4 and 10, 1 at index 5, mask score at 6.
        float[] faceinfo = new float[11];

        Log.d(TAG, "CompressImgFile2JpegWithCrop call start!");
        // 探测图像人脸
        if (this.faceDetector == null) {
            Log.d(TAG, "CompressImgFile2JpegWithCrop faceDetector is not inited!");
            return 0;
        }
        List<FaceBox> faceBoxes = this.faceDetector.detect(imgfilename);

        if (faceBoxes == null) {
            Log.d(TAG, "CompressImgFile2JpegWithCrop no face is detected!");
            return -1;
        } else {
            if (!faceBoxes.isEmpty()) {
                FaceBox faceBox = faceBoxes.get(0);

                //人脸坐标，左右上下绝对尺寸
                faceinfo[0] = faceBox.getLeft();
                faceinfo[1] = faceBox.getTop();
                faceinfo[2] = faceBox.getRight();
                faceinfo[3] = faceBox.getBottom();
                faceinfo[4] = faceBox.getConfidence();//人脸分值
                faceinfo[4 * 1 + 2] = faceBox.getMaskScore();
                faceinfo[4 * 1 + 1] = 1;

                faceinfo[10] = faceBox.getConfidence();

                Log.d(TAG, "CompressImgFile2JpegWithCrop buff new finished!");
                int jpg_size = compressImgFile2JpegWithCrop(imgfilename, faceinfo, jpeg, quality, dwidth, dheight);
                Log.d(TAG, "CompressImgFile2JpegWithCrop call finished!");
                return jpg_size;
            } else {
                Log.d(TAG, "CompressImgFile2JpegWithCrop no face is detected!");
                return -1;
            }
        }
    }

    public int CompressImgFile2Jpeg(String imgfilename, int quality, byte[] jpeg, int dwidth, int dheight) {
        // Same native call as the face-crop path but with no detection, so it does not need
        // InitFaceDetector. A new float array is already all zeros, so the assignments below only
        // restate that.
        float[] faceinfo = new float[11];

        faceinfo[0] = 0;
        faceinfo[1] = 0;
        faceinfo[2] = 0;
        faceinfo[3] = 0;
        faceinfo[4] = 0;//人脸分值
        faceinfo[4 * 1 + 2] = 0;
        faceinfo[4 * 1 + 1] = 0;
        int jpg_size = compressImgFile2JpegWithCrop(imgfilename, faceinfo, jpeg, quality, dwidth, dheight);
        Log.d(TAG, "CompressImgFile2JpegWithCrop call finished!");
        return jpg_size;
    }

    /**
     * 质量评估
     */
    static public void GetImgQuality(byte[] yuv_data, float[] inoutfaceinfo, int width, int height, int detectScene, int rotation) {
        getImgQuality(yuv_data, inoutfaceinfo, width, height, detectScene, rotation);
    }

    static boolean fileIsExist(String strFile) {

        return true;
    }

    /**
     * These native methods are static synchronized, so every call here is serialized on the
     * ImageProcess class lock across all instances.
     */
    private static synchronized native int compressYuv2Jpeg(byte[] yuv_img, byte[] dst_jpg, int width, int height, int channel, int quality);

    private static synchronized native int compressYuv2JpegWithCrop(byte[] yuv_img, float[] faceinfo, byte[] dst_jpg, int width, int height, int channel, int quality, int dwidth, int dheight);

    private static synchronized native int compressYuv2JpegBySize(byte[] yuv_img, byte[] dst_jpg, int width, int height, int channel, int quality, int dest_width, int dest_height);

    private static synchronized native void getImgQuality(byte[] yuv_data, float[] inoutfaceinfo, int width, int height, int detectScene, int rotation);

    private static synchronized native int compressImgFile2JpegWithCrop(String imgfilename, float[] faceinfo, byte[] dst_jpg, int quality, int dwidth, int dheight);

    private static synchronized native int compressBmp2Jpeg(Bitmap bitmap, byte[] dst_jpg, int quality);

    private static synchronized native int compressBmp2JpegBySize(Bitmap bitmap, byte[] dst_jpg, int quality, int dest_width, int dest_height);

    /**
     * bitmap图像质量评估
     */
    private static synchronized native void getBmpImgQuality(Bitmap bitmap, float[] faceinfo, int detect_scene);

    /**
     * Bitmap counterpart of GetImgQuality. It likewise writes its results into inoutfaceinfo.
     */
    static public void GetBmpImgQuality(Bitmap bitmap_img, float[] inoutfaceinfo, int detectScene) {
        getBmpImgQuality(bitmap_img, inoutfaceinfo, detectScene);
    }
}
