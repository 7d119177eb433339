package com.zenratix.kankanlife.entity;

import java.io.Serializable;

/**
 * 人脸识别成功返回参数
 *
 */
public class LiveFaceInfo implements Serializable {
    public byte[] face01;//支持 jpg,bmp 格式,作为目标图
    public byte[] face02;//支持 jpg,bmp 格式,作为比对图
    public byte[] face03;//大头照本地图   --仅用于崩溃捕获时数据使用
    public byte[] face04;//实时画面图   --仅用于崩溃捕获时数据使用

    /**
     * Arrays are kept by reference, not copied; later changes by the caller show through here.
     */
    public LiveFaceInfo(byte[] face01, byte[] face02, byte[] face03, byte[] face04) {
        this.face01 = face01;
        this.face02 = face02;
        this.face03 = face03;
        this.face04 = face04;
    }
}
