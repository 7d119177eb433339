/*
 * Wraps one picked photo's path string in a Serializable holder with a getter and a setter.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class PhotoPickBean implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
