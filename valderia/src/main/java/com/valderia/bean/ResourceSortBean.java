/*
 * Serializable holder of a string element ID, a name and an int icon, each with a plain getter and
 * setter. No value is checked, and unset fields stay null or zero.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceSortBean implements Serializable {
    private String elementID;
    private int icon;
    private String name;
    public String getElementID() {
        return elementID;
    }
    public int getIcon() {
        return icon;
    }
    public String getName() {
        return name;
    }
    public void setElementID(String elementID) {
        this.elementID = elementID;
    }
    public void setIcon(int icon) {
        this.icon = icon;
    }
    public void setName(String name) {
        this.name = name;
    }
}
