/*
 * Groups one StudyDynamic activity with a current and an after resource status, plus an int code
 * and a message text. Only code and msg have setters, so a caller can overwrite the result code
 * and message while the three nested objects stay as they were filled.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicsBean implements Serializable {
    private com.peldavan.net.bean.StudyDynamic activity;
    private com.peldavan.net.bean.SourceAfterBean after_resource_status;
    /**
     * Defaults to 0 until it is set or filled.
     */
    private int code;
    private com.peldavan.net.bean.SourceCurrentBean current_resource_status;
    private String msg;
    public com.peldavan.net.bean.StudyDynamic getActivity() {
        return activity;
    }
    public com.peldavan.net.bean.SourceAfterBean getAfter_resource_status() {
        return after_resource_status;
    }
    public int getCode() {
        return code;
    }
    public com.peldavan.net.bean.SourceCurrentBean getCurrent_resource_status() {
        return current_resource_status;
    }
    public String getMsg() {
        return msg;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
