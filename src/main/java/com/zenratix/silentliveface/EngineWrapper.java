/*
 * Combines a native face detector with a liveness model, both loaded from app assets by init. init
 * must return true before any detect or FaceAlign call, and destroy frees both native objects.
 * Each detect variant finds faces, scores liveness for the first face, and leaves that face's mask
 * score in mask_score for getMaskScore to read afterwards. FaceAlign fills arrays supplied by the
 * caller: it clears them, writes the first face's box, confidence and mask score, and optionally
 * runs quality assessment. It then stores the liveness score and computes landmarks only when that
 * score reaches live_score_min.
 */
package com.zenratix.silentliveface;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

public class EngineWrapper {
    private static final String TAG = "EngineWrapper";
    /**
     * Mask score of the first face from the latest detect or FaceAlign call. It is reset to 0 at
     * the start of each call and stays 0 when no face is found.
     */
    private float mask_score;
    private FaceDetector faceDetector = null;
    private Live live = null;
    private float face_threshold;
    private float live_score_min = .05f;
    private int lightness_min = 100;

    static {
        // Loads the native "engine" library when the class is first used, before any native method
        // of the detector or liveness model runs.
        System.loadLibrary("engine");
    }

    public EngineWrapper() {
        face_threshold = 0.7f;
        live_score_min = 0.05f;
        lightness_min = 100;
    }

    /**
     * face_threshold is handed to FaceDetector in init, and live_score_min gates landmark
     * computation in FaceAlign.
     */
    public EngineWrapper(float face_threshold, float live_score_min, int lightness_min) {
        this.live_score_min = live_score_min;
        this.lightness_min = lightness_min;
        this.face_threshold = face_threshold;
    }

    public float getMaskScore() {
        return mask_score;
    }

    /**
     * 初始化各种模型
     *
     * @param amanager
     * @return 成功 true ，失败 false
     */
    public boolean init(AssetManager amanager) {
        faceDetector = new FaceDetector(face_threshold);
        int retcode = faceDetector.loadModel(amanager);
        // If init returns false here, live has not been created. The detect overloads and
        // FaceAlign would then fail when they reach it, so callers must check the result.
        if (retcode != 0) {//人脸检测模型加载失败
            return false;
        }
        //活体检测模型加载
        live = new Live();
        retcode = live.loadModel(amanager);
        if (retcode != 0) {//活体检测模型加载失败
            return false;
        }
        return true;
    }

    public void destroy() {
        if (faceDetector != null) {
            faceDetector.destroy();
            faceDetector = null;
        }
        if (live != null) {
            live.destroy();
            live = null;
        }
    }

    /**
     * 对yuv图像中的第一张人脸进行活体检测
     *
     * @param yuv_data
     * @param width
     * @param height
     * @param rotate_degree
     * @return 活体分值
     */
    public float detect(byte[] yuv_data, int width, int height, int rotate_degree) {
        // Uses faceDetector without a null check, so init must have been called first.
        List<FaceBox> faceBoxes = detectFace(yuv_data, width, height, rotate_degree);
        mask_score = 0;
        // Both a null list and an empty list give a score of 0 with mask_score left at 0.
        if (faceBoxes != null && !faceBoxes.isEmpty()) {
            FaceBox faceBox = faceBoxes.get(0);
            float score = detectLive(yuv_data, width, height, rotate_degree, faceBox);
            mask_score = faceBox.getMaskScore();
            return score;
        } else
            return 0;
    }

    public float detect(Bitmap bitmap) {
        List<FaceBox> faceBoxes = faceDetector.detect(bitmap);
        mask_score = 0;
        if (faceBoxes != null) {
            if (!faceBoxes.isEmpty()) {
                FaceBox faceBox = faceBoxes.get(0);
                float score = live.detect(bitmap, faceBox);
                mask_score = faceBox.getMaskScore();
                return score;
            } else
                return 0;
        } else {
            return 0;
        }
    }

    /**
     * Unlike the other two overloads, this one tolerates a missing detector and returns 0.
     */
    public float detect(String filename) {
        if (faceDetector == null)
            return 0;
        List<FaceBox> faceBoxes = faceDetector.detect(filename);
        mask_score = 0;
        if (faceBoxes == null) {
            return 0;
        } else {
            if (!faceBoxes.isEmpty()) {
                mask_score = faceBoxes.get(0).getMaskScore();
            }
            // Liveness here works from the file name and the detector's native handle instead of a
            // FaceBox. It runs even when the face list is empty.
            return live.detect(filename, faceDetector.getNativeHandler());
        }
    }

    /**
     * 作为API
     *
     * @param yuv_data       yuv nv21格式图像
     * @param points         (已被设为空)人脸关键点信息容器
     * @param detected_faces (已被设为空)人脸信息:人脸宽高距离+活体分值+质量分值
     * @param rotate_degree  图像旋转信息
     * @param is_qulity_check 图像质量（清晰度）评估标志位
     */
    public void FaceAlign(byte[] yuv_data, float[] points, float[] detected_faces, int width, int height, int rotate_degree, int is_qulity_check) {
        if (faceDetector == null)
            return;
        long start = System.currentTimeMillis();
        //关键点信息置空
        for (int i = 0; i < 4 * 53; i++) {
            points[i] = 0;
            detected_faces[i] = 0;
        }
        //人脸信息置空
        for (int i = 4 * 53; i < 4 * 64; i++) {
            detected_faces[i] = 0;
        }
        mask_score = 0;
        //探测人脸
        List<FaceBox> faceBoxes = detectFace(yuv_data, width, height, rotate_degree);
        // Index 10 holds face confidence and index 40 the liveness score. Both are zero whenever
        // no usable face is found.
        if (faceBoxes == null) {
            detected_faces[10] = 0;
            detected_faces[10 * 4] = 0;//活体分值为0
        } else if (!faceBoxes.isEmpty()) {//对第一张脸进行处理
            FaceBox faceBox = faceBoxes.get(0);

            //人脸坐标，左右上下绝对尺寸
            detected_faces[0] = faceBox.getLeft();
            detected_faces[1] = faceBox.getTop();
            detected_faces[2] = faceBox.getRight();
            detected_faces[3] = faceBox.getBottom();
            detected_faces[4] = faceBox.getConfidence();//人脸分值
            detected_faces[4 * 1 + 2] = faceBox.getMaskScore();
            detected_faces[4 * 1 + 1] = 1;

            detected_faces[10] = faceBox.getConfidence();
            String detected_faces_string = "";
            detected_faces_string += String.format("left:%f", detected_faces[0]);
            detected_faces_string += String.format("top:%f", detected_faces[1]);
            detected_faces_string += String.format("right:%f", detected_faces[2]);
            detected_faces_string += String.format("bottom:%f", detected_faces[3]);
            detected_faces_string += String.format("Confidence:%f", detected_faces[4]);
            detected_faces_string += String.format("mask score:%f", detected_faces[6]);
            Log.i(TAG, detected_faces_string);
            mask_score = faceBox.getMaskScore();

            //质量评估
            if( is_qulity_check != 0 ){
                // This is the same array, not a copy, so quality results are written straight into
                // detected_faces.
                float[] faceinfo_qulity = detected_faces;
                ImageProcess.GetImgQuality(yuv_data,faceinfo_qulity,width, height, is_qulity_check, rotate_degree);
            }

            //活检及活检分值计算
            float score = detectLive(yuv_data, width, height, rotate_degree, faceBox);
            detected_faces[40] = score;
            // With the default minimum of 0.05, a score of 0.03 zeroes index 10 and returns before
            // landmarks, so points stays all zero.
            if (score < this.live_score_min) {
                detected_faces[10] = 0;
                Log.i(TAG, "live score is too small:" + score);
                return;
            }
            //关键点计算
            faceDetector.FaceAlign(yuv_data, points, detected_faces, width, height, rotate_degree);
            Log.i(TAG, "FaceAlign cost time:" + (System.currentTimeMillis() - start));
        } else {
            detected_faces[10] = 0;
            detected_faces[10 * 4] = 0;
        }
    }

    private List<FaceBox> detectFace(byte[] yuv_data, int width, int height, int rotate_degree) {
        return faceDetector.detect(yuv_data, width, height, rotate_degree);
    }

    private float detectLive(byte[] yuv_data, int width, int height, int rotate_degree, FaceBox faceBox) {
        return live.detect(yuv_data, width, height, rotate_degree, faceBox);
    }

    public float detectFaceAngle(byte[] yuv_data, int width, int height, int rotate_degree) {
        return 0;
    }
}
