/*
 * Holds a display name, an ID and a list of VerticalsChildrenBean children, all of which can be
 * set and read. The whole object is Java-serializable.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerticalsBean implements Serializable {
    private String strDisplayName;
    private String strID;
    /**
     * The list is declared as ArrayList, so the setter accepts only that class. The getter returns
     * the same list object that was set, without a copy, so changes made through either reference
     * are shared; it is null until set.
     */
    private java.util.ArrayList<com.peldavan.net.bean.VerticalsChildrenBean> verticalsChildrenBeanList;
    public String getStrDisplayName() {
        return strDisplayName;
    }
    public String getStrID() {
        return strID;
    }
    public java.util.ArrayList<com.peldavan.net.bean.VerticalsChildrenBean> getVerticalsChildrenBeanList() {
        return verticalsChildrenBeanList;
    }
    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }
    public void setStrID(String strID) {
        this.strID = strID;
    }
    public void setVerticalsChildrenBeanList(java.util.ArrayList<com.peldavan.net.bean.VerticalsChildrenBean> verticalsChildrenBeanList) {
        this.verticalsChildrenBeanList = verticalsChildrenBeanList;
    }
}
