package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerticalsBean implements Serializable {
    private String strDisplayName;
    private String strID;
    private Object verticalsChildrenBeanList;
    public String getStrDisplayName() {
        return strDisplayName;
    }
    public String getStrID() {
        return strID;
    }
    public Object getVerticalsChildrenBeanList() {
        return verticalsChildrenBeanList;
    }
    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }
    public void setStrID(String strID) {
        this.strID = strID;
    }
    public void setVerticalsChildrenBeanList(Object verticalsChildrenBeanList) {
        this.verticalsChildrenBeanList = verticalsChildrenBeanList;
    }
    public void setVerticalsChildrenBeanList(java.util.ArrayList<com.peldavan.net.bean.VerticalsChildrenBean> verticalsChildrenBeanList) {
        this.verticalsChildrenBeanList = verticalsChildrenBeanList;
    }
}
