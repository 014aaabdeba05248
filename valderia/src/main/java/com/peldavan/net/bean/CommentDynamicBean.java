/*
 * Holds a list of MessageBean entries behind a getter with no setter; MessageBean declares no
 * fields, so each entry carries no data of its own.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentDynamicBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.CommentDynamicBean.MessageBean> message;
    public java.util.List<com.peldavan.net.bean.CommentDynamicBean.MessageBean> getMessage() {
        return message;
    }
    public static class MessageBean implements Serializable {
    }
}
