/*
 * Serializable holder of a string id, a title and a selected flag, each with a plain getter and
 * setter. Nothing is validated, and the fields start as null, null and false.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortBean implements Serializable {
    private String id;
    private boolean selected;
    private String title;
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
