// Stand-in for ypx imagepicker (com.ypx.imagepicker.bean.ImageItem): one picked image, named by its file path.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
