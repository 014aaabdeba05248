/*
 * Serializable list entry whose five descriptive fields are fixed by the constructor and exposed
 * by getters only. The selected flag is the one field that can change, so a list can toggle
 * selection on the same object.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyBusinessInfo implements Serializable {
    private String icon;
    private int itemType;
    private String name;
    /**
     * Starts false, since the constructor never sets it; setSelected is its only writer.
     */
    private boolean selected;
    private String title;
    private String url;
    /** A lesson of the download list: its name (the file's name too), the downloaded file (icon), its address. */
    public MyBusinessInfo(String name, String icon, String url, String title, int itemType) {
        this.icon = icon;
        this.name = name;
        this.url = url;
        this.title = title;
        this.itemType = itemType;
    }

    public String getIcon() {
        return icon;
    }
    public int getItemType() {
        return itemType;
    }
    public String getName() {
        return name;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
