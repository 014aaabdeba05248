/*
 * Holds a result with a success flag, a message, and an id and name, all read-only. If never
 * filled, success defaults to false and id to 0.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewFolderBean implements Serializable {
    private int id;
    private String msg;
    private String name;
    private boolean success;
    public int getId() {
        return id;
    }
    public String getMsg() {
        return msg;
    }
    public String getName() {
        return name;
    }
    public boolean isSuccess() {
        return success;
    }
}
