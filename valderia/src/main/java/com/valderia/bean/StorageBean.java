/*
 * Serializable holder of a path, a title and a checked flag with plain getters and setters. The
 * flag starts false and nothing is checked, so a null or empty path passes through.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StorageBean implements Serializable {
    private boolean checked;
    private String path;
    private String title;
    public String getPath() {
        return path;
    }
    public String getTitle() {
        return title;
    }
    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
