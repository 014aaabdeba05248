/*
 * Holds one notice: its creation time, id and title as strings, plus an int row type that a
 * multi-item list adapter reads through getItemType.
 */
package com.peldavan.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Notice implements Serializable, MultiItemEntity {
    private String created_time;
    private String id;
    private String title;
    private int type;
    public String getCreated_time() {
        return created_time;
    }
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    /**
     * This is the one field the class writes itself. Until it is set, type stays 0.
     */
    public void setType(int type) {
        this.type = type;
    }
    /**
     * The list row type: the type set on the notice.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
