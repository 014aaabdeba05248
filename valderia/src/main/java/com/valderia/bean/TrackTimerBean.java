/*
 * Serializable holder of a check flag, an int state and a time kept as a string, each with a plain
 * getter and setter. Nothing is validated, and unset fields stay false, zero or null.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackTimerBean implements Serializable {
    private boolean check;
    private int state;
    private String time;
    public int getState() {
        return state;
    }
    public String getTime() {
        return time;
    }
    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setTime(String time) {
        this.time = time;
    }
}
