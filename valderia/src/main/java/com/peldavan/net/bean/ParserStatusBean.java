package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParserStatusBean implements Serializable {
    private String code;
    private java.util.List<com.peldavan.net.bean.CommentDynamicBean.MessageBean> message;
    public String getCode() {
        return code;
    }
    public java.util.List<com.peldavan.net.bean.CommentDynamicBean.MessageBean> getMessage() {
        return message;
    }
}
