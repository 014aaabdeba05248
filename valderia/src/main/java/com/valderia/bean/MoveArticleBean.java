/*
 * Serializable holder of a folder ID, a name, an int item type and a next flag, each written and
 * read through a plain setter and getter. Nothing is validated, and unset fields stay null, zero
 * or false.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoveArticleBean implements Serializable {
    private String folderId;
    private int itemType;
    private String name;
    private boolean next;
    public String getFolderId() {
        return folderId;
    }
    public int getItemType() {
        return itemType;
    }
    public String getName() {
        return name;
    }
    public boolean isNext() {
        return next;
    }
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNext(boolean next) {
        this.next = next;
    }
}
