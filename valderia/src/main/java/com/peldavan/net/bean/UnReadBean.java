/*
 * Holds a status code, a message, an unread count, a detail text and two int flags, each with a
 * plain getter and setter. A toString prints every field in declaration order.
 */
package com.peldavan.net.bean;

public class UnReadBean {

    private int status;
    private String msg;
    private int unread_num;
    private String detail;
    private int is_feedback_reply;
    private int is_school_circle;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_feedback_reply() {
        return is_feedback_reply;
    }

    public void setIs_feedback_reply(int is_feedback_reply) {
        this.is_feedback_reply = is_feedback_reply;
    }

    public int getIs_school_circle() {
        return is_school_circle;
    }

    public void setIs_school_circle(int is_school_circle) {
        this.is_school_circle = is_school_circle;
    }

    /**
     * Strings are wrapped in single quotes and nulls print as the word null. A fresh instance
     * prints UnReadBean{status=0, msg='null', unread_num=0, detail='null', is_feedback_reply=0,
     * is_school_circle=0}. A field added to the class is left out of the output unless it is added
     * here.
     */
    @Override
    public String toString() {
        return "UnReadBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", unread_num=" + unread_num +
                ", detail='" + detail + '\'' +
                ", is_feedback_reply=" + is_feedback_reply +
                ", is_school_circle=" + is_school_circle +
                '}';
    }
}
