package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * A picture chosen in the photo picker.
 */
public class PhotoInfo implements Serializable {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
