package com.solmevik.my.model;

/**
 * One feedback of the user's list: its type, text, times (seconds) and whether a reply is unread
 * (is_read_message "0" is read).
 */
public class FeedUserBean {
    public String id;
    public String is_read_message;
    public String feedback_type_content;
    public String description;
    public long feedback_time;
    public long local_time;

    public void set_read_message(String value) {
        is_read_message = value;
    }
}
