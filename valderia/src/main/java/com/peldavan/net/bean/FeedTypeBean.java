package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedTypeBean implements Serializable {
    private boolean check;
    private String feedback_type_content;
    public String getFeedback_type_content() {
        return feedback_type_content;
    }
    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }
}
