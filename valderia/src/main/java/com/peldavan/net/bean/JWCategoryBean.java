/*
 * A category tree node holding id, name, pid, lft and rgt, plus child nodes of the same class in
 * arrayList, which lets categories nest to any depth. Only id, name and arrayList have getters;
 * pid, lft and rgt can be set but not read here.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JWCategoryBean implements Serializable {
    private java.util.ArrayList<com.peldavan.net.bean.JWCategoryBean> arrayList;
    private int id;
    private int lft;
    private String name;
    private int pid;
    private int rgt;
    public java.util.ArrayList<com.peldavan.net.bean.JWCategoryBean> getArrayList() {
        return arrayList;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public void setArrayList(java.util.ArrayList<com.peldavan.net.bean.JWCategoryBean> arrayList) {
        this.arrayList = arrayList;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setLft(int lft) {
        this.lft = lft;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPid(int pid) {
        this.pid = pid;
    }
    public void setRgt(int rgt) {
        this.rgt = rgt;
    }
}
