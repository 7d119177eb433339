package com.zenratix.kankanlife.entity;

/**
 *
 * 扫描识别二代证返回包裹类
 */


public class OcrToH5Bean {

    /**
     * id : 身份证号码
     * name : 姓名
     * address : 住址
     * nation : 民族
     */

    private String id;
    private String name;
    private String address;
    private String nation;

    /**
     * All four are Strings, so swapping id, name, address or nation still compiles.
     */
    public OcrToH5Bean(String id, String name, String address, String nation) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.nation = nation;
    }
}
