package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InteractionMsgBean implements Serializable {
    private String id;
    private String content;
    /** Who sent it and what it is about (the parser types its extra_dict by event_name). */
    private InteractionOtherBean others;
    public String getContent() {
        return content;
    }
    public String getId() {
        return id;
    }
    public InteractionOtherBean getOthers() {
        return others;
    }

    /**
     * What the message is about. extra_dict takes a different shape for each event (a track, a
     * course, a note...); the parser sets it to the matching bean.
     */
    public static class Others implements Serializable {
        private Object extra_dict;
        public Object getExtra_dict() {
            return extra_dict;
        }
        public void setExtra_dict(Object extra_dict) {
            this.extra_dict = extra_dict;
        }
    }
}
