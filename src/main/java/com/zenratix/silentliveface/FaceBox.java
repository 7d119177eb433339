package com.zenratix.silentliveface;

public class FaceBox {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float confidence;
    private float maskScore;

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getMaskScore() {
        return maskScore;
    }
}
