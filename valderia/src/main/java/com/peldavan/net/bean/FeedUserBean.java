/*
 * Records one sent feedback with its description text, kind text, two long times and an int read
 * flag. No field has a setter.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedUserBean implements Serializable {
    private String description;
    /**
     * feedback_time and local_time are separate longs, and nothing here relates one to the other
     * or converts between them.
     */
    private long feedback_time;
    private String feedback_type_content;
    /**
     * An int rather than a boolean, holding whatever value it was filled with; nothing here
     * restricts it to 0 or 1.
     */
    private int is_read_message;
    private long local_time;
    public String getDescription() {
        return description;
    }
    public long getFeedback_time() {
        return feedback_time;
    }
    public String getFeedback_type_content() {
        return feedback_type_content;
    }
    public int getIs_read_message() {
        return is_read_message;
    }
    public long getLocal_time() {
        return local_time;
    }
}
