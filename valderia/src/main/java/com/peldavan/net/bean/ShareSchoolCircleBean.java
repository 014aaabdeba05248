/*
 * Carries an int code and an int score, plus two strings, message and share_message. All four can
 * only be read; the ints default to 0 and the strings to null.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareSchoolCircleBean implements Serializable {
    private int code;
    private String message;
    private int score;
    private String share_message;
    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public int getScore() {
        return score;
    }
    public String getShare_message() {
        return share_message;
    }
}
