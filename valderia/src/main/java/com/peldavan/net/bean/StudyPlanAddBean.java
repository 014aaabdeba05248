/*
 * Holds an int code, an int join status and a message; code and message can be overwritten through
 * setters, while join_status is written only by reflection or deserialization.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlanAddBean implements Serializable {
    private int code;
    private int join_status;
    private String message;
    public int getCode() {
        return code;
    }
    public int getJoin_status() {
        return join_status;
    }
    public String getMessage() {
        return message;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
