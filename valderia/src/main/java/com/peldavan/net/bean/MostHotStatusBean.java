package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MostHotStatusBean implements Serializable {
    private java.util.ArrayList<Object> resource_list;
    private int resource_type;
    public java.util.ArrayList<Object> getResource_list() {
        return resource_list;
    }
    public int getResource_type() {
        return resource_type;
    }
    public static class ResourceListBean implements Serializable {
    }
}
