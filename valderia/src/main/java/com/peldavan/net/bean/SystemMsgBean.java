/*
 * Holds an id, a title and content as Strings, plus a nested SystemResourceBean in others that
 * stays null when absent; none of the fields has a setter.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemMsgBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private com.peldavan.net.bean.SystemResourceBean others;
    public String getTitle() {
        return title;
    }
    public String getContent() {
        return content;
    }
    public String getId() {
        return id;
    }
    public com.peldavan.net.bean.SystemResourceBean getOthers() {
        return others;
    }
}
