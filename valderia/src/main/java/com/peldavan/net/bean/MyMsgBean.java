/*
 * Summarises one message category: its message_type, a title and an unread_num count, all
 * read-only through getters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyMsgBean implements Serializable {
    private int message_type;
    private String title;
    private int unread_num;
    public int getMessage_type() {
        return message_type;
    }
    public String getTitle() {
        return title;
    }
    public int getUnread_num() {
        return unread_num;
    }
}
