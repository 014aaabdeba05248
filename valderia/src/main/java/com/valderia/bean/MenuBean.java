/*
 * A serializable menu entry: a name, an int type and a checked flag, each read and written through
 * plain accessors with no checks.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuBean implements Serializable {
    /**
     * Starts false, the Java default for a boolean field.
     */
    private boolean check;
    private String name;
    private int type;
    public String getName() {
        return name;
    }
    public int getType() {
        return type;
    }
    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setType(int type) {
        this.type = type;
    }
}
