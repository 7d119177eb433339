/*
 * Serializable category record with a name, creation time, icon image, bak_01 text, numeric id and
 * parent id, each read and written through a plain getter and setter. Nothing is checked or
 * converted on the way in or out.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class PublishClass implements Serializable {
    private String categoryname;                // 类别名称
    /**
     * Kept as a raw String; no date parsing or format check happens here.
     */
    private String createTime;              // 创建时间
    private String ico_image;             // 分类图片
    private String bak_01;
    private int id;
    /**
     * An int, so an unset parent id reads as 0, the same as an explicit 0.
     */
    private int parentid;                       // 父id

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIco_image() {
        return ico_image;
    }

    public void setIco_image(String ico_image) {
        this.ico_image = ico_image;
    }

    public String getBak_01() {
        return bak_01;
    }

    public void setBak_01(String bak_01) {
        this.bak_01 = bak_01;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }
}
