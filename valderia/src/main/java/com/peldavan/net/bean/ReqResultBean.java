/*
 * A request result made of a message string and a success flag. Both have setters, so code can
 * build a result as well as read one, and success defaults to false.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqResultBean implements Serializable {
    private String message;
    private boolean success;
    public String getMessage() {
        return message;
    }
    public boolean isSuccess() {
        return success;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
