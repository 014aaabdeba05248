/*
 * One feedback kind, made up of its number, its text and a check flag; setCheck lets a caller mark
 * a kind as chosen.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedTypeBean implements Serializable {
    /**
     * Defaults to false, and it is the only field that has a setter.
     */
    private boolean check;
    /** The kind's number, sent as the feedback's question type. */
    private int id;
    private String feedback_type_content;
    /**
     * Returns the kind's display text as stored.
     */
    public String getFeedback_type_content() {
        return feedback_type_content;
    }
    public int getId() {
        return id;
    }
    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }
}
