package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ColumnStatusBean implements Serializable {
    private String colum_name;
    private int resource_id;
    private java.util.ArrayList<Object> resource_list;
    private int resource_num;
    private int resource_type;
    public String getColum_name() {
        return colum_name;
    }
    public int getResource_id() {
        return resource_id;
    }
    public java.util.ArrayList<Object> getResource_list() {
        return resource_list;
    }
    public int getResource_num() {
        return resource_num;
    }
    public int getResource_type() {
        return resource_type;
    }
    public static class ResourceListBean implements Serializable {
    }
}
