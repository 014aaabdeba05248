package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareSchoolCircleBean implements Serializable {
    private int code;
    private java.util.List<com.peldavan.net.bean.CommentDynamicBean.MessageBean> message;
    private int score;
    private String share_message;
    public int getCode() {
        return code;
    }
    public java.util.List<com.peldavan.net.bean.CommentDynamicBean.MessageBean> getMessage() {
        return message;
    }
    public int getScore() {
        return score;
    }
    public String getShare_message() {
        return share_message;
    }
}
