/*
 * Carries one course message entry with its id, an int type code, a sender id, a title and an
 * unread count. Every field can be read, but only the unread count can be written.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseMsgBean implements Serializable {
    private String id;
    private int message_type;
    private String sender_id;
    private String title;
    private int unread_num;
    public String getId() {
        return id;
    }
    public int getMessage_type() {
        return message_type;
    }
    public String getSender_id() {
        return sender_id;
    }
    public String getTitle() {
        return title;
    }
    public int getUnread_num() {
        return unread_num;
    }
    /**
     * This is the only setter, so the unread count is the one field a caller can change after the
     * bean has been filled.
     */
    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
